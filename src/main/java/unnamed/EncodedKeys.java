/*
 * Holds one byte array produced by ViewUtils.decodeBytes when the class loads.
 */
package unnamed;

public class EncodedKeys {
    public static final byte[] encodedKey = ViewUtils.decodeBytes("C803DFEA");
}
