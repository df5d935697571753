package unnamed;

import android.util.Base64;
import android.util.Patterns;

import java.util.Locale;

/**
 * 格式化URL
 */
public class UrlNormalizer {

    public static final String TAG = "PB";

    public static String normalizeUrl(String s) {
        String lowercase = s.toLowerCase(Locale.getDefault());
        if (Patterns.WEB_URL.matcher(s).find()) {
            return (lowercase.startsWith("http://") || lowercase.startsWith("https://"))
                    ? s
                    : StringUtils.concat("http://", s);
        } else if (lowercase.startsWith("file://")) {
            return s;
        } else {
            String decoded;
            try {
                // Flag 0 is Base64.DEFAULT. If decoding fails, the original input is returned
                // unchanged.
                decoded = new String(Base64.decode(s.getBytes(), 0));
            } catch (IllegalArgumentException e) {
                Logger.w(TAG, "decode %s failed for %s", s, e);
                return s;
            }
            decoded = (decoded.contains("http://") || decoded.contains("https://"))
                    ? decoded
                    : "http://" + decoded;
            return decoded;
        }
    }
}
