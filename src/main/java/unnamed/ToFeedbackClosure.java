package unnamed;

import android.content.Context;

/**
 * The body of NavigationHelper.toFeedback, run by BusinessAspect.checkLogin once the user is logged
 * in. The array holds the helper, the context and the join point, in that order.
 */
public class ToFeedbackClosure extends InvokeArgsBase {
    public ToFeedbackClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] state) {
        Context context = (Context) this.args[1];
        NavigationHelper.startFeedback(context);
        return null;
    }
}
