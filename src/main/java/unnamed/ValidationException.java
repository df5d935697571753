/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

public class ValidationException extends RuntimeException {
    public ValidationException(String message) {
        super(message);
    }
}
