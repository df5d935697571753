/*
 * Calls FeedbackPresenter.reportFeedbackBody with arguments unpacked by position from the array
 * stored at construction; the array passed to invoke is not read. Slots 0 to 6 must hold, in
 * order, the presenter, a string, a boxed int, two strings, a list and a JoinPoint, or a cast
 * fails. Returns null.
 */
package unnamed;

import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class ListArgsInvoker extends InvokeArgsBase {
    public ListArgsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        Object[] argus = this.args;
        FeedbackPresenter presenter = (FeedbackPresenter) argus[0];
        String first = (String) argus[1];
        int type = Conversions.intValue(argus[2]);
        String second = (String) argus[3];
        String third = (String) argus[4];
        List list = (List) argus[5];
        JoinPoint joinPoint = (JoinPoint) argus[6];
        FeedbackPresenter.reportFeedbackBody(presenter, first, type, second, third, list);
        return null;
    }
}
