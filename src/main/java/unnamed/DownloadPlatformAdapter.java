/*
 * Binds one row of the download platform dialog: title, a discount hint, an icon and a name, then
 * download state through the dialog's presenter. The hint depends on whether the platform has a
 * recharge duration. The icon and name depend on whether isTTwanPlusPlatform is set. The three
 * callbacks created at the end each receive this adapter, so they reach the same fragment.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.core.R;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadPlatformAdapter extends IndexedAdapter {
    /**
     * The owning dialog; it supplies the Context for loading the bundled icon and the presenter
     * that binds download state.
     */
    public final GameDownloadSelectDialogFragment fragment;

    public DownloadPlatformAdapter(GamePlatformInfoList gamePlatformInfoList, int i, List list, GameDownloadSelectDialogFragment gameDownloadSelectDialogFragment) {
        super(i, list);
        this.fragment = gameDownloadSelectDialogFragment;
    }

    @Override
    public void bindItem(int i, Object item, ViewHolder viewHolder) {
        GamePlatformInfo gamePlatformInfo = (GamePlatformInfo) item;
        // A null item or holder fails the Kotlin parameter check, which throws before the
        // following throw null is reached.
        if (gamePlatformInfo == null) {
            Intrinsics.checkParameterIsNotNull(null, "info");
            throw null;
        } else if (viewHolder != null) {
            boolean isTTwanPlusPlatform = gamePlatformInfo.isTTwanPlusPlatform();
            viewHolder.setText(R.id.title, gamePlatformInfo.getGameName());
            // A zero duration hides the qa image and formats its hint with two arguments, discount
            // and original discount. Any other duration shows the image and puts the duration in
            // hours between them, so the two string resources expect different argument lists.
            if (gamePlatformInfo.getRechargeDurationMillis() == 0) {
                View convertView = viewHolder.convertView;
                Intrinsics.checkExpressionValueIsNotNull(convertView, "holder.convertView");
                ImageView imageView = (ImageView) convertView.findViewById(com.fenrelor.game.R.id.qa);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.convertView.qa");
                imageView.setVisibility(View.GONE);
                viewHolder.setText(com.fenrelor.game38.R.id.desc, Html.fromHtml(ResourceUtils.getFormattedString(com.fenrelor.game.R.string.discount_origin_recharge_hint_origin, gamePlatformInfo.getDiscount(), gamePlatformInfo.getDiscountOrigin())));
            } else {
                View convertView = viewHolder.convertView;
                Intrinsics.checkExpressionValueIsNotNull(convertView, "holder.convertView");
                ImageView imageView2 = (ImageView) convertView.findViewById(com.fenrelor.game.R.id.qa);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "holder.convertView.qa");
                imageView2.setVisibility(View.VISIBLE);
                View convertView2 = viewHolder.convertView;
                Intrinsics.checkExpressionValueIsNotNull(convertView2, "holder.convertView");
                ImageView imageView3 = (ImageView) convertView2.findViewById(com.fenrelor.game.R.id.qa);
                Intrinsics.checkExpressionValueIsNotNull(imageView3, "holder.convertView.qa");
                // The coroutine is launched on the qa image view and receives both the holder and
                // the item being bound.
                ViewUtils.launch(imageView3, new PlatformTipCoroutine(viewHolder, gamePlatformInfo, null));
                viewHolder.setText(com.fenrelor.game38.R.id.desc, Html.fromHtml(ResourceUtils.getFormattedString(com.fenrelor.game.R.string.discount_origin_recharge_hint, gamePlatformInfo.getDiscount(), Long.valueOf(TimeUtil.toHours(gamePlatformInfo.getRechargeDurationMillis())), gamePlatformInfo.getDiscountOrigin())));
            }
            if (isTTwanPlusPlatform) {
                ImageLoader instance = ImageLoader.instance;
                // requireContext throws when the fragment is not attached, so binding must only
                // happen while the dialog is attached.
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                View view = viewHolder.getView(R.id.icon);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.getView(R.id.icon)");
                instance.loadResource(requireContext, com.fenrelor.game.R.mipmap.tt_icon, (SimpleDraweeView) view);
                viewHolder.setText(com.fenrelor.game38.R.id.name, ResourceUtils.getString(com.fenrelor.game.R.string.tt_wan_plus));
            } else {
                // Other platforms load their icon from the item's URL and show the item's platform
                // name.
                String platformIconUrl = gamePlatformInfo.getPlatformIconUrl();
                ImageLoader instance2 = ImageLoader.instance;
                View view2 = viewHolder.getView(R.id.icon);
                Intrinsics.checkExpressionValueIsNotNull(view2, "holder.getView(R.id.icon)");
                instance2.loadUrl(platformIconUrl, (SimpleDraweeView) view2);
                viewHolder.setText(com.fenrelor.game38.R.id.name, gamePlatformInfo.getGamePlatform());
            }
            // Runs last for every row, after text and icon are set, so a recycled holder has
            // download state bound to its current item.
            this.fragment.getPresenter().bindDownloadState(viewHolder, gamePlatformInfo, new DownloadActionCallback(this), new DownloadStateUpdater(this), new DownloadCompleteCallback(this));
        } else {
            Intrinsics.checkParameterIsNotNull(null, "holder");
            throw null;
        }
    }
}
