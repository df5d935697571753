/*
 * Keyed option value whose identity is its key alone: equals and hashCode look only at key, so two
 * options with the same key but different values or updaters are equal. The constructor rejects a
 * null or empty key and passes the updater through requireNotNull. memory builds an option with
 * the shared no-op updater.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    public static final Updater<Object> NO_OP_ENCODER = new NoOpUpdater();

    public final String key;
    public final T value;
    public final Updater<T> updater;
    /**
     * Volatile so that a byte array written by one thread is seen by other threads without
     * locking.
     */
    public volatile byte[] cachedKeyBytes;

    public Option(String key, T value, Updater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        ViewUtils.requireNotNull(updater, "Argument must not be null");
        this.updater = updater;
    }

    public static <T> Option<T> memory(String key, T value) {
        return new Option<>(key, value, Option.<T>defaultUpdater());
    }

    public static <T> Updater<T> defaultUpdater() {
        // One shared no-op instance serves every type T through an unchecked cast.
        return (Updater<T>) NO_OP_ENCODER;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.builder("Option{key='")
                .append(key)
                .append('\'')
                .append('}')
                .toString();
    }

    public interface Updater<T> {
        void update(byte[] value, T aesKeyWrapper, MessageDigest bytes);
    }
}
