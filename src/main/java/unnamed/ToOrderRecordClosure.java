package unnamed;

import android.content.Context;

/**
 * The body of NavigationHelper.toOrderRecord, run by BusinessAspect.checkLogin once the user is logged
 * in. The array holds the helper, the context and the join point, in that order.
 */
public class ToOrderRecordClosure extends InvokeArgsBase {
    public ToOrderRecordClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] state) {
        Context context = (Context) this.args[1];
        NavigationHelper.startOrderRecord(context);
        return null;
    }
}
