/*
 * Reports a chosen game platform by posting a PlatformGameSelectedEvent on the RxBus, leaving the
 * reaction to its subscribers; a request manager is required at construction.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformPresenter extends BasePresenter<GameListCallback2> implements ExtendedFeatureContract {
    public final ApiRequestManager requestManager;

    public PlatformPresenter(ApiRequestManager requestManager) {
        super();
        if (requestManager == null) {
            Intrinsics.checkParameterIsNotNull(null, "requestManager");
            throw null;
        }
        this.requestManager = requestManager;
    }

    public void requestPlatform(GamePlatformInfo info) {
        // A null info throws before anything is posted.
        if (info == null) {
            Intrinsics.checkParameterIsNotNull(null, "info");
            throw null;
        }
        RxBus.Companion.getBus().post(new PlatformGameSelectedEvent(info, false, 2));
    }
}
