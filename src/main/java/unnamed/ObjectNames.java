package unnamed;

/** Short names of objects for debug strings. */
public final class ObjectNames {
    private ObjectNames() {
    }

    /** The simple name of the object's class, e.g. "ExceptionState". */
    public static String getSimpleName(Object o) {
        return o.getClass().getSimpleName();
    }

    /** The same as {@link #getSimpleName}. */
    public static String nameOf(Object o) {
        return getSimpleName(o);
    }

    /** The identity hash code in hex, e.g. "1b6d3586". */
    public static String getHexHash(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
