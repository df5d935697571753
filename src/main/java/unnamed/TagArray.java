/*
 * Describes a typed array: its size, a factory for arrays of a given length, a tag and an index
 * lookup for items.
 */
package unnamed;

public interface TagArray<T>{
    public int size();
    public T newArray(int length);
    public String getTag();

    public int indexOf(T item);
}
