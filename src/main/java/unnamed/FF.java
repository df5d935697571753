package unnamed;

/**
 * Kotlin's lazy { } builders under their shrunk name.
 */
public final class FF {
    private FF() {
    }

    /** lazy(initializer): the initializer runs once, under a lock, on the first getValue. */
    public static <T> DF<T> a(Producer2<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer, null, 2);
    }
}
