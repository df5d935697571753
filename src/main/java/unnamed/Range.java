/*
 * Models an interval over any comparable type: membership is tested with compareTo, and equality
 * uses equals on both ends.
 */
package unnamed;

/**
 * A half-open range: lower belongs to it, upper does not. Usable as a map key.
 */
public final class Range<T extends Comparable<? super T>> {

    public final T lower;
    public final T upper;

    public Range(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public boolean contains(T value) {
        // Over integers, [2, 5) contains 2, 3 and 4 but not 5. When lower >= upper, nothing is
        // contained. A null value throws.
        return value.compareTo(lower) >= 0 && value.compareTo(upper) < 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Range)) return false;
        Range<?> other = (Range<?>) o;
        return lower.equals(other.lower) && upper.equals(other.upper);
    }

    @Override
    public int hashCode() {
        // Equal ranges give equal hashes, as equals requires. A null bound throws here and in
        // equals.
        return lower.hashCode() * 31 + upper.hashCode();
    }

    @Override
    public String toString() {
        return "[" + lower + ", " + upper + ")";
    }
}
