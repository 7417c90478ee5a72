// Stand-in for the privacy-sandbox measurement DeletionRequest, renamed app.measurement.DeletionParams
// here (library-internal; bare declaration).
package app.measurement;

public final class DeletionParams {
}
