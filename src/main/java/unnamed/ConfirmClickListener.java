package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.wzgame.widget.dialog.TTAlertStyleDialogFragment;

/**
 * Confirm action of an alert. Built on the alert fragment it is the confirm button's click
 * listener: it dismisses the dialog and reports BUTTON_POSITIVE to the fragment's positive
 * listener. Built on a dialog listener it passes each dialog click on to it.
 */
public class ConfirmClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final TTAlertStyleDialogFragment fragment;
    public final DialogInterface.OnClickListener listener;

    public ConfirmClickListener(TTAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
        this.listener = null;
    }

    public ConfirmClickListener(DialogInterface.OnClickListener listener) {
        this.fragment = null;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        DialogInterface dialog = fragment.getDialog();
        // Dismiss errors are swallowed so the listener below is still called.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Logger.info(TTAlertStyleDialogFragment.TAG, "confirm click e =", e);
        }
        if (fragment.positiveListener != null) {
            fragment.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
