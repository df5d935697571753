package unnamed;

import com.fenrelor.wzgame.client.model.GPkgFullInfo;
import com.fenrelor.wzgame.client.model.GamePkgInfo;

/**
 * Contract of a game's gift-package tab (GPkgFragment), driven by PkgInnerPresenter.
 * The presenter's names for three of the screen's methods are kept as defaults.
 */
public interface GPkgView extends GameListView {

    /** null when the game has no package. */
    void showPkgInfo(GPkgFullInfo pkgFullInfo);

    /** Shows the redeem code the server gave out for a package. */
    void showRedeemDialog(GamePkgInfo gamePkgInfo);

    /** Shows a loading dialog the user cannot cancel. */
    void openPkgDialog();

    void hideLoadingDialog();

    default void showProgressDialog() {
        openPkgDialog();
    }

    default void dismissProgressDialog() {
        hideLoadingDialog();
    }

    default void showRedeemResult(GamePkgInfo gamePkgInfo) {
        showRedeemDialog(gamePkgInfo);
    }
}
