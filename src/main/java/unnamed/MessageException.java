/*
 * Checked exception that carries only a message and no cause.
 */
package unnamed;

/**
 * 消息异常类
 */
public class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
