/*
 * Adds negative and positive button setters to DialogPresenter; each returns a DialogBuilder, so
 * calls can be chained.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * @description : 改变dialog buttons
 */
public interface DialogBuilder extends DialogPresenter {
    DialogBuilder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener);

    DialogBuilder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener);
}
