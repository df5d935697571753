package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener that dismisses the dialog when the back button is pressed.
 */
public class BackKeyListener implements View.OnKeyListener {
    public final DialogController dialog;

    /**
     * @param dialog {@link DialogController} whose dialog is dismissed on back presses.
     */
    public BackKeyListener(DialogController dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Back-key events are consumed by returning true, which closes the dialog. Every other key
        // returns false and is left to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogController.getDialog(dialog).dismiss();
            return true;
        }
        return false;
    }
}
