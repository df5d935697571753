/*
 * Toggles a suggestion list for an edit text when its right drawable is tapped, swapping the arrow
 * icon to match the current state. Each tap first hides the soft keyboard, then either shows the
 * dialog fragment's suggestions or dismisses them.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.widget.DrawableEditText;
import com.fenrelor.wzgame.widget.dialog.TTEditAlertStyleDialogFragment;

public class DrawableToggleListener implements DrawableEditText.OnDrawableClickListener {
    public DrawableToggleListener(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
        this.state = 0;
    }

    public void onDrawableClick(DrawableEditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager)this.fragment.getContext().getSystemService("input_method");

        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // From the hidden state the arrow turns up and the suggestions open with this listener
        // passed along; from the shown state the reverse happens.
        if (this.state == 0) {
            this.state = 1;
            editText.setDrawableRight(R.mipmap.arrow_up_dark);
            TTEditAlertStyleDialogFragment.showSuggestions(this.fragment, TTEditAlertStyleDialogFragment.getSuggestions(this.fragment), this);
            return;
        }
        this.state = 0;
        editText.setDrawableRight(R.mipmap.arrow_down_dark);
        TTEditAlertStyleDialogFragment.dismissSuggestions(this.fragment);
    }

    // 0 while the suggestions are hidden, 1 while they are shown
    public int state;
    public final TTEditAlertStyleDialogFragment fragment;
}
