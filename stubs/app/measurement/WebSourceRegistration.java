// Stand-in for the privacy-sandbox measurement WebSourceRegistrationRequest, renamed
// app.measurement.WebSourceRegistration here (library-internal; bare declaration).
package app.measurement;

public final class WebSourceRegistration {
}
