/*
 * Unpacks a saved argument array and replays the call to GameChargeConfirmPresenter.proceed, using
 * AspectJ's Conversions to unbox the int and float slots.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class ArgsInvoker extends InvokeArgsBase {
    public ArgsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        // Slot order is fixed: 0 target, 1 int, 2 string, 3 long, 4 and 5 strings, 6 float, 7
        // string, 8 join point; changing proceed's parameters needs matching slots.
        Object[] state = this.state;
        GameChargeConfirmPresenter target = (GameChargeConfirmPresenter) state[0];
        int intValue = Conversions.intValue(state[1]);
        String first = (String) state[2];
        Object longArg = state[3];
        long longValue;
        // A null long slot becomes 0, a non-Number throws ClassCastException naming its class, and
        // any Number is narrowed, so a Double 3.9 gives 3.
        if (longArg == null) {
            longValue = 0L;
        } else {
            if (!(longArg instanceof Number)) {
                throw new ClassCastException(new StringBuffer().append(longArg.getClass().getName())
                        .append(" can not be converted to long").toString());
            }
            longValue = ((Number) longArg).longValue();
        }
        String second = (String) state[4];
        String third = (String) state[5];
        float floatValue = Conversions.floatValue(state[6]);
        String fourth = (String) state[7];
        // the join point is read but not used by the original body
        JoinPoint joinPoint = (JoinPoint) state[8];
        GameChargeConfirmPresenter.proceed(target, intValue, first, longValue, second, third, floatValue, fourth);
        return null;
    }
}
