package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

public class PlatformInfoCallable extends InvokeArgsBase {
    public PlatformInfoCallable(Object[] args) {
        super(args);
    }

    @Override
    public Object execute(Object[] objects) {
        Object[] args = this.args;
        OrderRecordOfficialPresenter presenter = (OrderRecordOfficialPresenter) args[0];
        OrderRecordOfficialView view = (OrderRecordOfficialView) args[1];
        GamePlatformInfo platformInfo = (GamePlatformInfo) args[2];
        JoinPoint joinPoint = (JoinPoint) args[3];
        OrderRecordOfficialPresenter.detachView(view);
        return null;
    }
}
