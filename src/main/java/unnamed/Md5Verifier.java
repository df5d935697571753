/*
 * Checks a file against an expected MD5 string, ignoring case, and logs both values; a null or
 * empty expectation counts as a match.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

public class Md5Verifier {
    public static final String TAG = "Qr";

    public static boolean verifyMd5(String sMd5, String path) {

        File file = new File(path);
        boolean isMatch = true;

        if (TextUtils.isEmpty(sMd5)) {
            Logger.info(TAG, "file true for md5 empty");

            return isMatch;
        }

        // The file is hashed only when there is something to compare.
        String cMd5 = Md5Utils2.md5(file);

        isMatch = sMd5.equalsIgnoreCase(cMd5);

        Logger.info(TAG, "s %s c %s %b", sMd5, cMd5, isMatch);

        return isMatch;
    }
}
