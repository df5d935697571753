/*
 * Bitmap decode formats, with PREFER_ARGB_8888 as the default.
 */
package unnamed;

public enum DecodePreference {
    PREFER_ARGB_8888, PREFER_RGB_565;

    DecodePreference() {
    }

    public static final DecodePreference DEFAULT = PREFER_ARGB_8888;
}
