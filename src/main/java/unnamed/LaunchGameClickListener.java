package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Dialog button that runs its launch action (such as LaunchGameAction), then closes the dialog.
 */
public final class LaunchGameClickListener implements DialogInterface.OnClickListener {
    public final Function0<?> action;

    public LaunchGameClickListener(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke();
        dialog.dismiss();
    }
}
