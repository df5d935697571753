package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.UpgradeInfo;

/**
 * View contract for upgrade prompts, loading state, login and authorization results.
 */
public interface UpgradeAuthView extends GameListView {

    /**
     * The two listeners are handed through unchanged for the dialog's right and left buttons.
     */
    void showUpgradeDialog(UpgradeInfo upgradeInfo, DialogInterface.OnClickListener rightListener, DialogInterface.OnClickListener leftListener);

    default void hideLoading3() {
        hideLoading();
    }

    void onLoginCancel();

    void onAuthResult(boolean success, AuthInfo authInfo);

    void showLoading();

    Context getContext();

    void onPlatformLogin(GamePlatformInfo gamePlatformInfo);

    void openUserDrawer();

    /** Closes the game selector before the charge page of the selected game opens. */
    void dismissGameSelector();

    /** The upgrade check ended: the loading dialog goes away ({@link #hideLoading()}). */
    default void dismissLoading() {
        hideLoading();
    }
}
