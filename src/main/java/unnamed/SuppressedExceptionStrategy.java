package unnamed;

/**
 * Attaches exception to cause as suppressed. Both must be non-null.
 */
public class SuppressedExceptionStrategy extends xG {
    @Override
    public void a(Throwable cause, Throwable exception) {
        if (cause == null) {
            OG.a("cause");
            throw null;
        } else if (exception == null) {
            OG.a("exception");
            throw null;
        }
        cause.addSuppressed(exception);
    }
}
