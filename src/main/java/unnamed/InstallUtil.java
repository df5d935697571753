package unnamed;

import android.content.Context;

/**
 * Installs a downloaded game: hands the APK to the system package installer.
 */
public final class InstallUtil {

    /** downloadInfo is the download entry of the file (may be null); apkPath the file to install. */
    public final void install(Context context, DownloadInfo downloadInfo, String apkPath) {
        Logger.info("InstallUtil", "install %s (%s)", apkPath, downloadInfo != null ? downloadInfo.packageId : null);
        FileOpener.open(context, apkPath);
    }
}
