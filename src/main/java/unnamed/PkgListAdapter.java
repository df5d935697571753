/*
 * Binds one GamePkgInfo record into a row through the ViewHolder. It wires the row and
 * claim-button clicks to the given PkgItemBinder through PkgClickListener, and shows claim state,
 * limit amounts, title, a stock hint and a date line.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.game38.R;
import com.fenrelor.wzgame.client.model.GPkgFullInfo;
import com.fenrelor.wzgame.client.model.GamePkgInfo;
import com.fenrelor.wzgame.widget.nestlist.NestFullListView;

import java.util.List;

public final class PkgListAdapter extends IndexedAdapter {
    public final PkgItemBinder listener;

    @Override
    public void bindItem(int position, Object item, ViewHolder holder) {
        GamePkgInfo pkgInfo = (GamePkgInfo) item;
        if (pkgInfo == null) {
            throw new NullPointerException("pkgInfo");
        } else if (holder == null) {
            throw new NullPointerException("holder");
        } else {
            // The whole row and the unclaimed claim button both use PkgClickListener, told apart
            // by modes 0 and 1, with this adapter and the record.
            holder.setOnClickListener3(R.id.item, new PkgClickListener(0, this, pkgInfo));
            // An already-claimed package gets the claimed label and the shared
            // AlreadyReceivedClickListener instead of a claim action.
            if (pkgInfo.didReceived()) {
                holder.setText3(com.fenrelor.game.R.id.get, ResourceUtils.getString(com.fenrelor.game.R.string.receivce_already));
                holder.setOnClickListener3(com.fenrelor.game.R.id.get, AlreadyReceivedClickListener.INSTANCE);
            } else {
                holder.setText3(com.fenrelor.game.R.id.get, ResourceUtils.getString(com.fenrelor.game.R.string.receivce));
                holder.setOnClickListener3(com.fenrelor.game.R.id.get, new PkgClickListener(1, this, pkgInfo));
            }

            holder.setText3(com.fenrelor.game.R.id.limit_charge, ResourceUtils.getFormattedString(com.fenrelor.game.R.string.pkg_limit_hint, pkgInfo.getPackageAmountsByString()));
            holder.findView(com.fenrelor.game.R.id.limit_charge).setVisibility(View.VISIBLE);
            holder.setText3(com.fenrelor.core.R.id.title, pkgInfo.getPkgName());
            View view = holder.findView(com.fenrelor.game.R.id.remain);
            TextView remainView = (TextView) view;
            int remain = pkgInfo.getPackageRemain();
            int total = pkgInfo.getPackageTotal();
            // For total 0 this division yields NaN or Infinity rather than throwing, and the first
            // branch below handles that case. For 4 of 10 left, the ratio is 0.4, which is above
            // 0.3, so the hint is "充足". For 3 of 10 left, the ratio is exactly 0.3, which does not
            // pass the strict test, so the hint is "紧张".
            float ratio = (float)remain / (float)total;
            // The checks run in order. A total of 0 or less gives "无礼包", then 0 remaining gives
            // "已领完", and only then does the ratio decide.
            String hint = total<=0?"无礼包": (remain == 0) ? "已领完": ratio > 0.3F ? "充足" : "紧张";
            remainView.setText(ResourceUtils.getFormattedString(com.fenrelor.game.R.string.pkg_remain_hint, hint));
            try {
                // Limit-charge packages show a start–end window built from two millisecond
                // strings. Other packages show a single expiry. Long.parseLong throws on null or
                // non-numeric text, which the catch below absorbs.
                if (pkgInfo.isLimitChargePkg()) {
                    holder.setText3(com.fenrelor.game.R.id.due_time, ResourceUtils.getFormattedString(com.fenrelor.game.R.string.charge_duration_time_hint, TimeUtil.formatDate(Long.parseLong(pkgInfo.getRecLimitStartTime())), TimeUtil.formatDate(Long.parseLong(pkgInfo.getRecLimitEndTime()))));
                } else {
                    holder.setText3(com.fenrelor.game.R.id.due_time, ResourceUtils.getFormattedString(com.fenrelor.game.R.string.dead_line_hint, TimeUtil.formatDate(Long.parseLong(pkgInfo.getExpTime()))));
                }
            } catch (Exception e) {
                // invalid timestamps leave the due time unset
            }

        }
    }

    /**
     * Only the layout id and records go to the base adapter. The binder is kept for the click
     * listeners created in bindItem.
     */
    public PkgListAdapter(int itemViewId, List records, PkgItemBinder listener, NestFullListView nestFullListView, GPkgFullInfo fullInfo) {
        super(itemViewId, records);
        this.listener = listener;
    }
}
