package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The app's analytics entry: click events go to the event tracker through SimpleCacheHelper;
 * activity sessions and errors are written to the log.
 */
public final class AnalyticsHelper {
    public static final String TAG = "Analytics";

    public static Context appContext;

    private AnalyticsHelper() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Logger.d(TAG, "analytics started, channel %s", ChannelReader.getChannel());
    }

    /** Records eventName on page pageName. */
    public static void recordEventWithExtra(String pageName, String eventName) {
        SimpleCacheHelper.recordEventWithExtra(pageName, eventName);
    }

    public static void onEvent(String pageName, String eventName) {
        recordEventWithExtra(pageName, eventName);
    }

    public static void trackEvent(String pageName, String eventName) {
        recordEventWithExtra(pageName, eventName);
    }

    public static void onResume(Activity activity) {
        Logger.d(TAG, "session resume: %s", activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Logger.d(TAG, "session pause: %s", activity.getClass().getSimpleName());
    }

    public static void reportError(Throwable th) {
        Logger.logThrowable(TAG, th);
    }
}
