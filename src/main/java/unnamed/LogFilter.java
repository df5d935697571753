package unnamed;

/** The levels a log writer lets through, as bits (1 verbose ... 32 error); INSTANCE lets all through. */
public final class LogFilter {
    public static final LogFilter INSTANCE = new LogFilter(63);

    public final int levels;

    public LogFilter(int levels) {
        this.levels = levels;
    }

    public boolean accepts(int level) {
        return (levels & level) != 0;
    }
}
