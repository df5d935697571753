package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

/**
 * Contract of the charge tab as its presenter (ChargeNavigator) drives it from the bus events.
 */
public interface GameChargeView extends GameListView {

    /** null clears the selected game platform. */
    void showPlatform(GamePlatformInfo platform);

    /** The user changed (login state 2): the form is emptied for the new user. */
    void refreshCharge();

    /** A platform was chosen with needsRefresh: the form starts again for it. */
    void refreshPlatforms();

    /** The login state changed: the title bar's avatar shows the user's (or the default one). */
    void showAvatar(boolean isLogin, String avatarUrl);
}
