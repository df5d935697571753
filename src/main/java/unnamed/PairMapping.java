/*
 * Declares an empty generic marker type over two type parameters, P and Q.
 */
package unnamed;

public interface PairMapping<P, Q> {
}
