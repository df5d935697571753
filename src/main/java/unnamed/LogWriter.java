/*
 * Abstract log sink whose constructor ignores its source argument.
 */
package unnamed;

public abstract class LogWriter {
    public LogWriter(Object source) {
    }

    /**
     * 写日志
     */
    public abstract void write(int level, String tag, Object... message);
}
