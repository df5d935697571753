package unnamed;

public class GameSelectedDispatchCall extends InvokeArgsBase {

    public GameSelectedDispatchCall(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        // state holds the presenter, event and join point in that order. Always returns null.
        Object[] jpArgs = this.state;
        HomePresenter2 presenter = (HomePresenter2) jpArgs[0];
        PlatformGameSelectedEvent event = (PlatformGameSelectedEvent) jpArgs[1];
        InterceptedCall thisJoinPoint = (InterceptedCall) jpArgs[2];
        HomePresenter2.dispatchGameSelected(presenter, event);
        return null;
    }
}
