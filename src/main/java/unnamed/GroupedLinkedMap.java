package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pool-style map from keys to stacks of values, with its entries kept in a circular doubly linked
 * list behind a sentinel head. getAndMoveToFront pops a value and moves its entry next to head,
 * put appends new keys at the tail, and removeLast takes values from the tail first. Entries that
 * have gone longest without being read therefore lose values first. Whenever the map keeps its
 * stored key instead of the passed one, or drops an entry, it calls offer on the key that is no
 * longer held.
 */
public class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * Sentinel with a null key: head.next is the most recently read entry and head.prev is the
     * tail where removeLast starts.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    /**
     * A new key is appended before head without changing the order of existing entries. A known
     * key's entry stays in place, and the passed key is offered because the stored key is kept.
     */
    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // Unlink the entry, then insert it as the tail, just before the head
            LinkedEntry<K, V> prev = entry.prev;
            prev.next = entry.next;
            entry.next.prev = prev;
            entry.prev = head.prev;
            entry.next = head;
            updateEntry(entry);
            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }

        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        // Values stack up per key, so the most recently put value is handed back first.
        entry.values.add(value);
    }

    /**
     * An unknown key gets an empty entry that is stored and moved to the front, and the call
     * returns null. Example: after put(k1, a) and put(k2, b), getAndMoveToFront(k2) returns b and
     * leaves the order head, k2, k1.
     */
    @Nullable
    public V getAndMoveToFront(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }

        // Unlink the entry, then insert it right after the head
        LinkedEntry<K, V> prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        return entry.removeLastValue();
    }

    /**
     * Completes an insertion, so entry.prev and entry.next must already point at the new
     * neighbours.
     */
    public static <K, V> void updateEntry(LinkedEntry<K, V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    /**
     * Continuing the example, removeLast returns a from k1 at the tail. The next call finds k1 and
     * then k2 empty, unlinks both, offers their keys and returns null.
     */
    @Nullable
    public V removeLast() {
        LinkedEntry<K, V> last = head.prev;

        while (!last.equals(head)) {
            V removed = last.removeLastValue();
            if (removed != null) {
                return removed;
            }

            // An empty tail entry is unlinked, removed from the map and its key offered. Its own
            // prev link stays set, so the walk can still step back from it.
            LinkedEntry<K, V> prev = last.prev;
            prev.next = last.next;
            last.next.prev = prev;
            keyToEntry.remove(last.key);
            last.key.offer();

            last = last.prev;
        }

        return null;
    }

    /**
     * Lists entries front to back with their value counts, for example GroupedLinkedMap( {k2:0},
     * {k1:1} ). An empty map prints only the parentheses.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        LinkedEntry<K, V> entry = head.next;
        while (!entry.equals(head)) {
            hadAtLeastOneItem = true;
            result.append('{').append(entry.key).append(':').append(entry.values != null ? entry.values.size() : 0).append("}, ");

            entry = entry.next;
        }
        if (hadAtLeastOneItem) {
            result.delete(result.length() - 2, result.length());
        }
        return result.append(" )").toString();
    }

    private static class LinkedEntry<K, V> {
        public final K key;
        /**
         * Both links start at the entry itself, so a fresh entry is a one-element ring and the
         * unlink steps in put and getAndMoveToFront leave it unchanged.
         */
        public LinkedEntry<K, V> prev = this;
        public LinkedEntry<K, V> next = this;
        public List<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        @Nullable
        public V removeLastValue() {
            // A null or empty value list gives null.
            final int valueSize = values != null ? values.size() : 0;
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }
    }

}
