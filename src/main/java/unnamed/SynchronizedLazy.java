/*
 * Computes a value on the first getValue and then serves it without locking, using double-checked
 * locking around the UninitializedValue.INSTANCE sentinel. The lock is the given object, or this
 * when none is given. After a successful computation the initializer is dropped.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {


    public Producer2<? extends T> initializer;

    /**
     * Volatile, so the lock-free read sees a value stored under the lock.
     */
    public volatile Object cachedValue;

    public final Object lock;

    // Serialized as an already initialized value
    private final Object writeReplace()
    {
        // Serializing forces the value to be computed and then writes it as an InitializedLazy.
        return new InitializedLazy<>(this.getValue());
    }

    public SynchronizedLazy(Producer2<? extends T> initializer, Object lock, int mask) {
        // Bit 2 of the mask means the lock argument was left out
        if ((mask & 2) != 0) {
            lock = null;
        }
        if (initializer == null) {
            Intrinsics.checkNotNullParameter(null, "initializer");
            throw null;
        }
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
        this.lock = lock != null ? lock : this;
    }

    public boolean isInitialized()
    {
        return this.cachedValue != UninitializedValue.INSTANCE;
    }

    @Override
    public T getValue() {
        Object value = this.cachedValue;
        if (value != UninitializedValue.INSTANCE) {
            return (T) value;
        }
        synchronized (this.lock) {
            value = this.cachedValue;
            // Checked again under the lock, because another thread may have stored the value while
            // this one waited.
            if (value == UninitializedValue.INSTANCE) {
                Producer2<? extends T> typedObj = this.initializer;
                if (typedObj == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // If invoke throws, the sentinel and the initializer stay in place, so a later
                // getValue retries.
                value = typedObj.invoke();
                this.cachedValue = value;
                this.initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public String toString()
    {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
