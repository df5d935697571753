package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.DrawableEditText;
import com.fenrelor.wzgame.widget.dialog.TTEditAlertStyleDialogFragment;

/**
 * A picked suggestion fills the input (cursor at the end); the toggle listener is then run once
 * more, which closes the dropdown and turns the arrow back down.
 */
public class SuggestionClickListener implements View.OnClickListener {
    public final TTEditAlertStyleDialogFragment fragment;
    public final String suggestion;
    public final DrawableEditText.OnRightDrawableClickListener listener;

    public SuggestionClickListener(TTEditAlertStyleDialogFragment fragment, String suggestion,
                                   DrawableEditText.OnRightDrawableClickListener listener) {
        this.fragment = fragment;
        this.suggestion = suggestion;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        DrawableEditText editInput = TTEditAlertStyleDialogFragment.getEditInput(fragment);
        editInput.setText(suggestion);
        editInput.setSelection(editInput.length());
        if (listener != null) {
            listener.onDrawableClick(editInput);
        } else {
            TTEditAlertStyleDialogFragment.dismissSuggestions(fragment);
        }
    }
}
