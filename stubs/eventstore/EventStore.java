// Stand-in for Google datatransport's SQLiteEventStore, renamed eventstore.EventStore here, with its
// Function callback and clock (library-internal; bare declaration).
package eventstore;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class EventStore {
    public Clock clock;

    /**
     * Empty here, while SQLiteEventStore adds the count to the dropped-event tally in its
     * database.
     */
    public void recordDroppedEvents(int count, LogEventDropped.Reason reason, String logSource) {
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public interface Clock {
        long getTime();
    }
}
