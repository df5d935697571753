package unnamed;

/**
 * The app's copy of Kotlin's intrinsics under their readable name. Besides short renamed names for
 * the null checks and string intrinsics, it keeps the parameter check the Kotlin library holds
 * private; all checks hand over to kotlin.jvm.internal.Intrinsics.
 */
public final class Intrinsics {

    /** A value Kotlin declared non-null was null: throws, naming the expression. */
    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The same check for a String value (keeps a(String, "...") from matching stringPlus too). */
    public static void a(String value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A parameter Kotlin declared non-null was passed null: always throws. */
    public static void a(String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, paramName);
    }

    /** Kotlin's string template "$self$other", where a null self reads "null". */
    public static String a(String self, Object other) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }

    /** Kotlin's ==: null-safe equals. */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** The !! operator met a null: always throws. */
    public static void b() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    /** A lateinit property was read before it was set: always throws. */
    public static void c(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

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
