package unnamed;

import android.view.View;

/**
 * Click listener that hands the stored value on and then dismisses the dialog.
 */
public final class DialogDismissClickListener2 implements View.OnClickListener {

    public final DialogWrapper dialog;
    public final String tag;

    @Override
    public final void onClick(View v) {
        // The tag is passed to launchApp first. Only then is the dialog dismissed through its
        // parent.
        CoroutinesKt.launchApp(tag);
        dialog.parent.dialog.dismiss();
    }

    public DialogDismissClickListener2(DialogWrapper dialog, String tag) {
        this.dialog = dialog;
        this.tag = tag;
    }
}
