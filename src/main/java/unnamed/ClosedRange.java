/*
 * Range over a comparable type, given by its start and inclusive end.
 */
package unnamed;

public interface ClosedRange<T extends Comparable<? super T>> {
	T getStart();

	T getEndInclusive();
}
