package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

/**
 * Presenter of the charge tab (GameChargeFragment; client.game.mvp.GameChargePresenter). It holds
 * the game platform chosen for the order; the tab's form and checks live in the fragment.
 */
public final class ChargeNavigator extends BasePresenter<ChargeView> {
    public final RequestManager requestManager;
    public final AuthManager userManager;
    /** The platform the order is for; null until one is selected (PlatformGameSelectedEvent). */
    public GamePlatformInfo platformInfo;
    /** The amount and coupon the tab shows again when the login state changes. */
    public final ChargeInfo chargeInfo = new ChargeInfo();

    public ChargeNavigator(RequestManager requestManager, AuthManager userManager) {
        if (requestManager == null) {
            OG.a("requestManager");
            throw null;
        }
        if (userManager == null) {
            OG.a("userManager");
            throw null;
        }
        this.requestManager = requestManager;
        this.userManager = userManager;
    }

    /** The charge button is enabled once a game platform is selected. */
    public boolean canSubmit() {
        return platformInfo != null;
    }

    /** Amount and coupon of the charge being filled in. */
    public static final class ChargeInfo {
        public String amount;
        public String coupon;

        public String getAmount() {
            return amount;
        }

        public String getCoupon() {
            return coupon;
        }
    }
}
