package unnamed;

/**
 * The same Kotlin run-time checks as NullChecks, under the name some of the decompiled classes use.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    /** A non-null parameter received null: always throws. */
    public static void throwParameterIsNull(String paramName) {
        NullChecks.throwParameterIsNull(paramName);
    }

    /** Kotlin's ==: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return NullChecks.areEqual(first, second);
    }
}
