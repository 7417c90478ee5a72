// Stand-in for androidx.datastore.core.CorruptionException (AndroidX datastore-core): thrown when
// stored data cannot be read.
package androidx.datastore.core;

import java.io.IOException;

/**
 * Only a no-argument constructor here; the AndroidX class takes a message.
 */
public class CorruptionException extends IOException {
}
