/*
 * Dialog controller builder that passes the content view and itself to an optional listener when
 * the views are set up, so callers can wire up the content.
 */
package unnamed;

import android.view.View;

public class ItemBuilder extends DialogController<ItemBuilder> {
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, ItemBuilder builder);
    }

    public static ItemBuilder create() {
        return new ItemBuilder();
    }

    public ItemBuilder setListener(ItemClickListener itemClickListener) {
        // Returns this so the call can be chained after create.
        this.listener = itemClickListener;
        return this;
    }

    /** Hands the inflated content view to the listener. */
    @Override
    protected void initViews(View contentView) {
        // Without a listener, view setup does nothing.
        if (listener != null) {
            listener.onItemClick(contentView, this);
        }
    }
}
