/*
 * Handles a failed bus subscription: the error is reported to analytics, shown as a toast and
 * logged under the tag RxBus.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: RxBus.kt */
public final class RxBusErrorConsumer<T> implements Consumer<Throwable> {
    /**
     * One shared instance, since the consumer holds no state.
     */
    public static final RxBusErrorConsumer INSTANCE = new RxBusErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
        Throwable th2 = th;
        Intrinsics.checkNotNullExpressionValue(th2, "it");
        AnalyticsHelper.reportError(th2);
        ToastManager toastManager = ToastManager.Companion.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append("event error, message=");
        // For an error with message "boom" and no cause, the toast reads "event error,
        // message=boom, cause=null".
        sb.append(th2.getLocalizedMessage());
        sb.append(", cause=");
        sb.append(th2.getCause());
        toastManager.show(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append("message=");
        sb2.append(th2.getLocalizedMessage());
        sb2.append(", cause=");
        sb2.append(th2.getCause());
        Logger.e("RxBus", sb2.toString());
    }
}
