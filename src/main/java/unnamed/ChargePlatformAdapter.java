/*
 * Binds one row of the charge-platform selection list per GamePlatformInfo. The charge button text
 * comes from the fragment's message. The description uses one of two discount hints, chosen by
 * whether the recharge duration is zero, and a tip image is hidden or shown with a click handler
 * to match. Icon and name come from bundled resources for the TT platform and from the info's icon
 * URL and platform name otherwise. The adapter keeps the select listener and the fragment for use
 * during binding.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game38.R;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.widget.dialog.GameChargeSelectDialogFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChargePlatformAdapter extends IndexedAdapter {
    public final GameChargeSelectDialogFragment.OnPlatformSelectListener listener;
    public final GameChargeSelectDialogFragment fragment;

    public ChargePlatformAdapter(GamePlatformInfoList dataSource, int itemLayoutResId, List list, GameChargeSelectDialogFragment.OnPlatformSelectListener onPlatformSelectListener, GameChargeSelectDialogFragment gameChargeSelectDialogFragment) {
        // Only the layout id and list go to IndexedAdapter; binding reads the listener and
        // fragment kept below.
        super(itemLayoutResId, list);
        this.listener = onPlatformSelectListener;
        this.fragment = gameChargeSelectDialogFragment;
    }

    @Override
    public void bindItem(int viewType, Object item, ViewHolder holder) {
        // The item is cast to GamePlatformInfo. A null item or holder fails at
        // Intrinsics.checkNotNullParameter before any view is touched.
        GamePlatformInfo gamePlatformInfo = (GamePlatformInfo) item;
        if (gamePlatformInfo == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // When the fragment's message is null, the charge view's text is not set here, so it keeps
        // whatever it already showed.
        String message = GameChargeSelectDialogFragment.access$getMessage$p(this.fragment);
        if (message != null) {
            holder.setText(R.id.charge, message);
        }
        // Computed once and used both for the charge click listener and for the icon and name
        // choice at the end.
        boolean isTT = gamePlatformInfo.isTTwanPlusPlatform();
        // A zero duration picks the hint with two arguments (discount, original discount). Any
        // other value picks the hint with three arguments, where the hours sit between the two
        // discounts.
        if (gamePlatformInfo.getRechargeDurationMillis() == 0) {
            View view = holder.convertView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.convertView");
            ImageView imageView = (ImageView)view.findViewById(com.fenrelor.game.R.id.qa);
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.convertView.qa");
            // Both branches set visibility, so a reused row never keeps the
            // previous item's state.
            imageView.setVisibility(View.GONE);
            holder.setSpannedText(R.id.desc, Html.fromHtml(ResourceUtils.getFormattedString(com.fenrelor.game.R.string.discount_origin_recharge_hint_origin, new Object[]{gamePlatformInfo.getDiscount(), gamePlatformInfo.getDiscountOrigin()})));
        } else {
            View view2 = holder.convertView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.convertView");
            ImageView imageView2 = (ImageView)view2.findViewById(com.fenrelor.game.R.id.qa);
            Intrinsics.checkNotNullExpressionValue(imageView2, "holder.convertView.qa");
            imageView2.setVisibility(View.VISIBLE);
            View view3 = holder.convertView;
            Intrinsics.checkNotNullExpressionValue(view3, "holder.convertView");
            ImageView imageView3 = (ImageView)view3.findViewById(com.fenrelor.game.R.id.qa);
            Intrinsics.checkNotNullExpressionValue(imageView3, "holder.convertView.qa");
            // The tip handler gets the holder and this row's info, with null as its third
            // argument.
            ViewUtils.setOnClickListener(imageView3, new PlatformTipCoroutine(holder, gamePlatformInfo, null));
            // The millisecond duration is converted by TimeUtil.toHours and boxed as a Long for
            // the middle format slot.
            holder.setSpannedText(R.id.desc, Html.fromHtml(ResourceUtils.getFormattedString(com.fenrelor.game.R.string.discount_origin_recharge_hint, new Object[]{gamePlatformInfo.getDiscount(), Long.valueOf(TimeUtil.toHours(gamePlatformInfo.getRechargeDurationMillis())), gamePlatformInfo.getDiscountOrigin()})));
        }
        // Built on every bind with this adapter, the TT flag and the current info, so a click uses
        // the item now shown in the row.
        holder.setOnClickListener(R.id.charge, new PlatformClickListener(this, isTT, gamePlatformInfo));
        holder.setText(com.fenrelor.core.R.id.title, gamePlatformInfo.getGameName());
        // TT rows show the bundled tt_icon mipmap and the tt_wan_plus string, then return early so
        // the URL icon and platform name below are never applied.
        if (isTT) {
            ImageLoader instance3 = ImageLoader.instance;
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            View findView = holder.getView(com.fenrelor.core.R.id.icon);
            Intrinsics.checkNotNullExpressionValue(findView, "holder.getView(R.id.icon)");
            instance3.display(requireContext, com.fenrelor.game.R.mipmap.tt_icon, (SimpleDraweeView)findView);
            holder.setText(R.id.name, ResourceUtils.getString(com.fenrelor.game.R.string.tt_wan_plus));
            return;
        }
        // Rows for other platforms load the icon from the platform icon URL and show the platform
        // name.
        ImageLoader instance3 = ImageLoader.instance;
        String platformIconUrl = gamePlatformInfo.getPlatformIconUrl();
        View view4 = holder.getView(com.fenrelor.core.R.id.icon);
        Intrinsics.checkNotNullExpressionValue(view4, "holder.getView(R.id.icon)");
        instance3.displayUrl(platformIconUrl, (SimpleDraweeView)view4);
        holder.setText(R.id.name, gamePlatformInfo.getGamePlatform());
    }
}
