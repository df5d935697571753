package unnamed;

/** Takes the errors of a library (ErrorHandlerImpl discards them). */
public interface ErrorReporter {
    void handleError(ErrorContext context, Class<?> cls, String message, Throwable error);

    /** Where an error happened. */
    enum ErrorContext {
        DEFAULT
    }
}
