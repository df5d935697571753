package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameInfoList;
import kotlin.jvm.internal.Intrinsics;

/**
 * The result row of the charge search page (SearchGamePlatformSelectFragment): one line
 * (item_game_search_select) per game found. Tapping a game asks for its platforms through
 * PlatformSelectClickListener; the fragment then offers them in the charge-select dialog.
 */
public final class SearchGameBinder extends ViewHolderDelegate<GameInfoList, BViewHolder> {
    public final Context context;
    public final PlatformPresenter platformPresenter;
    /** The row last bound, whose window the keyboard is closed from. */
    private View boundView;

    public SearchGameBinder(Context context, PlatformPresenter platformPresenter) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (platformPresenter == null) {
            Intrinsics.checkNotNullParameter(null, "presenter");
            throw null;
        }
        this.context = context;
        this.platformPresenter = platformPresenter;
    }

    @Override
    public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout list = new LinearLayout(parent.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BViewHolder(list);
    }

    @Override
    public void bindViewHolder(BViewHolder holder, GameInfoList item) {
        LinearLayout list = (LinearLayout) holder.itemView;
        boundView = list;
        // A new search replaces the rows of the previous one.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (GameInfo gameInfo : item.getGameInfoList()) {
            View row = inflater.inflate(R.layout.item_game_search_select, list, false);
            ((TextView) row.findViewById(R.id.game_name)).setText(gameInfo.getGameName());
            row.setOnClickListener(new PlatformSelectClickListener(this, gameInfo));
            list.addView(row);
        }
    }

    /** Closes the soft keyboard over the results once a game is picked. */
    public final void dismissPopup() {
        if (boundView != null) {
            LoadingDialogUtil.hideSoftInput(context, boundView);
        }
    }
}
