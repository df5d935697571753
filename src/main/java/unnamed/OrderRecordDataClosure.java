package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure of OrderRecordOfficialPresenter.getOrderRecordData: the stored args are the presenter,
 * the boxed page and the join point, in that order.
 */
public class OrderRecordDataClosure extends InvokeArgsBase {
    public OrderRecordDataClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        Object[] state = this.args;
        OrderRecordOfficialPresenter presenter = (OrderRecordOfficialPresenter) state[0];
        int currentPage = Conversions.intValue(state[1]);
        JoinPoint joinPoint = (JoinPoint) state[2];
        OrderRecordOfficialPresenter.loadOrderRecordData(presenter, currentPage);
        return null;
    }
}
