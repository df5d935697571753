/*
 * Abstract binder holding an index and an item list, binding one item to a view holder.
 */
package unnamed;

import java.util.List;

/**
 * @param <T> 数据类型
 */
public abstract class IndexedAdapter<T> {
    public int index;
    public List<T> items;

    public IndexedAdapter(int index, List<T> items) {
        this.index = index;
        this.items = items;
    }

    public abstract void bindItem(int position, T item, ViewHolder holder);
}
