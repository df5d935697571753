package unnamed;

public class PositionUpdateCall extends InvokeArgsBase {

    public PositionUpdateCall(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        // state holds the presenter, position, value and join point in that order. The call is
        // forwarded to updatePosition.
        Object[] jpArgs = this.state;
        GamePkgDetailPresenter presenter = (GamePkgDetailPresenter) jpArgs[0];
        int position = ViewUtils.toInt(jpArgs[1]);
        int value = ViewUtils.toInt(jpArgs[2]);
        InterceptedCall thisJoinPoint = (InterceptedCall) jpArgs[3];
        GamePkgDetailPresenter.updatePosition(presenter, position, value);
        return null;
    }
}
