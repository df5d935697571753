package unnamed;

import android.content.DialogInterface;

/**
 * Positive button of the self-charge platform alert that PlatformClickListener shows in the
 * charge-select dialog: action 0 ("open game") opens the installed game, action 1
 * ("download game") starts its download through the dialog's presenter.
 */
public final class GameActionClickListener implements DialogInterface.OnClickListener {
    public static final int ACTION_OPEN = 0;
    public static final int ACTION_DOWNLOAD = 1;

    public final int action;
    public final PlatformClickListener owner;

    public GameActionClickListener(int action, PlatformClickListener owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (action == ACTION_OPEN) {
            ViewUtils.openGame(owner.platformInfo.getGameBundleId());
        } else {
            owner.dialog.fragment.getPresenter().downloadGame(owner.platformInfo);
        }
        dialog.dismiss();
    }
}
