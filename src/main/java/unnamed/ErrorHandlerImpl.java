/*
 * Lazily created singleton ErrorReporter whose handleError accepts every report and does nothing
 * with it.
 */
package unnamed;

public class ErrorHandlerImpl implements ErrorReporter {
    public static ErrorHandlerImpl instance;
    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ErrorHandlerImpl getInstance() {
        if (instance == null) {
            instance = new ErrorHandlerImpl();
        }
        return instance;
    }

    public void handleError(ErrorReporter.ErrorContext context, Class<?> cls, String str, Throwable th) {

    }
}
