package unnamed;

/**
 * Holds whether assertions are enabled for this class.
 */
public final class AssertionHolder {

    public static final boolean ASSERTIONS_ENABLED;

    static {
        new AssertionHolder();
        ASSERTIONS_ENABLED = AssertionHolder.class.desiredAssertionStatus();
    }
}
