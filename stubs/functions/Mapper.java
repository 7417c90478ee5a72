// Stand-in for functions.Mapper, the renamed androidx.arch.core.util.Function (AndroidX
// arch core-common): maps an input to an output.
package functions;

public interface Mapper<I, O> {
    O apply(I input);
}
