/*
 * Provides one shared empty coroutine context: lookups find no element, folding returns the
 * initial value, adding another context yields that context, and removing a key yields itself.
 * Deserialization resolves back to the shared instance through readResolve, so the single instance
 * holds after a round trip.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements CoroutineContext2, Serializable {
    public static final long serialVersionUID = 0L;
    public static final EmptyContext instance = new EmptyContext();

    @Override
    public <E extends CoroutineContext2.Element> E get(CoroutineContext2.Key<E> key) {
        if (key != null) {
            return null;
        }
        Intrinsics.checkNotNullParameter(null, "key");
        throw null;
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext2.Element, ? extends R> function2) {
        if (function2 != null) {
            return r;
        }
        Intrinsics.checkNotNullParameter(null, "operation");
        throw null;
    }

    @Override
    public CoroutineContext2 plus(CoroutineContext2 coroutineContext2) {
        if (coroutineContext2 != null) {
            // Empty is the identity for plus, so the other context is returned as is.
            return coroutineContext2;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public CoroutineContext2 minusKey(CoroutineContext2.Key<?> key) {
        if (key != null) {
            return this;
        }
        Intrinsics.checkNotNullParameter(null, "key");
        throw null;
    }

    @Override
    public int hashCode() {
        // A constant hash suits a type with one instance; equals is the inherited identity check.
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Returning the shared instance replaces any copy created while deserializing.
     */
    private final Object readResolve() {
        return instance;
    }
}
