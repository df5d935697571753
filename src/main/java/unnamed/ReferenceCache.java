/*
 * Keyed cache of closeable references, with store, lookup and predicate-based removal.
 */
package unnamed;

import com.facebook.common.internal.Predicate;
import com.facebook.common.references.CloseableReference;

public interface ReferenceCache<K, V> {
    CloseableReference<V> cache(K key, CloseableReference<V> reference);

    CloseableReference<V> get(K key);

    int removeMatching(Predicate<K> predicate);
}
