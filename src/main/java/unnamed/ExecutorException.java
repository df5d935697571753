/*
 * Runtime wrapper that keeps the executor's exception as its cause.
 */
package unnamed;

public class ExecutorException extends RuntimeException {
    public ExecutorException(Exception e) {
        super("An exception was thrown by an Executor", e);
    }
}
