/*
 * MD5 helpers that return lowercase hex. Digests come from a file, a stream or a string's UTF-8
 * bytes, and toHex turns the 16-byte digest into 32 characters. md5(File) opens the stream and
 * relies on md5(InputStream) to close it. Both of those forms log failures and return null instead
 * of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils2 {
    public static final String TAG = "Pr";

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'}; // 用来将字节转换成 16 进制表示的字符

    public static String md5(File file) {
        String result = null;
        try {
            // md5(InputStream) closes this stream in its finally block.
            result = md5(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            Logger.error(TAG, "md5 file " + file.getAbsolutePath() + " failed:" + e.getMessage());
        }
        return result;
    }

    /** MD5 of the text's UTF-8 bytes as 32 lowercase hex digits. */
    public static String md5(String text) {
        return new String(toHex(digest(text)));
    }

    /** The request signature: the hex MD5 of the text, as ASCII bytes. */
    public static byte[] sign(String text) {
        // The 32-character hex string gives 32 ASCII bytes.
        return md5(text).getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this path should not occur; if it
            // does, the error is rethrown unchecked rather than returning null.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 先将字节转换成16进制在把16进制转换成字符串
     */
    @SuppressWarnings("resource")
    public static String md5(InputStream fis) {
        try {
            byte[] buffer = new byte[8 * 1024];
            int numRead = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Reads the stream in 8 KB chunks until it ends, so a large file is never held in
            // memory whole.
            while ((numRead = fis.read(buffer)) != -1) {
                md.update(buffer, 0, numRead);
            }
            return new String(toHex(md.digest()));
        } catch (Exception e) {
            // Any failure, including a read error midway, gives null, and the stream is still
            // closed.
            Logger.debug(TAG, "md5 e = ", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    Logger.debug(TAG, "md5 e = ", e);
                }
            }
        }
        return null;
    }

    /**
     * 将字节转换成 16 进制表示的字符数组. 一个 byte 有8个bit位高低各4个bit位偏移量&0xf高四位获取字符转换成16进制数即 bytes[i]&0xf0 >>>
     * 4即字符右移动，而>>>为无符号 后面为&0x0f取字符的低四位，即 bytes[i]&0x0f二进制从 & 字符的低位计算字符*
     */
    public static char[] toHex(byte[] bytes) {
        int N = bytes.length;
        // l表示char字符的长度为N*2
        int l = N << 1;
        char[] result = new char[l];
        // 偏移量
        int count = 0;
        // 字符
        int len = 0;
        // Each byte becomes two characters, high nibble first. Masking with 0xf0 leaves 0 to 240
        // even for negative bytes, so the shift gives 0 to 15. For example, 0xAF gives 10, which
        // is 'a', and then 15, which is 'f', so the result is "af".
        for (int i = 0; i < N; i++) {
            // 右移动偏移
            result[count++] = HEX_DIGITS[(bytes[i] & 0xf0) >>> 4];
            len = bytes[i] & 0x0f;
            result[count++] = HEX_DIGITS[len];
        }
        return result;
    }
}
