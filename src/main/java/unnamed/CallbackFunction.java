/*
 * Adapts EmitterCallback.apply to a Kotlin one-argument function: each invoke passes its argument
 * to the receiver and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The function reference EmitterCallback::apply.
 */
public final class CallbackFunction implements Function1<Object, Unit> {
    public final EmitterCallback receiver;

    public CallbackFunction(EmitterCallback receiver) {
        this.receiver = receiver;
    }

    @Override
    public Unit invoke(Object status) {
        receiver.apply(status);
        return Unit.INSTANCE;
    }
}
