package unnamed;

/**
 * 产生状态异常
 */
public class StateException extends IllegalStateException {
    /**
     * 构建异常<code>StateException</code>对象
     *
     * @param msg 异常信息内容
     */
    public StateException(String msg) {
        // Unchecked, since it extends IllegalStateException, so callers need not declare it.
        super(msg);
    }
}
