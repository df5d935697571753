package unnamed;

/**
 * The app's copy of Kotlin's intrinsics under their readable name. Besides the short names it shares
 * with OG, it keeps the parameter check the Kotlin library holds private; all checks hand over to
 * kotlin.jvm.internal.Intrinsics.
 */
public final class Intrinsics extends OG {

    /** A parameter Kotlin declared non-null was passed null: always throws. */
    public static void throwParameterIsNullException(String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, paramName);
    }

    /** Same as throwParameterIsNullException (the newer Kotlin name). */
    public static void throwParameterIsNullNPE(String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, paramName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwNpe() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
