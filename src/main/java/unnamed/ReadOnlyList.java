/*
 * A BaseList that reports itself as both read-only and fixed-size.
 */
package unnamed;

public class ReadOnlyList<E> extends BaseList<E> {
    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final boolean isFixedSize() {
        return true;
    }
}
