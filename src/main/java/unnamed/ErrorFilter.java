/*
 * Predicate over throwables: accepts tells whether an error passes.
 */
package unnamed;

public interface ErrorFilter extends Predicate2 {
    boolean accepts(Throwable th);
}
