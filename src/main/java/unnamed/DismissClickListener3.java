/*
 * A single shared, stateless listener that dismisses the dialog it fires on, whichever button
 * index is passed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener3 implements DialogInterface.OnClickListener {

    public static final DismissClickListener3 INSTANCE = new DismissClickListener3();

    @Override
    public final void onClick(DialogInterface dialogInterface1, int i) {
        dialogInterface1.dismiss();
    }
}
