package unnamed;

import android.view.View;

/**
 * Chained setters on the views of a list row, looked up by id.
 */
public interface ViewHolderHelper {

    /** Hides the whole row (collapsed to no size) or shows it again. */
    void setItemVisible(boolean visible);

    ViewHolderHelper setText2(int id, CharSequence text);

    /** Sets a colour value, not a resource id. */
    ViewHolderHelper setTextColor2(int id, int color);

    ViewHolderHelper setVisible(int id, boolean visible);

    ViewHolderHelper setOnClickListener2(int id, View.OnClickListener onClickListener);
}
