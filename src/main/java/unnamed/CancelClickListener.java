/*
 * Handles the click on a dialog's negative button. It first dismisses the fragment's dialog, then
 * passes the click to the fragment's negative listener if one is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.wzgame.widget.dialog.TTAlertStyleDialogFragment;

public class CancelClickListener implements View.OnClickListener {
    public final TTAlertStyleDialogFragment fragment;

    public CancelClickListener(TTAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogInterface dialogInterface = fragment.getDialog();
        try {
            // A null dialog throws here and is caught as well, so in that case the listener below
            // receives null.
            dialogInterface.dismiss();
        } catch (Exception ex) {
            // dismiss failures are ignored
        }

        final DialogInterface.OnClickListener negativeListener = fragment.negativeListener;
        if (negativeListener != null) {
            // The listener receives the same dialog that was dismissed.
            negativeListener.onClick(dialogInterface, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
