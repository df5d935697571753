/*
 * Closes the AlertDialogFragment given at construction when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.dialog.AlertDialogFragment;

/**
 * Cancel button of an AlertDialogFragment: closes the dialog.
 */
public class AlertCancelClickListener implements View.OnClickListener {
    public final AlertDialogFragment fragment;

    public AlertCancelClickListener(AlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
