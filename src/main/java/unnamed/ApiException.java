package unnamed;

/**
 * A failed request as the screens see it: the server's error (code and message of the reply
 * envelope) or a transport failure mapped to one of the codes below. code is null when the
 * failure has no code.
 */
public class ApiException extends RuntimeException {
    /** No connection: unknown host, connection refused. */
    public static final int CODE_NO_NETWORK = -1001;
    /** The connection timed out. */
    public static final int CODE_TIMEOUT = -1008;

    public final Integer code;

    public ApiException(Integer code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(Integer code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
