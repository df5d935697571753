package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

/**
 * Contract of the charge tab as its presenter (ChargeNavigator) drives it from the bus events.
 */
public interface GameChargeView extends GameListView {

    /** null clears the selected game platform. */
    void showPlatform(GamePlatformInfo platform);

    /** The login state changed: the form is filled again for the new user. */
    void refreshCharge();

    /** The selected platform asks for the platform list to be loaded again. */
    void refreshPlatforms();

    void showChargeInfo(String amount, String coupon);
}
