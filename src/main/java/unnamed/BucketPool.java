/*
 * Pools items in buckets keyed by an int size. Each bucket holds a LinkedList queue, and the
 * buckets form a doubly linked recency list that runs from head (most recently used) to tail. put
 * appends an item and get takes the oldest one from its bucket, and both move that bucket to the
 * head. removeLast evicts from the tail bucket. The public methods are synchronized, and
 * moveToHead and unlink are only called from inside them.
 */
package unnamed;

import android.util.SparseArray;

import java.util.LinkedList;

public class BucketPool<T> {

  public LinkedEntry<T> head;
  public LinkedEntry<T> tail;
  public final SparseArray<LinkedEntry<T>> buckets = new SparseArray<>();

  public synchronized T get(int bitmapSize) {
    final LinkedEntry<T> bucket = buckets.get(bitmapSize);

    if (bucket == null) {
      return null;
    }

    // Returns null when the bucket still exists but earlier gets have emptied it; get never
    // removes a bucket from the map or the list.
    final T result = bucket.items.pollFirst();

    // Move the bucket to the head. Now we have recently used bucket.
    moveToHead(bucket);

    return result;
  }

  public synchronized void put(int bitmapSize, T item) {
    LinkedEntry<T> entry = buckets.get(bitmapSize);

    if (entry == null) {
      entry = new LinkedEntry<>(null, bitmapSize, new LinkedList<T>(), null);
      buckets.put(bitmapSize, entry);
    }

    entry.items.addLast(item);
    moveToHead(entry);
  }

  public final void moveToHead(final LinkedEntry<T> entry) {
    if (head == entry) {
      return;
    }

    // Unlinking first clears the entry's old neighbours so it can be relinked at the head; a new
    // entry has no links, so this changes nothing for it.
    unlink(entry);

    if (head == null) {
      head = entry;
      tail = entry;
      return;
    }

    entry.next = head;
    head.prev = entry;
    head = entry;
  }

  public synchronized T removeLast() {
    if (tail == null) {
      return null;
    }

    // Takes the newest item of the least recently used bucket.
    final T item = tail.items.pollLast();

    if (tail.items.isEmpty()) {
      // The tail is saved first because unlink reassigns tail to the previous entry.
      final LinkedEntry<T> oldTail = tail;
      // An emptied tail bucket leaves both the list and the map, so the next removeLast reaches
      // the next older bucket.
      unlink(tail);
      buckets.remove(oldTail.key);
    }

    return item;
  }

  public final synchronized void unlink(LinkedEntry<T> linkedEntry) {
    LinkedEntry<T> prev = linkedEntry.prev, next = linkedEntry.next;
    if (prev != null) {
      prev.next = next;
    }
    if (next != null) {
      next.prev = prev;
    }

    linkedEntry.next = null;
    linkedEntry.prev = null;

    if (linkedEntry == head) {
      head = next;
    }
    if (linkedEntry == tail) {
      tail = prev;
    }
  }

  static class LinkedEntry<I> {

    public LinkedEntry<I> prev;
    public int key;
    public LinkedList<I> items;
    public LinkedEntry<I> next;

    public LinkedEntry(LinkedEntry<I> prev, int key, LinkedList<I> items, LinkedEntry<I> next) {
      this.prev = prev;
      this.key = key;
      this.items = items;
      this.next = next;
    }

    @Override
    public String toString() {
      return "LinkedEntry(key: " + this.key + ")";
    }
  }
}
