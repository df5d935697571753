package unnamed;

/**
 * Entry point for building Drawee controllers (Fresco must be initialized, see ImageLoader.init).
 */
public final class wg {
    private wg() {
    }

    /** A new, empty controller builder. */
    public static yg a() {
        return new yg();
    }
}
