package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.widget.dialog.TTEditAlertStyleDialogFragment;

/**
 * Follows the edit alert's input: updates the length counter, shows the clear button only with
 * text, clears the tips, and enables confirm once the minimum length is reached.
 */
public class EditTextWatcher implements TextWatcher {
    public final TTEditAlertStyleDialogFragment fragment;

    public EditTextWatcher(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s == null ? 0 : s.length();
        int maxLength = TTEditAlertStyleDialogFragment.getMaxLength(fragment);
        TextView lengthView = TTEditAlertStyleDialogFragment.getLengthView(fragment);
        if (lengthView != null && maxLength > 0 && fragment.isAdded()) {
            lengthView.setText(fragment.getString(R.string.dialog_maxlength, length, maxLength));
        }
        View clearView = TTEditAlertStyleDialogFragment.getClearView(fragment);
        if (clearView != null) {
            clearView.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        }
        TTEditAlertStyleDialogFragment.clearTips(fragment);
        if (fragment.confirmButton != null) {
            fragment.confirmButton.setEnabled(length >= TTEditAlertStyleDialogFragment.getMinLength(fragment));
        }
    }
}
