package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Run-time checks of compiled Kotlin code (kotlin.jvm.internal.Intrinsics) used by the download
 * and dialog code.
 */
public final class Checks {
    private Checks() {
    }

    /** A non-null parameter received null: always throws IllegalArgumentException. */
    public static void throwParameterIsNull(String paramName) {
        Intrinsics.checkParameterIsNotNull(null, paramName);
    }

    /** IllegalStateException "expression must not be null" when value is null. */
    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
