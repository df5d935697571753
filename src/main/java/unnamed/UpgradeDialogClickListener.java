package unnamed;

import android.content.DialogInterface;

import com.fenrelor.wzgame.client.model.UpgradeInfo;

/**
 * Positive button of the upgrade dialog shown by HomePresenter2: downloads the new version.
 */
public final class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    public final HomePresenter2 presenter;
    public final UpgradeInfo upgradeInfo;

    public UpgradeDialogClickListener(HomePresenter2 presenter, UpgradeInfo upgradeInfo) {
        this.presenter = presenter;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.startDownload(upgradeInfo);
    }
}
