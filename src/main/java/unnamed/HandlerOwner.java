package unnamed;

import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the Handler that a main-thread dispatcher posts its work to (as kotlinx-coroutines-android's
 * HandlerContext does); RemoveCallbackAction takes posted work back off it.
 */
public final class HandlerOwner {
    public final Handler handler;

    public HandlerOwner(Handler handler) {
        if (handler == null) {
            Intrinsics.checkNotNullParameter(null, "handler");
            throw null;
        }
        this.handler = handler;
    }

    public static Handler getHandler(HandlerOwner owner) {
        return owner.handler;
    }
}
