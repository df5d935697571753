/*
 * Handles the confirm button of an edit-style alert fragment. It hides the soft keyboard for the
 * fragment's input, dismisses the dialog and then calls the fragment's negativeListener with which
 * set to -1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.wzgame.widget.dialog.TTEditAlertStyleDialogFragment;

public class EditAlertConfirmListener implements View.OnClickListener {
    public final TTEditAlertStyleDialogFragment fragment;

    public void onClick(View view) {
        LoadingDialogUtil.hideSoftInput((Context) fragment.getActivity(), (View) TTEditAlertStyleDialogFragment.getEditInput(fragment));
        android.content.DialogInterface dialog = fragment.getDialog();
        // A failure here is swallowed so that the listener below still runs.
        try {
            dialog.dismiss();
            TTEditAlertStyleDialogFragment.noOp(fragment);
        } catch (Exception e) {
        }
        DialogInterface.OnClickListener listener = fragment.negativeListener;
        if (listener != null) {
            // -1 is DialogInterface.BUTTON_POSITIVE.
            listener.onClick(dialog, -1);
        }
    }

    public EditAlertConfirmListener(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
}
