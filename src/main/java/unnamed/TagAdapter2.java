/*
 * Abstract base adapter for a tag list backed by a caller-supplied list that getItem reads by
 * position. By default isSelected reports not selected, and the select and unselect hooks only log
 * the position, so subclasses add the real behaviour.
 */
package unnamed;

import android.view.View;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter2<T> {

    @Deprecated
    public HashSet<Integer> selectedPositions = new HashSet<>();
    public List<T> data;

    public TagAdapter2(List<T> data) {
        this.data = data;
    }

    public T getItem(int position) {
        // The list is used as given, not copied; an out-of-range position throws from the list's
        // get.
        return data.get(position);
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
    }

    public interface OnDataChangeListener {
    }

    public boolean isSelected(int position, T t) {
        return false;
    }

    public void onSelected(int position, View view) {
        Logger.log("TagAdapter", "onSelected " + position);
    }

    public void onUnSelected(int position, View view) {
        Logger.log("TagAdapter", "unSelected " + position);
    }
}
