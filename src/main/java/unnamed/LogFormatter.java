package unnamed;

/** How a log writer lays out a record; INSTANCE is the default layout ("tag: message"). */
public final class LogFormatter {
    public static final LogFormatter INSTANCE = new LogFormatter();

    public String format(String tag, String message) {
        return tag + ": " + message;
    }
}
