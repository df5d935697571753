/*
 * Binds a GInformationFullInfo item into a row that holds two nested announcement lists, a normal
 * list and an extra list, each filled through its own adapter. createViewHolder inflates the
 * binder_ginformation_full layout, and bindViewHolder then looks up the list containers and groups
 * by id inside that holder. Each list section is shown only when its collection is non-null and
 * non-empty. The binder passes itself, the target list view and the whole item to each adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GInformationFullInfo;
import com.fenrelor.wzgame.widget.nestlist.NestFullListView;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class AnnounceInfoBinder extends ViewHolderDelegate {
    public final Context context;

    /**
     * A null context makes Intrinsics.checkNotNullParameter throw a NullPointerException naming
     * the parameter, so the throw null after it is never reached.
     */
    public AnnounceInfoBinder(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
    }

    @Override
    public void bindViewHolder(BViewHolder bViewHolder, Object obj) {
        // The cast runs before the null checks; a null obj casts without error and is then
        // rejected below.
        GInformationFullInfo gInformationFullInfo = (GInformationFullInfo) obj;
        if (bViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        if (gInformationFullInfo == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        NestFullListView normalList = (NestFullListView) bViewHolder.findView(R.id.norma_announce_container);
        // An adapter is set for any non-null list, even an empty one; an empty list still ends up
        // hidden by the visibility step that follows.
        if (gInformationFullInfo.getNormalAnnounceInfo() != null) {
            Intrinsics.checkExpressionValueIsNotNull(normalList, "normalList");
            normalList.setAdapter(
                    new AnnounceViewHolder(R.layout.item_game_detail_announce,
                            gInformationFullInfo.getNormalAnnounceInfo(), this, normalList,
                            gInformationFullInfo));
        }
        Collection normalAnnounceInfo = gInformationFullInfo.getNormalAnnounceInfo();
        boolean z = false;
        // Null and empty both hide the top group, so only a list with at least one entry shows it.
        bViewHolder.setVisible(R.id.announce_group_top, !(normalAnnounceInfo == null || normalAnnounceInfo.isEmpty()));
        NestFullListView exList = (NestFullListView) bViewHolder.findView(R.id.ex_announce_container);
        if (gInformationFullInfo.getExAnnounceInfo() != null) {
            Intrinsics.checkExpressionValueIsNotNull(exList, "exList");
            exList.setAdapter(
                    new ExAnnounceListAdapter(R.layout.item_game_detail_announce,
                            gInformationFullInfo.getExAnnounceInfo(), this, exList,
                            gInformationFullInfo));
        }
        Collection exAnnounceInfo = gInformationFullInfo.getExAnnounceInfo();
        bViewHolder.setVisible(R.id.announce_group_bottom, !(exAnnounceInfo == null || exAnnounceInfo.isEmpty()));
        // the divider shows only when both lists have items
        Collection exAnnounceInfo1 = gInformationFullInfo.getExAnnounceInfo();
        if (exAnnounceInfo1 != null && !exAnnounceInfo1.isEmpty()) {
            Collection normalAnnounceInfo1 = gInformationFullInfo.getNormalAnnounceInfo();
            if (normalAnnounceInfo1 != null && !normalAnnounceInfo1.isEmpty()) {
                z = true;
            }
        }
        // Example: two normal items and zero extra items leave z false, so the divider stays
        // hidden while the top group shows.
        bViewHolder.setVisible(R.id.normal_divider, z);
    }

    @Override
    public BViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else if (viewGroup != null) {
            // Passing false means the parent only supplies layout params, and the inflated root is
            // returned without being attached to it.
            return new BViewHolder(layoutInflater.inflate(R.layout.binder_ginformation_full, viewGroup, false));
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }
}
