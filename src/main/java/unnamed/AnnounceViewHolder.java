package unnamed;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GInformationFullInfo;
import com.fenrelor.wzgame.widget.nestlist.NestFullListView;
import com.fenrelor.wzgame.client.model.GameAnnounceInfo;

import java.util.List;

/**
 * Rows (item_game_detail_announce) of the normal announcements list in a game's news tab: each
 * shows the announcement's title and time, and a tap opens its page (AnnounceClickListener).
 */
public class AnnounceViewHolder extends IndexedAdapter<GameAnnounceInfo> {
    /** The binder whose context opens the pages. */
    public final AnnounceInfoBinder host;

    public AnnounceViewHolder(int itemLayoutId, List<GameAnnounceInfo> announces, AnnounceInfoBinder host,
                              NestFullListView listView, GInformationFullInfo fullInfo) {
        super(itemLayoutId, announces);
        this.host = host;
    }

    @Override
    public void bindItem(int position, GameAnnounceInfo item, ViewHolder holder) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.time, item.getTime());
        holder.convertView.setOnClickListener(new AnnounceClickListener(this, item));
    }
}
