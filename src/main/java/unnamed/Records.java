package unnamed;

/** Record shapes that LongValueComparator orders. */
public final class Records {
    private Records() {
    }

    /** A record that carries the time it was made. */
    public interface Timestamped {
        long getTimestamp();
    }
}
