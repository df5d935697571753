package unnamed;

import android.content.DialogInterface;

import com.fenrelor.wzgame.client.game.AppealRequestFragment;

/**
 * Confirm button of the appeal page's "leave without saving?" dialog (the dialog dismisses itself):
 * the page is left, dropping what was entered.
 */
public final class BackConfirmClickListener implements DialogInterface.OnClickListener {
    public final AppealRequestFragment fragment;

    public BackConfirmClickListener(AppealRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.finishActivity();
    }
}
