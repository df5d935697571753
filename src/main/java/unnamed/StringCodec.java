package unnamed;

import java.nio.charset.StandardCharsets;

/** Text to bytes for the token store's keys. */
public final class StringCodec {
    private StringCodec() {
    }

    /** The UTF-8 bytes of the text. */
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
