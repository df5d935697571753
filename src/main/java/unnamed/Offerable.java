/*
 * Single-method contract for offering an element and reporting with a boolean whether it was
 * taken.
 */
package unnamed;

public interface Offerable<E> {

    boolean offer(E e);
}
