package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure of OrderRecordOthersPresenter.getOrderRecordData, run by BusinessAspect.checkLogin once
 * the user is logged in: the stored args are the presenter, the boxed page and the join point, in
 * that order.
 */
public class CheckLoginInvocation extends InvokeArgsBase {
    public CheckLoginInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        Object[] state = this.args;
        OrderRecordOthersPresenter presenter = (OrderRecordOthersPresenter) state[0];
        int currentPage = Conversions.intValue(state[1]);
        JoinPoint joinPoint = (JoinPoint) state[2];
        OrderRecordOthersPresenter.loadOrderRecordPage(presenter, currentPage);
        return null;
    }
}
