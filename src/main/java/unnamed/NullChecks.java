package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks that compiled Kotlin code makes at run time (kotlin.jvm.internal.Intrinsics).
 * The throw* methods always throw; callers write "throw null" after them only to satisfy javac.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** A non-null parameter received null: IllegalArgumentException naming the parameter. */
    public static void throwParameterIsNull(String paramName) {
        Intrinsics.checkParameterIsNotNull(null, paramName);
    }

    public static void throwNullParameter(String paramName) {
        throwParameterIsNull(paramName);
    }

    public static void parameterIsNull(String paramName) {
        throwParameterIsNull(paramName);
    }

    /** An expression declared non-null was null: IllegalStateException "expression must not be null". */
    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** A lateinit property read before it was set: UninitializedPropertyAccessException. */
    public static void uninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** A !! on null: NullPointerException. */
    public static void throwNpe() {
        Intrinsics.throwNpe();
    }

    /** Kotlin's ==: equal when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
