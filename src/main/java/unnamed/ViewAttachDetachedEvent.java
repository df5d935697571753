/*
 * Value object wrapping a non-null View. It is equal to any BaseAdapter2 whose getView returns an
 * equal view, and its hash is the view's hash XORed with 1000003.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewAttachDetachedEvent extends BaseAdapter2 {
    public final View view;

    public ViewAttachDetachedEvent(View view) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
    }

    @Override
    @NonNull
    public View getView() {
        return this.view;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseAdapter2) {
            return this.view.equals(((BaseAdapter2) obj).getView());
        }
        return false;
    }

    public int hashCode() {
        return this.view.hashCode() ^ 1000003;
    }

    public String toString() {
        // The text is the prefix, then the view's own string, then a closing brace.
        return StringUtils.appendAndBuild(StringUtils.newBuilder("ViewAttachDetachedEvent{view="), this.view, "}");
    }
}
