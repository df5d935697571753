package unnamed;

import com.fenrelor.wzgame.client.model.GInformationFullInfo;
import com.fenrelor.wzgame.widget.nestlist.NestFullListView;
import com.fenrelor.wzgame.client.model.GameAnnounceInfo;

import java.util.List;

/**
 * Rows of the extra announcements list (below the normal one) in a game's news tab; bound the same
 * way as the normal list.
 */
public final class ExAnnounceListAdapter extends AnnounceViewHolder {
    public ExAnnounceListAdapter(int itemLayoutId, List<GameAnnounceInfo> announces, AnnounceInfoBinder host,
                                 NestFullListView listView, GInformationFullInfo fullInfo) {
        super(itemLayoutId, announces, host, listView, fullInfo);
    }
}
