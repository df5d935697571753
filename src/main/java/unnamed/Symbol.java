/*
 * Immutable wrapper around a non-null string that prints as that string; a null argument throws
 * through Kotlin's parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Symbol {
    public final String value;

    public Symbol(String symbol) {
        if (symbol != null) {
            value = symbol;
        } else {
            Intrinsics.checkNotNullParameter(null, "symbol");
            throw null;
        }
    }

    @Override
    public String toString() {
        return value;
    }

}
