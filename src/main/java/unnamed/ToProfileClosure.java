package unnamed;

import android.content.Context;

/**
 * The body of NavigationHelper.toProfile, run by BusinessAspect.checkLogin once the user is logged
 * in. The array holds the helper, the context and the join point, in that order.
 */
public class ToProfileClosure extends InvokeArgsBase {
    public ToProfileClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] state) {
        Context context = (Context) this.args[1];
        NavigationHelper.startProfile(context);
        return null;
    }
}
