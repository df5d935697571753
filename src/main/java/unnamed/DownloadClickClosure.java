package unnamed;

import com.fenrelor.wzgame.client.game.adapter.GameInfoFeatureViewHolder;
import com.fenrelor.wzgame.client.game.adapter.GameServerViewHolder;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.ServiceInfo;

/**
 * Around-closure of the download buttons' downloadClick in GameServerBinder (new servers) and
 * GameInfoFeatureBinder (feature tab). The stored array holds the binder, the holder, the item and
 * the join point; when the advice proceeds, the binder's click body runs with them.
 */
public final class DownloadClickClosure extends InvokeArgsBase {
    public DownloadClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object invoke(Object[] values) {
        Object[] captured = this.args;
        Object binder = captured[0];
        if (binder instanceof GameServerBinder) {
            GameServerBinder.startDownload((GameServerBinder) binder, (GameServerViewHolder) captured[1], (ServiceInfo) captured[2]);
        } else {
            GameInfoFeatureBinder.performDownloadClick((GameInfoFeatureBinder) binder, (GameInfoFeatureViewHolder) captured[1], (GameInfo) captured[2]);
        }
        return null;
    }
}
