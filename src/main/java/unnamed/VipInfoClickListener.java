package unnamed;

import android.view.View;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.wzgame.widget.dialog.GameVipDialogFragment;

import java.util.List;

/**
 * On click, records the detail-more tracking event through the host binder. It then shows a new
 * GameVipDialogFragment holding the VIP info list, without a tag.
 */
public final class VipInfoClickListener implements View.OnClickListener {
    public final List gameVipInfoList;
    public final GameDetailOthersBinder fragmentHost;

    @Override
    public final void onClick(View it) {
        fragmentHost.trackDetailMoreClick();
        GameVipDialogFragment gameVipDialogFragment = new GameVipDialogFragment();
        gameVipDialogFragment.setVipInfoList(this.gameVipInfoList);
        // Using the host fragment's child fragment manager ties the dialog to that fragment's
        // lifecycle.
        gameVipDialogFragment.show(this.fragmentHost.fragment.getChildFragmentManager(), null);
    }

    public VipInfoClickListener(List gameVipInfoList, GameDetailOthersBinder fragmentHost, BViewHolder holder) {
        super();
        this.gameVipInfoList = gameVipInfoList;
        this.fragmentHost = fragmentHost;
    }
}
