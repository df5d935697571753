package unnamed;

import java.util.ArrayDeque;

/** A pool of entries that PoolReleaser gives back; a released entry is handed out again by get. */
public class EntryPool {
    public final ArrayDeque<Entry> free = new ArrayDeque<>();

    /** A free entry, or a new one when none was given back. */
    public synchronized Entry get() {
        Entry entry = free.poll();
        return entry != null ? entry : new Entry();
    }

    public synchronized void release(Entry entry) {
        free.push(entry);
    }

    /** One entry of the pool. */
    public static class Entry {
    }
}
