/*
 * Wraps the text events of a ClearableEditText. After each change it refreshes the clear icon, and
 * every callback is passed on to the watcher that getTextWatcher reports for that edit text, if
 * there is one.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.wzgame.widget.ClearableEditText;

public class ClearableTextWatcher implements TextWatcher {
    public final ClearableEditText editText;

    public ClearableTextWatcher(ClearableEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is updated before the call is passed on, so the delegate's afterTextChanged
        // already sees the icon matching the new text.
        ClearableEditText.updateClearIcon(editText);
        // The watcher is looked up again on each event, so one set or removed later is picked up
        // at once.
        if (ClearableEditText.getTextWatcher(editText) != null) {
            ClearableEditText.getTextWatcher(editText).afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        if (ClearableEditText.getTextWatcher(editText) != null)
            ClearableEditText.getTextWatcher(editText).beforeTextChanged(sequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (ClearableEditText.getTextWatcher(editText) != null)
            ClearableEditText.getTextWatcher(editText).onTextChanged(sequence, start, before, count);
    }
}
