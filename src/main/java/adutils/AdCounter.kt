/*
 * Holds a single process-wide Long count, starting at zero, that any caller can read or change.
 */
package adutils

object AdCounter {
    var count: Long = 0L
}
