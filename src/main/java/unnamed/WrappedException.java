package unnamed;

public final class WrappedException extends RuntimeException {
    /**
     * Both arguments must be non-null. The checks run after super, which has already received
     * them.
     */
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
        if (message == null) {
            Checks.throwParameterIsNull("message");
            throw null;
        } else if (cause == null) {
            Checks.throwParameterIsNull("cause");
            throw null;
        }
    }
}
