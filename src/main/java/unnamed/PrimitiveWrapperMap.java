/*
 * Built once in the static initializer from nine primitive/wrapper pairs, void included, and
 * exposed read-only; lookups are by Class object, so int.class maps to Integer.class while
 * Integer.class itself is not a key.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps primitive types to their wrapper types.
 */
public final class PrimitiveWrapperMap {

    public static final Map<Class<?>, Class<?>> primitiveToWrapperMap;

    static {
        // Capacity 16 holds the nine entries without resizing under the default 0.75 load factor,
        // whose threshold is 12.
        Map<Class<?>, Class<?>> primToWrap = new HashMap<Class<?>, Class<?>>(16);
        Map<Class<?>, Class<?>> wrapToPrim = new HashMap<Class<?>, Class<?>>(16);

        add(primToWrap, wrapToPrim, boolean.class, Boolean.class);
        add(primToWrap, wrapToPrim, byte.class, Byte.class);
        add(primToWrap, wrapToPrim, char.class, Character.class);
        add(primToWrap, wrapToPrim, double.class, Double.class);
        add(primToWrap, wrapToPrim, float.class, Float.class);
        add(primToWrap, wrapToPrim, int.class, Integer.class);
        add(primToWrap, wrapToPrim, long.class, Long.class);
        add(primToWrap, wrapToPrim, short.class, Short.class);
        add(primToWrap, wrapToPrim, void.class, Void.class);

        primitiveToWrapperMap = Collections.unmodifiableMap(primToWrap);
        Collections.unmodifiableMap(wrapToPrim);
    }

    /**
     * Writes each pair in both directions so the two maps stay exact inverses.
     */
    private static void add(Map<Class<?>, Class<?>> forward,
                            Map<Class<?>, Class<?>> backward,
                            Class<?> key,
                            Class<?> value) {
        forward.put(key, value);
        backward.put(value, key);
    }
}
