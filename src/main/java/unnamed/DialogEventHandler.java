package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * Told by a count-down dialog when its count-down has run out.
 */
public interface DialogEventHandler {
    void onCountDownFinished(DialogFragment dialog);
}
