package unnamed;

/**
 * Base of the QQ open SDK's log writers (AndroidLogWriter): a level filter, an on/off switch and
 * a formatter; write() passes a record to log() while enabled.
 */
public abstract class BaseLogWriter {
    public final LogFilter filter;
    public boolean enabled;
    public final LogFormatter formatter;

    public BaseLogWriter(LogFilter filter, boolean enabled, LogFormatter formatter) {
        this.filter = filter;
        this.enabled = enabled;
        this.formatter = formatter;
    }

    public void write(int level, Thread thread, long time, String tag, String message, Throwable throwable) {
        if (enabled && filter.accepts(level)) {
            log(level, thread, time, tag, message, throwable);
        }
    }

    public abstract void log(int level, Thread thread, long time, String tag, String message, Throwable throwable);
}
