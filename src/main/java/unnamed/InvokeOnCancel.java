/*
 * Runs a cancellation handler for a coroutine Job at most once, whichever of onCancel or invoke is
 * called first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnCancel extends ContinuationBase<Job> {
    /**
     * The updater finds _invoked by name, so the field must keep that exact name and stay a
     * volatile int, or newUpdater fails.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancel.class, "_invoked");
    public final Function1<Throwable, KotlinUnit> handler;
    public volatile int _invoked;

    public InvokeOnCancel(Job job, Function1<? super Throwable, KotlinUnit> handler) {
        super(job);
        if (job == null) {
            Intrinsics.checkParameterIsNotNull(null, "job");
            throw null;
        } else if (handler != null) {
            this.handler = (Function1<Throwable, KotlinUnit>) handler;
            this._invoked = 0;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "handler");
            throw null;
        }
    }

    @Override
    public void onCancel(Throwable throwable) {
        // compareAndSet moves 0 to 1 for only one caller; any later call, from either method or
        // another thread, sees 1 and skips the handler.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(throwable);
        }
    }

    @Override
    public Object invoke(Object cause) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke((Throwable) cause);
        }
        // Returns Unit whether or not the handler ran.
        return KotlinUnit.instance;
    }

    @Override
    public String toString() {
        StringBuilder newStringBuilder = StringUtils.newStringBuilder("InvokeOnCancelling[");
        newStringBuilder.append(ObjectNames.getSimpleName(this));
        newStringBuilder.append('@');
        newStringBuilder.append(ObjectNames.getHexHash(this));
        newStringBuilder.append(']');
        return newStringBuilder.toString();
    }
}
