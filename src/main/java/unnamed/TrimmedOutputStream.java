/*
 * Collects bytes and turns them into a String in the charset that LineReader gives for config,
 * dropping one trailing carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class TrimmedOutputStream extends ByteArrayOutputStream {
    public final LineReader config;

    public TrimmedOutputStream(LineReader config, int size) {
        super(size);
        this.config = config;
    }

    @Override
    public String toString() {
        // 去掉末尾的 '\r'
        int length = this.count > 0 && buf[count - 1] == '\r' ? count - 1
                : this.count;
        // For the buffer "ab\r", count is 3 and length is 2, so the result is "ab". Only a single
        // final '\r' is removed.
        try {
            return new String(this.buf, 0, length,
                    LineReader.getCharset(config).name());
        } catch (UnsupportedEncodingException e) {
            // The charset name comes from a Charset object, so an unsupported encoding is treated
            // as impossible.
            throw new AssertionError(e);
        }
    }
}
