// Stand-in for the privacy-sandbox measurement WebTriggerRegistrationRequest, renamed
// app.measurement.WebTriggerRegistration here (library-internal; bare declaration).
package app.measurement;

public final class WebTriggerRegistration {
}
