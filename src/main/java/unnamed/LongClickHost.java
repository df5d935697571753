package unnamed;

import android.view.View;

/**
 * A view and the long-click listener that LongPressListener tells of a long press on it.
 */
public class LongClickHost {
    public final View view;
    public View.OnLongClickListener longClickListener;

    public LongClickHost(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
