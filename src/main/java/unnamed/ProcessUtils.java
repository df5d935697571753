/*
 * Wraps ActivityManager's process query so that a missing service or a null list both come back as
 * an empty list.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** The running processes of this app; empty when the system gives none. */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService can return null, so the query is skipped in that case instead of being
        // called on null.
        List<ActivityManager.RunningAppProcessInfo> list = am != null ? am.getRunningAppProcesses() : null;
        return list != null ? list : Collections.<ActivityManager.RunningAppProcessInfo>emptyList();
    }
}
