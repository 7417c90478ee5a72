// Stand-in for Google datatransport's Transformer, renamed transport.EventTransformer here
// (library-internal; bare declaration).
package transport;

public interface EventTransformer<T, U> {
    U apply(T input);
}
