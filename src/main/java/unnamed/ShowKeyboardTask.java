/*
 * Runnable that focuses an EditText and asks the input method to show the soft keyboard for it,
 * using the given context to look up the service.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardTask implements Runnable {

    public final EditText editText;

    public final Context context;

    public ShowKeyboardTask(EditText editText, Context context) {
        super();
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void run() {
        // Focus is requested first, so the input method has a focused view to attach the keyboard
        // to.
        this.editText.requestFocus();
        this.editText.requestFocusFromTouch();
        ((InputMethodManager) this.context.getSystemService("input_method")).showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
