/*
 * Pool bucket that keeps released objects only through soft references, so the garbage collector
 * may reclaim them while pooled; it recycles holders through a free list.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.LinkedList;

public class SoftReferencePool<V> extends Bucket<V> {
    public LinkedList<SoftRefHolder<V>> freeHolders = new LinkedList<SoftRefHolder<V>>();

    public SoftReferencePool(int size, int max, int increase) {
        super(size, max, increase, false);
    }

    @Override
    public void release(V obj) {
        // Reuse an idle holder when one exists instead of allocating one per release.
        SoftRefHolder<V> softRef = freeHolders.poll();
        if (softRef == null) softRef = new SoftRefHolder<V>();
        softRef.first = new SoftReference<V>(obj);
        softRef.second = new SoftReference<V>(obj);
        softRef.third = new SoftReference<V>(obj);
        queue.add(softRef);
    }

    @Override
    public V acquire() {
        SoftRefHolder<V> softRef = (SoftRefHolder<V>) queue.poll();
        // Read from the first reference, this is null if the object was already collected, so
        // callers must handle null.
        V value = softRef.first == null ? null : softRef.first.get();
        if (softRef.first != null) {
            softRef.first.clear();
            softRef.first = null;
        }
        if (softRef.second != null) {
            softRef.second.clear();
            softRef.second = null;
        }
        if (softRef.third != null) {
            softRef.third.clear();
            softRef.third = null;
        }
        // All references are cleared first, so the recycled holder keeps nothing alive.
        freeHolders.add(softRef);
        return value;
    }
}
