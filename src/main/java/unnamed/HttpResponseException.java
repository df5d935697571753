/*
 * Exception whose message is HTTP followed by the status code and reason phrase, for example HTTP
 * 404 Not Found. A null response throws NullPointerException with the message response == null.
 */
package unnamed;

import java.util.Objects;

import retrofit2.Response;

public final class HttpResponseException extends Exception {
    public HttpResponseException(Response<?> response) {
        super("HTTP " + Objects.requireNonNull(response, "response == null").code() + " " + response.message());
        response.code();
        response.message();
    }
}
