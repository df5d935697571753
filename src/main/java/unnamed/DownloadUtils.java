/*
 * Static helpers for download code. They dispose an Rx Disposable only when it is present and not
 * yet disposed, format byte counts for display, and read an APK file's package name through
 * PackageManager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadUtils {

    public static final void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static final String formatFileSize(long size) {
        //计算文件大小规格
        double kb = (double) size / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        double tb = gb / 1024;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String resultSize;
        // Each unit is the previous one divided by 1024, and the units are checked from TB down;
        // the first value strictly above 1 wins. Example: 1536 gives kb 1.5 and mb of about
        // 0.0015, so the result is "1.50 KB".
        if (tb > 1) {
            resultSize = decimalFormat.format(tb) + " TB";
        } else if (gb > 1) {
            resultSize = decimalFormat.format(gb) + " GB";
        } else if (mb > 1) {
            resultSize = decimalFormat.format(mb) + " MB";
        } else if (kb > 1) {
            resultSize = decimalFormat.format(kb) + " KB";
        } else {
            // Exactly 1024 bytes gives kb equal to 1, which is not above 1, so the result is
            // "1024.00 B".
            resultSize = decimalFormat.format(size) + " B";
        }
        return resultSize;
    }

    public static final String getApkPackageName(Context context, File apkFile) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        } else if (apkFile == null) {
            Intrinsics.checkParameterIsNotNull(null, "apkFile");
            throw null;
        } else {
            PackageInfo apkInfo = context.getPackageManager().getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_META_DATA);
            // getPackageArchiveInfo returns null when the file can't be parsed as a package, and
            // this method passes that null on.
            if (apkInfo == null) {
                return null;
            }
            String packageName = apkInfo.packageName;
            Intrinsics.checkExpressionValueIsNotNull(packageName, "apkInfo.packageName");
            return packageName;
        }
    }

    public static final Object LOCK = new Object();
}
