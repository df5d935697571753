/*
 * Dialog click listener that finishes the RegisterFragment's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.wzgame.client.mine.RegisterFragment;

public final class RegisterDialogClickListener implements DialogInterface.OnClickListener {
    public final RegisterFragment fragment;



    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored, so every button closes the screen.
        fragment.finishActivity();
    }

    public RegisterDialogClickListener(RegisterFragment fragment, String message) {
        this.fragment = fragment;
    }
}
