package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenrelor.core.base.BaseApplication;

/**
 * Version and name of this app, read from the package manager.
 */
public final class AppInfo {
    private AppInfo() {
    }

    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logThrowable("AppInfo", e);
            return null;
        }
    }

    /** The version code, or -1 when the package cannot be read. */
    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : -1;
    }

    /** The version name, or "" when the package cannot be read. */
    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /** The application label. */
    public static String getAppName() {
        Context context = BaseApplication.getAppContext();
        ApplicationInfo app = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(app);
        return label != null ? label.toString() : "";
    }

    public static String getChannel() {
        return ChannelReader.getChannel();
    }
}
