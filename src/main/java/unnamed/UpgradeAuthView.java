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

    void hideLoading3();

    void onLoginCancel();

    void onAuthResult(boolean success, AuthInfo authInfo);

    void showLoading();

    Context getContext();

    void onPlatformLogin(GamePlatformInfo gamePlatformInfo);
}
