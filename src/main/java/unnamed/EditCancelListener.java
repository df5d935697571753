package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.wzgame.widget.dialog.TTEditAlertStyleDialogFragment;

/**
 * Cancel button of the edit alert: hides the keyboard, dismisses the dialog and reports
 * BUTTON_NEGATIVE (-2) to positiveListener, as CancelClickListener does for the plain alert.
 */
public class EditCancelListener implements View.OnClickListener {
    public final TTEditAlertStyleDialogFragment fragment;

    public EditCancelListener(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoadingDialogUtil.hideSoftInput(fragment.getActivity(), TTEditAlertStyleDialogFragment.getEditInput(fragment));
        TTEditAlertStyleDialogFragment.dismissSuggestions(fragment);
        DialogInterface dialog = fragment.getDialog();
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // dismiss failures are ignored so the listener is still told
        }
        DialogInterface.OnClickListener listener = fragment.positiveListener;
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
