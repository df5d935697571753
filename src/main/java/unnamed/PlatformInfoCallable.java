/*
 * Closure whose argument array holds the presenter, view, platform info and join point, in that
 * order. Of these it passes only the view to OrderRecordOfficialPresenter.refreshView, and it
 * returns null.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import org.aspectj.lang.JoinPoint;

public class PlatformInfoCallable extends InvokeArgsBase {
    public PlatformInfoCallable(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] objects) {
        // The arguments come from the array given at construction, not from the objects parameter.
        Object[] args = this.args;
        OrderRecordOfficialPresenter presenter = (OrderRecordOfficialPresenter) args[0];
        OrderRecordOfficialView view = (OrderRecordOfficialView) args[1];
        GamePlatformInfo platformInfo = (GamePlatformInfo) args[2];
        JoinPoint joinPoint = (JoinPoint) args[3];
        OrderRecordOfficialPresenter.refreshView(view);
        return null;
    }
}
