/*
 * Closes the fragment's dialog on click. Any exception from dismiss is swallowed, including the
 * NullPointerException when getDialog returns null.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.wzgame.widget.dialog.SheetStyleDialogFragment;

public class DismissClickListener implements View.OnClickListener {

    public final SheetStyleDialogFragment fragment;

    public DismissClickListener(SheetStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogInterface dialog = fragment.getDialog();
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
