/*
 * Delegate for the game-name search list. It inflates item_game_search_select rows, shows each
 * GameNameSelectInfo's game name and attaches a GameSearchSelectAction click handler that gets
 * this delegate and the bound item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameNameSelectInfo;

/**
 * 游戏名称搜索结果列表Adapter
 */
public final class GameNameSearchAdapter extends ViewHolderDelegate {

  public final Context context;

  @Override
  public void bindViewHolder(BViewHolder holder, Object o) {
    GameNameSelectInfo item = (GameNameSelectInfo) o;
    View itemView = holder.itemView;
    TextView textView = (TextView) itemView.findViewById(R.id.game_name);
    textView.setText(item.getGameName());
    // The handler is replaced on every bind, so a recycled row always acts on its current item.
    ViewUtils.onClick(holder.itemView, new GameSearchSelectAction(this, item, null));
  }

  @Override
  public BViewHolder createViewHolder(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false because the list attaches the row itself; the parent is still passed
    // so the layout params resolve.
    View itemView = inflater.inflate(R.layout.item_game_search_select, parent, false);
    return new BViewHolder(itemView);
  }

  public GameNameSearchAdapter(Context context) {
    super();
    this.context = context;
  }
}
