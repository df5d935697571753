/*
 * Read-only empty map kept as one shared instance. Its size is 0, lookups find nothing, and each
 * mutating call throws UnsupportedOperationException. The key, value and entry views come from
 * Kotlin's empty set and list singletons, and equality follows the Map contract, so it equals any
 * empty map.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/*
 * 只读的空 Map:size() 为 0,所有修改操作都抛出 UnsupportedOperationException
 */
public final class EmptyMap implements Map,
        Serializable, IteratorMarker {
    public static final EmptyMap INSTANCE = new EmptyMap();

    public static final long serialVersionUID = 8246714829545688274L;

    /**
     * Deserialization hands back the shared instance, so a deserialized copy stays identical to
     * INSTANCE.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final int size() {
        // Routed through getSize(), which always returns 0.
        return getSize();
    }

    public int getSize() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean containsKey(Object key) {
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        // A null value is not an instance of Void, so containsValue(null) returns false without
        // reaching containsNullValue; any other non-Void value also gives false.
        return value instanceof Void ? containsNullValue((Void) value) : false;
    }

    public boolean containsNullValue(Void value) {
        // A null argument is rejected by Kotlin's parameter check, with throw null behind it, so
        // this path ends in an exception rather than a result.
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        }
        return false;
    }

    @Override
    public Void get(Object key) {
        return null;
    }

    public Set<Object> getKeys() {
        return EmptySet.INSTANCE;
    }

    public Collection getValues() {
        return EmptyList.INSTANCE;
    }

    public Set<Map.Entry> getEntries() {
        return EmptySet.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        // True for every empty Map of any class, for example a new HashMap, and false for a
        // non-Map or a map with entries.
        return (other instanceof Map) && ((Map) other).isEmpty();
    }

    @Override
    public int hashCode() {
        // 0 matches the Map contract, which sums the entry hash codes and so gives 0 for any empty
        // map.
        return 0;
    }

    @Override
    public String toString() {
        return "{}";
    }

    @Override
    public final Set<Object> keySet() {
        return this.getKeys();
    }

    @Override
    public final Collection values() {
        return this.getValues();
    }

    @Override
    public final Set<Map.Entry> entrySet() {
        return this.getEntries();
    }


    /**
     * All four mutators (put, putAll, remove, clear) throw even when the call would change
     * nothing, such as clear() on this already empty map.
     */
    @Override
    public Object put(Object arg0, Object arg1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public void putAll(Map arg0) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object arg0) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


}
