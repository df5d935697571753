/*
 * Declares an empty generic marker type over one type parameter, E.
 */
package unnamed;

public interface TypedMarker<E> {
}
