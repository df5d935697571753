package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

/**
 * The app's log: every call goes to android.util.Log under the given tag. A message with
 * arguments is a format (String.format); a Throwable given as the last argument is printed with
 * its stack trace. Logging is on in debuggable builds and for warnings and errors.
 */
public final class Logger {
    public enum Level {
        Verbose(Log.VERBOSE), Debug(Log.DEBUG), Info(Log.INFO), Warn(Log.WARN), Error(Log.ERROR);

        public final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    /** Lowest level that is written; init lowers it to Verbose in debuggable builds. */
    public static Level minLevel = Level.Info;

    private Logger() {
    }

    public static void init(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags
                & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        minLevel = debuggable ? Level.Verbose : Level.Info;
    }

    /** The simple class name of the object, used as a tag. */
    public static String tagOf(Object obj) {
        return obj == null ? "null" : obj.getClass().getSimpleName();
    }

    public static void log(String tag, String msg, Object... args) {
        write(Level.Debug, tag, msg, args);
    }

    public static void log(String tag, Level level, String msg) {
        write(level, tag, msg);
    }

    public static void debug(String tag, String msg, Object... args) {
        write(Level.Debug, tag, msg, args);
    }

    /** With force set the message is written even below the current level. */
    public static void debug(String tag, boolean force, String msg, Object... args) {
        if (force) {
            Log.println(Log.DEBUG, tag, format(msg, args));
        } else {
            write(Level.Debug, tag, msg, args);
        }
    }

    public static void d(String tag, String msg, Object... args) {
        write(Level.Debug, tag, msg, args);
    }

    public static void logDebug(String tag, String msg) {
        write(Level.Debug, tag, msg);
    }

    public static void logFormat(String tag, String msg, Object... args) {
        write(Level.Debug, tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        write(Level.Info, tag, msg, args);
    }

    public static void logInfo(String tag, String msg) {
        write(Level.Info, tag, msg);
    }

    public static void warn(String tag, String msg, Object... args) {
        write(Level.Warn, tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        write(Level.Warn, tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        write(Level.Error, tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        write(Level.Error, tag, msg, args);
    }

    public static void logError(String tag, String msg) {
        write(Level.Error, tag, msg);
    }

    public static void logException(String tag, String msg, Throwable th) {
        write(Level.Error, tag, msg, th);
    }

    public static void logThrowable(String tag, Throwable th) {
        write(Level.Error, tag, String.valueOf(th), th);
    }

    /** android.util.Log writes at once; nothing is held back. */
    public static void flush() {
    }

    private static void write(Level level, String tag, String msg, Object... args) {
        if (level.priority < minLevel.priority) {
            return;
        }
        Throwable th = null;
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            th = (Throwable) args[args.length - 1];
        }
        String text = format(msg, args);
        if (th != null) {
            text = text + '\n' + Log.getStackTraceString(th);
        }
        Log.println(level.priority, tag == null ? "Logger" : tag, text);
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0 || msg.indexOf('%') < 0) {
            return msg;
        }
        try {
            return String.format(Locale.US, msg, args);
        } catch (RuntimeException formatError) {
            return msg;
        }
    }
}
