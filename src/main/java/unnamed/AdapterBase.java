package unnamed;

import android.view.View;

/** Base of the view events (BaseAdapter2, ViewAttachDetachedEvent): each names the view it happened on. */
public abstract class AdapterBase {
    public abstract View getView();
}
