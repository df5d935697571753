package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps its entries in insertion order, as Gson's LinkedTreeMap does; BaseIterator
 * walks its entries in that order (IteratorImpl is the entry set's iterator, bound to the map
 * through OuterIterable).
 */
public class PooledObject<K, V> extends LinkedHashMap<K, V> {

    /** Steps through the map's entries in order; computeNext gives the next one. */
    public abstract class BaseIterator<T> implements Iterator<T> {
        private final Iterator<Map.Entry<K, V>> entries = PooledObject.this.entrySet().iterator();

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        public Map.Entry<K, V> computeNext() {
            return entries.next();
        }

        @Override
        public void remove() {
            entries.remove();
        }
    }

    /** The entry set's view of its map, which its iterators are bound to. */
    public static class OuterIterable {
        public final PooledObject this$0;

        public OuterIterable(PooledObject owner) {
            this.this$0 = owner;
        }
    }
}
