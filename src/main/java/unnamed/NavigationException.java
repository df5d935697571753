package unnamed;

/**
 * A failure while following an in-app navigation link (UriRouter); it carries the exception that
 * stopped the navigation, for the log and the toast.
 */
public class NavigationException extends RuntimeException {
    public final Exception exception;

    public NavigationException(Exception exception) {
        super(exception);
        this.exception = exception;
    }
}
