/*
 * Passes values captured at construction to BindTarget.setStatus and returns null.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;

public class BindInvoker extends InvokeArgsBase {
    public BindInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        // The array stored at construction supplies the values and the parameter is not consulted,
        // so the caller's slot order must be 0 target, 1 value, 2 join point.
        Object[] argsLocal = this.args;
        BindTarget bindTarget = (BindTarget) argsLocal[0];
        BindArg value = (BindArg) argsLocal[1];
        JoinPoint jp = (JoinPoint) argsLocal[2];
        BindTarget.setStatus(bindTarget, value);
        return null;
    }
}
