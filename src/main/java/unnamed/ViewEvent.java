package unnamed;

import android.view.View;

/** An event that happened on a view (SeekBarProgressEvent). */
public abstract class ViewEvent<T extends View> {
    public abstract T getView();
}
