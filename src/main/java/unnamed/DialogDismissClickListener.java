/*
 * Handles clicks on a dialog fragment's secondary button. It first dismisses the fragment's dialog
 * and logs any exception from that step, including one from a null dialog. It then still hands the
 * click to the fragment's secondary listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.wzgame.widget.dialog.TTAlertStyleDialogFragment;

public class DialogDismissClickListener implements View.OnClickListener {
    public final TTAlertStyleDialogFragment fragment;

    public DialogDismissClickListener(TTAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogInterface dialog = fragment.getDialog();
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Logger.info(TTAlertStyleDialogFragment.TAG, "second click e =", e);
        }
        TTAlertStyleDialogFragment.getSecondaryClickListener(fragment).onClick(v);
    }
}
