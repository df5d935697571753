package unnamed;

/**
 * A long a lambda can change (Kotlin's Ref.LongRef).
 */
public final class Counter {
    public long value;
}
