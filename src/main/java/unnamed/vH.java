package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (kotlin.text.StringsKt) under their shrunk name. The a(...) forms
 * with a trailing int are the default-argument bridges: a set bit in the mask means the argument
 * was left out and takes its default (ignoreCase false, limit 0).
 */
public final class vH {
    private vH() {
    }

    /** contains(other, ignoreCase); mask bit 2: ignoreCase left out. */
    public static boolean a(CharSequence receiver, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(receiver, other, ignoreCase);
    }

    /** replace(oldValue, newValue, ignoreCase); mask bit 4: ignoreCase left out. */
    public static String a(String receiver, String oldValue, String newValue, boolean ignoreCase, int mask) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(receiver, oldValue, newValue, ignoreCase);
    }

    /** split(delimiters, ignoreCase, limit); mask bit 2: ignoreCase left out, bit 4: limit left out. */
    public static List<String> a(CharSequence receiver, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(receiver, delimiters, ignoreCase, limit);
    }

    /** isBlank: empty or only whitespace. */
    public static boolean b(CharSequence receiver) {
        return StringsKt.isBlank(receiver);
    }
}
