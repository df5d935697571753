/*
 * One-argument Kotlin function, shared as INSTANCE, that maps a ServiceInfo to whatever
 * ViewUtils.launchGameBundle returns for its game bundle ID.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.ServiceInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GameBundleIdMapper extends Lambda implements Function1 {
    public static final GameBundleIdMapper INSTANCE = new GameBundleIdMapper();

    public GameBundleIdMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ServiceInfo serviceInfo = (ServiceInfo) obj;
        // A null argument throws a NullPointerException naming it.
        if (serviceInfo != null) {
            return ViewUtils.launchGameBundle(serviceInfo.getGameBundleId());
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
