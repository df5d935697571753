package unnamed;

import java.io.IOException;

/**
 * An {@link IOException} that carries the given cause.
 */
public class WrappedIOException extends IOException {
    /**
     * initCause attaches the cause while the message-only IOException constructor is used.
     */
    public WrappedIOException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
