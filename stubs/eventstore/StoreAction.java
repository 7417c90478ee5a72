// Stand-in for Google datatransport's event-store unit of work, renamed eventstore.StoreAction here
// (library-internal; bare declaration).
package eventstore;

public interface StoreAction {
    Object run();
}
