package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A completion result together with the handler to call on cancellation.
 */
public final class CompletedWithCancellation {
    public Object result;
    public Function1<Throwable, Unit> onCancellation;

    @Override
    public String toString() {
        return "CompletedWithCancellation["+result+']';
    }
}
