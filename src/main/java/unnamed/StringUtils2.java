package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String checks and edits as Kotlin's kotlin.text functions do them. The trailing int of replace,
 * split and contains is the default-argument mask of the Kotlin call (bit 1 for the first argument after the
 * receiver, 2 for the next ...): a set bit means that argument was left at its default
 * (ignoreCase false, limit 0).
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String toText(CharSequence text) {
        return text.toString();
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
