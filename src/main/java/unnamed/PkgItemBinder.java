package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GPkgFullInfo;
import com.fenrelor.wzgame.widget.nestlist.NestFullListView;

import java.util.Collection;

/**
 * Binds a game's gift packages (GPkgFullInfo) to binder_gdetail_pkg: the normal packages on top,
 * the charge packages below, each row built by PkgListAdapter. A row opens the package detail;
 * its claim button goes to {@link #pkgCallback}, which asks the presenter for a redeem code.
 */
public final class PkgItemBinder extends ViewHolderDelegate {

    /** Receives the id of a package whose claim button was tapped. */
    public interface PkgCallback {
        void onPkgClick(int pkgId);
    }

    public final Context context;
    public final PkgInnerPresenter presenter;
    public final PkgCallback pkgCallback;

    public PkgItemBinder(Context context, final PkgInnerPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        this.pkgCallback = new PkgCallback() {
            @Override
            public void onPkgClick(int pkgId) {
                presenter.requestPkgRedeemCode(pkgId);
            }
        };
    }

    @Override
    public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.binder_gdetail_pkg, parent, false);
        return new BViewHolder(view);
    }

    @Override
    public void bindViewHolder(BViewHolder holder, Object item) {
        GPkgFullInfo fullInfo = (GPkgFullInfo) item;
        Collection normalPkgList = fullInfo.getNormalPkgList();
        Collection chargePkgList = fullInfo.getChargePkgList();
        boolean hasNormal = normalPkgList != null && !normalPkgList.isEmpty();
        boolean hasCharge = chargePkgList != null && !chargePkgList.isEmpty();

        NestFullListView normalList = (NestFullListView) holder.findView(R.id.normal_pkg_container);
        if (hasNormal) {
            normalList.setAdapter(new PkgListAdapter(R.layout.item_game_pkg_list,
                    fullInfo.getNormalPkgList(), this, normalList, fullInfo));
        }
        holder.setVisible(R.id.pkg_group_top, hasNormal);

        NestFullListView chargeList = (NestFullListView) holder.findView(R.id.charge_pkg_container);
        if (hasCharge) {
            chargeList.setAdapter(new PkgListAdapter(R.layout.item_game_pkg_list,
                    fullInfo.getChargePkgList(), this, chargeList, fullInfo));
        }
        holder.setVisible(R.id.pkg_group_bottom, hasCharge);
        // The divider shows only when both lists have packages.
        holder.setVisible(R.id.pkg_divider, hasNormal && hasCharge);
    }
}
