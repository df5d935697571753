/*
 * Click listener that closes the dialog of a sheet-style dialog fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.wzgame.widget.dialog.SheetStyleDialogFragment;

public class SheetDismissListener implements View.OnClickListener {
    public final SheetStyleDialogFragment fragment;

    public SheetDismissListener(SheetStyleDialogFragment sheetStyleDialogFragment) {
        this.fragment = sheetStyleDialogFragment;
    }

    @Override
    public void onClick(View view) {
        DialogInterface dialog = this.fragment.getDialog();
        try {
            // getDialog can return null, for example when the fragment has no dialog, and the
            // exception that follows is caught with the rest.
            dialog.dismiss();
        } catch (Exception unused) {
            // Failures while dismissing are ignored.
        }
    }
}
