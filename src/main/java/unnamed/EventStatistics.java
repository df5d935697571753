package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts of the analytics events handled since the app started.
 */
public final class EventStatistics {
    public static final EventStatistics instance = new EventStatistics();

    public final Counters counters = new Counters();

    private EventStatistics() {
    }

    public static final class Counters {
        public final AtomicLong pageStartCount = new AtomicLong();
        public final AtomicLong pageEventCount = new AtomicLong();
        public final AtomicLong heartbeatCount = new AtomicLong();
    }
}
