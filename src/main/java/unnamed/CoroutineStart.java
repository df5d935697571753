package unnamed;

/**
 * How a coroutine is started; only LAZY reports true from isLazy.
 */
public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    /**
     * Returns `true` if this is [LAZY].
     */
    public final boolean isLazy() {
        return this == LAZY;
    }
}
