/*
 * invoke ignores its parameter and takes an RxBus and a receiver from the array stored at
 * construction, then passes them to RxBus.postCheckLoginBody and returns null.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;

public class ValueSetInvoker extends InvokeArgsBase {

    public ValueSetInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        Object[] argsLocal = this.args;
        RxBus rxBus = (RxBus) argsLocal[0];
        Object receiver = argsLocal[1];
        JoinPoint jp = (JoinPoint) argsLocal[2];
        RxBus.postCheckLoginBody(rxBus, receiver);
        return null;
    }
}
