/*
 * Lazy value ready at construction: getValue returns it with no computing, and toString prints it,
 * or "null".
 */
package unnamed;

import java.io.Serializable;

public final class InitializedLazy<T> implements LazyValue<T>, Serializable {
    public final T value;

    public InitializedLazy(T t) {
        this.value = t;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
