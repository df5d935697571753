/*
 * Byte buffer that decodes what has been written into it as text in the charset supplied by a
 * LineReader, dropping one trailing carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 将字节数据以<b>字符编码</b>转为字符串{@code String}的类
 * <p>
 * 调用toString时，若最后一个字节为‘\r’，会将其去除。
 *
 * @see CharsetByteStream#toString()
 * @see LineReader
 */
public class CharsetByteStream extends ByteArrayOutputStream {
    public final LineReader config;

    /**
     * @param config 提供字符编码
     * @param size   初始缓冲区大小
     */
    public CharsetByteStream(LineReader config, int size) {
        super(size);
        this.config = config;
    }

    @Override
    public String toString() {
        int length = this.count;
        // Only one trailing byte 13 is dropped: written bytes 'a','b',13 give count 3, length 2,
        // and the string "ab"; an empty buffer gives an empty string.
        if (length > 0 && this.buf[length - 1] == (byte) 13)
            length--;
        else
            length = this.count;
        try {
            return new String(this.buf, 0, length, LineReader.getCharset(this.config).name());
        } catch (UnsupportedEncodingException exception) {
            // The charset name is looked up on each call, and a name the platform rejects surfaces
            // as an AssertionError instead of a checked exception.
            throw new AssertionError(exception);
        }
    }
}
