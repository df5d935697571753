/*
 * Calls GamePkgDetailPresenter.setProgress with arguments unpacked by position from the array
 * stored at construction, not the one passed to invoke. Slot 0 holds the presenter, slot 1 a boxed
 * int converted by Conversions.intValue, and slot 2 a JoinPoint. Returns null.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class SetIntInvoker extends InvokeArgsBase {
    public SetIntInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        Object[] argus = this.args;
        GamePkgDetailPresenter presenter = (GamePkgDetailPresenter) argus[0];
        int progress = Conversions.intValue(argus[1]);
        JoinPoint joinPoint = (JoinPoint) argus[2];
        GamePkgDetailPresenter.setProgress(presenter, progress);
        return null;
    }
}
