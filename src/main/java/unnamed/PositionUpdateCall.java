/*
 * Unpacks the held argument array as presenter, two boxed ints and a join point, then forwards the
 * presenter and both ints to GamePkgDetailPresenter.updatePosition and returns null.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class PositionUpdateCall extends InvokeArgsBase {

    public PositionUpdateCall(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        Object[] jpArgs = this.state;
        GamePkgDetailPresenter presenter = (GamePkgDetailPresenter) jpArgs[0];
        // Conversions.intValue unboxes the stored Object into an int.
        int position = Conversions.intValue(jpArgs[1]);
        int value = Conversions.intValue(jpArgs[2]);
        JoinPoint thisJoinPoint = (JoinPoint) jpArgs[3];
        GamePkgDetailPresenter.updatePosition(presenter, position, value);
        return null;
    }
}
