package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

/**
 * Bus event: a game platform was chosen to be charged (or, with a null platform, the choice is
 * cleared after an order was placed). The home screen switches to the charge tab and the charge
 * tab shows the platform.
 */
public final class PlatformGameSelectedEvent {
    /** The chosen platform; null clears the selection. */
    public final GamePlatformInfo platformInfo;
    /** Whether the charge tab must load its platform list again. */
    public final boolean needsRefresh;
    /** The home tab that shows the platform; every poster passes 2, the charge tab. */
    public final int tabIndex;

    public PlatformGameSelectedEvent(GamePlatformInfo platformInfo, boolean needsRefresh, int tabIndex) {
        this.platformInfo = platformInfo;
        this.needsRefresh = needsRefresh;
        this.tabIndex = tabIndex;
    }
}
