package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import org.aspectj.runtime.internal.AroundClosure;

/** Body of PlayedGameSelectPresenter.downloadGame, run by BusinessAspect.around. */
public final class DownloadGameClosure extends AroundClosure {

    public DownloadGameClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State: presenter, platform info, join point.
        Object[] state = this.state;
        PlayedGameSelectPresenter presenter = (PlayedGameSelectPresenter) state[0];
        GamePlatformInfo info = (GamePlatformInfo) state[1];
        PlayedGameSelectPresenter.startDownload(presenter, info);
        return null;
    }
}
