/*
 * Turns a lambda into a DataStore CorruptionHandler whose replacement data comes from calling the
 * lambda with the exception.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class CorruptionHandlerAdapter<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    override fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
