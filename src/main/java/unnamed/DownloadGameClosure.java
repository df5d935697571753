package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

/** Body of PlayedGameSelectPresenter.downloadGame, run by BusinessAspect.around. */
public final class DownloadGameClosure extends JK {

    public DownloadGameClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object a(Object[] args) {
        // State: presenter, platform info, join point.
        Object[] state = this.a;
        PlayedGameSelectPresenter presenter = (PlayedGameSelectPresenter) state[0];
        GamePlatformInfo info = (GamePlatformInfo) state[1];
        PlayedGameSelectPresenter.startDownload(presenter, info);
        return null;
    }
}
