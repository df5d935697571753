package unnamed;

/**
 * Unchecked exception that adds no fields or constructors of its own.
 */
public class InternalStateException extends RuntimeException {
}
