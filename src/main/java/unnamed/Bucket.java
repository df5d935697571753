package unnamed;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A bucket of pooled values of one size: free values wait in queue (first in, first out) up to
 * maxLength, inUseLength counts the values handed out.
 */
public class Bucket<V> {
    public final int itemSize;
    public final int maxLength;
    public final Queue queue;
    public final boolean fixBucketsReinitialization;
    public int inUseLength;

    public Bucket(int itemSize, int maxLength, int inUseLength, boolean fixBucketsReinitialization) {
        this.itemSize = itemSize;
        this.maxLength = maxLength;
        this.queue = new LinkedList();
        this.inUseLength = inUseLength;
        this.fixBucketsReinitialization = fixBucketsReinitialization;
    }

    public void release(V value) {
        queue.add(value);
    }

    @SuppressWarnings("unchecked")
    public V acquire() {
        return (V) queue.poll();
    }
}
