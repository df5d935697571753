/*
 * Maps a ServiceInfo to the result of its getGameServiceTimeByLong, as a one-argument function
 * shared through a single instance. A null argument throws a NullPointerException naming it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.fenrelor.wzgame.client.model.ServiceInfo;

public final class ServiceTimeMapper extends Lambda implements Function1 {
    public static final ServiceTimeMapper instance = new ServiceTimeMapper();

    public ServiceTimeMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ServiceInfo serviceInfo = (ServiceInfo) obj;
        if (serviceInfo != null) {
            return serviceInfo.getGameServiceTimeByLong();
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
