/*
 * Cancel handler that disposes the held handle whenever it is invoked as a function or through
 * onCancel. The handle must be non-null, and toString shows it as DisposeOnCancel[handle].
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DisposableHandle;

public final class DisposeOnCancelHandler extends CancelHandler {
    public final DisposableHandle handle;

    public DisposeOnCancelHandler(DisposableHandle handle) {
        if (handle == null) {
            Intrinsics.checkParameterIsNotNull(null, "handle");
            throw null;
        }
        this.handle = handle;
    }

    /**
     * An argument that is not a Throwable fails the cast with ClassCastException before the handle
     * is disposed.
     */
    @Override
    public Object invoke(Object o) {
        Throwable cause = (Throwable)o;
        handle.dispose();
        return KotlinUnit.instance;
    }

    @Override
    public void onCancel(Throwable cause) {
        handle.dispose();
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + handle + ']';
    }
}
