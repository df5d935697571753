/*
 * Fills a game-list cell with data about a game server opening rather than a plain game.
 * bindService first hands the download info to the inherited download logic and replays its
 * current status onto the button. It then fills the name, discount, icon, the opening line and
 * either the introduction or the package count, and finally sets the click handler. Button
 * handling comes from GameViewHolder. bindService never sets downloadMode, so status updates
 * follow whatever value that field already holds.
 */
package com.fenrelor.wzgame.client.game.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.ServiceInfo;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DownloadInfo;
import unnamed.DownloadStatus;
import unnamed.ImageLoader;
import unnamed.ResourceUtils;
import unnamed.GameServerViewHolderBindContinuation;
import unnamed.TimeUtil;
import unnamed.ViewUtils;

public final class GameServerViewHolder extends GameViewHolder {
    /**
     * A null view is rejected by the inherited static check before the superclass constructor
     * runs.
     */
    public GameServerViewHolder(View view) {
        super(requireItemView(view));
    }

    public final void bindService(ServiceInfo serviceInfo, DownloadInfo downloadInfo) {
        if (serviceInfo == null) {
            Intrinsics.checkNotNullParameter(null, "service");
            throw null;
        }
        // Stored even when null, so a holder rebound without download info stops carrying the
        // previous row's download.
        setDownloadInfo(downloadInfo);
        // Replays the known status at once so the button reflects it without waiting for a later
        // status change. With no info or no status, the button keeps its prior state.
        if (!(downloadInfo == null || downloadInfo.downloadStatus == null)) {
            DownloadStatus downloadStatus = downloadInfo.downloadStatus;
            onStatusChanged(downloadStatus);
        }
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.game_name);
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        TextView textView2 = (TextView) view2.findViewById(R.id.game_discount);
        View view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view3.findViewById(R.id.game_icon);
        // Name, discount and icon are optional: each is skipped if the layout lacks it. The views
        // looked up further down are different, because their absence fails the non-null checks.
        if (textView != null) {
            textView.setText(serviceInfo.getGameName());
        }
        if (textView2 != null) {
            // The span covers only the final character at 70% size. An empty formatted string would
            // give a start index of -1.
            SpannableString spannableString = new SpannableString(ResourceUtils.getFormattedString(R.string.discount_min, serviceInfo.getDiscountByString()));
            // Shrinks the last character (the discount unit) of the text.
            spannableString.setSpan(new RelativeSizeSpan(0.7f), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(spannableString);
        }
        if (simpleDraweeView != null) {
            ImageLoader.INSTANCE.loadImage(serviceInfo.getIconUrl(), simpleDraweeView);
        }
        View view4 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        // new_server_info must be present in the layout, or the check below throws.
        TextView textView3 = (TextView) view4.findViewById(R.id.new_server_info);
        Intrinsics.checkNotNullExpressionValue(textView3, "itemView.new_server_info");
        String serviceIntroduction = serviceInfo.getServiceIntroduction();
        // Server time is in seconds. The clock part multiplies it by 1000 because the formatter
        // takes milliseconds, so 3600 s becomes 3,600,000 ms.
        long gameServiceTimeByLong = serviceInfo.getGameServiceTimeByLong();
        Object[] objArr = new Object[3];
        objArr[0] = serviceIntroduction;
        objArr[1] = TimeUtil.formatDayLabel(gameServiceTimeByLong);
        objArr[2] = TimeUtil.HOUR_MIN_TIME_FORMAT.format(Long.valueOf(((long) 1000) * gameServiceTimeByLong));
        // Joins the introduction, the day label and the clock time with single spaces. A null
        // introduction prints as the text "null", as String.format does for %s.
        String format = String.format("%s %s %s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView3.setText(format);
        // With no packages the short introduction is shown. Otherwise the package count is shown.
        // The hidden view is set INVISIBLE, not GONE, so it keeps its layout space.
        if (serviceInfo.getTotalPackage() == 0) {
            View view5 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            TextView textView4 = (TextView) view5.findViewById(R.id.game_desc);
            Intrinsics.checkNotNullExpressionValue(textView4, "itemView.game_desc");
            textView4.setText(serviceInfo.getGameShortIntroduction());
            View view6 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
            textView4 = (TextView) view6.findViewById(R.id.game_desc);
            Intrinsics.checkNotNullExpressionValue(textView4, "itemView.game_desc");
            textView4.setVisibility(View.VISIBLE);
            View view7 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view7, "itemView");
            TextView textView5 = (TextView) view7.findViewById(R.id.game_pkg_num);
            Intrinsics.checkNotNullExpressionValue(textView5, "itemView.game_pkg_num");
            textView5.setVisibility(View.INVISIBLE);
        } else {
            View view8 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view8, "itemView");
            TextView textView6 = (TextView) view8.findViewById(R.id.game_pkg_num);
            Intrinsics.checkNotNullExpressionValue(textView6, "itemView.game_pkg_num");
            // The package count is passed as an Integer to pkg_num_hint. For example, 3 packages
            // fills the format with 3.
            textView6.setText(ResourceUtils.getFormattedString(R.string.pkg_num_hint, Integer.valueOf(serviceInfo.getTotalPackage())));
            view8 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view8, "itemView");
            TextView textView7 = (TextView) view8.findViewById(R.id.game_desc);
            Intrinsics.checkNotNullExpressionValue(textView7, "itemView.game_desc");
            textView7.setVisibility(View.INVISIBLE);
            view8 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view8, "itemView");
            TextView textView8 = (TextView) view8.findViewById(R.id.game_pkg_num);
            Intrinsics.checkNotNullExpressionValue(textView8, "itemView.game_pkg_num");
            textView8.setVisibility(View.VISIBLE);
        }
        View view9 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view9, "itemView");
        // Set last, after all views are filled. It is replaced on every bind, so the handler
        // carries this row's service.
        ViewUtils.setOnClickListener(view9, new GameServerViewHolderBindContinuation(this, serviceInfo, null));
    }
}
