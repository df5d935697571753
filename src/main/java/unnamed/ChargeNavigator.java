package unnamed;

import android.content.Context;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the charge tab (GameChargeFragment; client.game.mvp.GameChargePresenter). It holds
 * the game platform chosen for the order; the tab's form and checks live in the fragment.
 */
public final class ChargeNavigator extends BasePresenter<ChargeView> {
    public final RequestManager requestManager;
    public final AuthManager userManager;
    /** The platform the order is for; null until one is selected (PlatformGameSelectedEvent). */
    public GamePlatformInfo platformInfo;

    public ChargeNavigator(RequestManager requestManager, AuthManager userManager) {
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (userManager == null) {
            Intrinsics.checkNotNullParameter(null, "userManager");
            throw null;
        }
        this.requestManager = requestManager;
        this.userManager = userManager;
    }

    /** The charge button is enabled once a game platform is selected. */
    public boolean canSubmit() {
        return platformInfo != null;
    }

    /** The game item of the tab: opens the list of the user's played games to charge one of them. */
    public void openChargeSelect(Context context) {
        NavigationHelper.INSTANCE.startPlayedGamePlatformSelect(context);
    }
}
