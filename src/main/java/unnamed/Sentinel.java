package unnamed;

/**
 * Marker values of the job's handler list operations.
 */
public final class Sentinel {
    private static final Object CONDITION_FALSE = new Symbol("CONDITION_FALSE");

    private Sentinel() {
    }

    /** Returned by a conditional list operation whose condition no longer holds. */
    public static Object conditionFalse() {
        return CONDITION_FALSE;
    }
}
