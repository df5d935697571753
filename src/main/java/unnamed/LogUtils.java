package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

/**
 * Log of the QQ open SDK code (tags "openSDK_LOG..."): writes to android.util.Log. LogHandler is
 * the background thread that RefreshTimerTask wakes up with message 6 (MSG_REFRESH).
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }

    /** Owns a handler on its own thread; message 6 asks for a refresh of what was logged. */
    public static class LogHandler {
        public static final int MSG_REFRESH = 6;

        private final Handler handler;

        public LogHandler(String name) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Log writes at once, so a refresh has nothing left to flush.
                    return msg.what == MSG_REFRESH;
                }
            });
        }

        public static Handler getHandler(LogHandler owner) {
            return owner.handler;
        }
    }
}
