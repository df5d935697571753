package unnamed;

/**
 * Keyed reference cache with removal by predicate.
 */
public interface ReferenceCache<K, V> {
    Tf<V> cache(K key, Tf<V> reference);

    Tf<V> get(K key);

    int removeMatching(yf<K> predicate);
}
