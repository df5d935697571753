/*
 * Shared stateless button listener that dismisses whichever dialog was clicked; the single
 * instance can serve any number of dialogs.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
