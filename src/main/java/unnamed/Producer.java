/*
 * Function taking no arguments whose invoke returns a value of R.
 */
package unnamed;

public interface Producer<R> extends kotlin.Function<R> {
    R invoke();
}
