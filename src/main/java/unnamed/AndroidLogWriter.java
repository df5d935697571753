/*
 * Sends log entries to Android's Log class, choosing the Log method from the level bit value; the
 * base class receives the shared filter and formatter instances.
 */
package unnamed;

import android.util.Log;

public final class AndroidLogWriter extends BaseLogWriter {
    public static final AndroidLogWriter INSTANCE = new AndroidLogWriter();

    public AndroidLogWriter() {
        super(LogFilter.INSTANCE, true, LogFormatter.INSTANCE);
    }

    @Override
    public void log(int level, Thread thread, long time, String tag, String message, Throwable throwable) {
        if (level == 1) {
            Log.v(tag, message, throwable);
        } else if (level != 2) {
            if (level == 4) {
                Log.i(tag, message, throwable);
                return;
            }
            if (level == 8) {
                Log.w(tag, message, throwable);
                return;
            }
            if (level != 16) {
                if (level == 32) {
                    Log.e(tag, message, throwable);
                    return;
                }
                return;
            }
            Log.e(tag, message, throwable);
        } else {
            Log.d(tag, message, throwable);
        }
    }
}
