package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A handler run when a cancellable continuation is cancelled: invoke is the function form of
 * onCancel.
 */
public abstract class CancelHandler implements Function1<Object, Object> {
    public abstract void onCancel(Throwable cause);
}
