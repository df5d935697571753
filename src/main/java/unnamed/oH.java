package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The app's renamed copy of Kotlin's Charsets: a is UTF-8. */
public final class oH {
    public static final Charset a = StandardCharsets.UTF_8;

    private oH() {
    }
}
