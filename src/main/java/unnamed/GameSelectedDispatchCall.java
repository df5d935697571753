/*
 * Unpacks the held argument array as presenter, selection event and join point, then forwards the
 * first two to HomePresenter2.onSelectChargePageBody and returns null.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;

public class GameSelectedDispatchCall extends InvokeArgsBase {

    public GameSelectedDispatchCall(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        // Reads the array kept in state rather than the args passed to invoke.
        Object[] jpArgs = this.state;
        HomePresenter2 presenter = (HomePresenter2) jpArgs[0];
        PlatformGameSelectedEvent event = (PlatformGameSelectedEvent) jpArgs[1];
        JoinPoint thisJoinPoint = (JoinPoint) jpArgs[2];
        HomePresenter2.onSelectChargePageBody(presenter, event);
        return null;
    }
}
