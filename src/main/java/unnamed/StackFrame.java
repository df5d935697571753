package unnamed;

/**
 * 堆栈帧
 * <p>
 * 内容：这是一个接口，{@link #getStackFrame()}返回该堆栈帧对应的元素数据，
 * {@link #getParent()}返回引用的堆栈帧
 *
 * @see StackTraceElement
 */
public interface StackFrame {
    /*引用帧*/
    StackFrame getParent();

    /*堆栈元素*/
    StackTraceElement getStackFrame();
}
