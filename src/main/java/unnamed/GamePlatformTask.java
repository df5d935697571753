/*
 * Closure whose state array holds, in order, the presenter, the platform info and the join point;
 * run ignores its argv and passes the first two to GameDownloadPresenter2.startDownload.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the wrapped download body with the captured presenter and platform info. */
public class GamePlatformTask extends AroundClosure {
    public GamePlatformTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] argv) {
        Object[] state = this.state;
        GameDownloadPresenter2 presenter = (GameDownloadPresenter2) state[0];
        GamePlatformInfo info = (GamePlatformInfo) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        GameDownloadPresenter2.startDownload(presenter, info);
        // Always returns null, whatever the download call does.
        return null;
    }
}
