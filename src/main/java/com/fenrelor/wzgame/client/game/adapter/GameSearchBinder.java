/*
 * Renders one search-page item that holds a grid of recommended games. createViewHolder inflates
 * the item and wires its inner RecyclerView to the one RecommAdapter this binder owns.
 * bindViewHolder pushes the item's game list into that adapter and refreshes it. Every holder this
 * binder creates shares that adapter, so each bind replaces the list they all show. Inside the
 * adapter, each cell gets its icon, its name and a click handler built from the binder, the
 * adapter, the cell position and its game.
 */
package com.fenrelor.wzgame.client.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.core.widget.recycler.GridSpacingItemDecoration;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameInfoList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.CollectionUtils;
import unnamed.ImageLoader;
import unnamed.RecommAdapterBindCoroutine;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

public final class GameSearchBinder extends ViewHolderDelegate<GameInfoList, BViewHolder> {
    /**
     * Created once with the binder and attached to the inner list of every holder created here.
     * Its contents change only through bindViewHolder.
     */
    public final RecommAdapter adapter;
    public final Context context;

    /**
     * A null context is rejected through Kotlin's parameter null check before any field is set.
     */
    public GameSearchBinder(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
        this.adapter = new RecommAdapter();
    }

    @Override
    public void bindViewHolder(BViewHolder holder, GameInfoList list) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        // Only the first five recommended games are shown.
        this.adapter.setGameInfoList(CollectionUtils.take(list.getGameInfoList(), 5));
        // A full refresh is used because setGameInfoList swaps the whole list reference, so the
        // adapter has no per-item change information.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public BViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else if (viewGroup != null) {
            // attachToRoot is false so the RecyclerView can add the view itself. The inflated
            // layout must contain game_recomm_list, which the non-null check below enforces.
            BViewHolder baseHolder = new BViewHolder(layoutInflater.inflate(R.layout.item_game_search_recomm, viewGroup, false));
            RecyclerView recyclerView = (RecyclerView) baseHolder.getView(R.id.game_recomm_list);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
            // Five columns match the limit of five games in bindViewHolder, so a full list fills
            // exactly one row. With three games, the row has two empty cells.
            recyclerView.setLayoutManager(new GridLayoutManager(viewGroup.getContext(), 5));
            // The 20 dp spacing is converted to pixels for the parent's display and spread over
            // the same five columns as the layout manager.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, ViewUtils.dpToPx(viewGroup, 20.0F), false));
            recyclerView.setAdapter(this.adapter);
            return baseHolder;
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    /**
     * A non-static inner class, so cell click handlers can reach the enclosing binder. It holds
     * the list given by setGameInfoList and inflates one game_item_nail cell per game.
     */
    public final class RecommAdapter extends RecyclerView.Adapter<BViewHolder> {
        /**
         * Stays null until the first setGameInfoList call. getItemCount and onBindViewHolder both
         * treat null as an empty list.
         */
        public List<GameInfo> gameInfoList;

        /**
         * Records a search-page event whose extra names the icon slot. Positions 0 to 4 map to the
         * Icon1 to Icon5 click strings, and any other position records nothing. For example,
         * position 2 records Main_Search_Icon3_Click.
         */
        public final void trackIconClick(int position) {
            String string;
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        if (position != 3) {
                            if (position == 4) {
                                string = ResourceUtils.getString(R.string.Search_Page);
                                SimpleCacheHelper.recordEventWithExtra(string, ResourceUtils.getString(R.string.Main_Search_Icon5_Click));
                            }
                            return;
                        }
                        string = ResourceUtils.getString(R.string.Search_Page);
                        SimpleCacheHelper.recordEventWithExtra(string, ResourceUtils.getString(R.string.Main_Search_Icon4_Click));
                        return;
                    }
                    string = ResourceUtils.getString(R.string.Search_Page);
                    SimpleCacheHelper.recordEventWithExtra(string, ResourceUtils.getString(R.string.Main_Search_Icon3_Click));
                    return;
                }
                string = ResourceUtils.getString(R.string.Search_Page);
                SimpleCacheHelper.recordEventWithExtra(string, ResourceUtils.getString(R.string.Main_Search_Icon2_Click));
                return;
            }
            string = ResourceUtils.getString(R.string.Search_Page);
            SimpleCacheHelper.recordEventWithExtra(string, ResourceUtils.getString(R.string.Main_Search_Icon1_Click));
        }

        /**
         * Stores the given list reference as it is. The caller must trigger a refresh afterwards,
         * as bindViewHolder does with notifyDataSetChanged.
         */
        public final void setGameInfoList(List<GameInfo> list) {
            if (list != null) {
                this.gameInfoList = list;
            } else {
                Intrinsics.checkNotNullParameter(null, "gameInfoList");
                throw null;
            }
        }

        @Override
        public int getItemCount() {
            List list = this.gameInfoList;
            // Before any list is set this returns zero, so an unbound adapter draws no cells.
            return list != null ? list.size() : 0;
        }

        @Override
        public BViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewGroup != null) {
                BViewHolder baseHolder = new BViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.game_item_nail, viewGroup, false));
                return baseHolder;
            }
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }

        @Override
        public void onBindViewHolder(BViewHolder baseHolder, int position) {
            if (baseHolder != null) {
                List list = this.gameInfoList;
                if (list != null) {
                    // RecyclerView passes a position below getItemCount, so this index is always
                    // within the current list.
                    GameInfo gameInfo = (GameInfo) list.get(position);
                    ImageLoader.INSTANCE.loadImage(gameInfo.getIconUrl(), (SimpleDraweeView) baseHolder.getView(com.fenrelor.game38.R.id.game_icon));
                    baseHolder.setText2(com.fenrelor.game38.R.id.game_name, gameInfo.getGameName());
                    View view = baseHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                    // A new handler is made on each bind with this cell's position and game, so a
                    // recycled cell reports the game it shows now.
                    ViewUtils.setOnClickListener(view, new RecommAdapterBindCoroutine(GameSearchBinder.this, this, position, gameInfo, null));
                }
                return;
            }
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }
}
