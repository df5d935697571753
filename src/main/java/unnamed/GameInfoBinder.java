/*
 * Fills a game card's views from a GameInfo: name text, a discount label with a shrunk last
 * character, an icon image and a flow layout of category tags. bindGameInfo fixes the flag to
 * false, the max lines to 2 and the tag option to 0. updateGameInfoViewsWithDefaults replaces each
 * argument whose mask bit is set with its default, then calls updateGameInfoViews.
 * updateGameInfoViews skips any view passed as null.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.widget.flowlayout.TagFlowLayout;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GameInfoBinder {

    /**
     * Single shared instance; the class holds no other state.
     */
    public static final GameInfoBinder INSTANCE = new GameInfoBinder();

    /**
     * 用游戏数据更新视图
     *
     * @param gameInfo 游戏数据
     */
    public final void bindGameInfo(TextView textView, TextView textView2, SimpleDraweeView simpleDraweeView, TagFlowLayout tagFlowLayout, GameInfo gameInfo) {
        if (gameInfo != null) {
            updateGameInfoViews(textView, textView2, simpleDraweeView, false, tagFlowLayout, 2, 0, gameInfo);
        } else {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        }
    }

    /**
     * mask 中置位的参数改用默认值
     */
    public static void updateGameInfoViewsWithDefaults(GameInfoBinder binder, TextView textView, TextView textView2, SimpleDraweeView simpleDraweeView, boolean z, TagFlowLayout tagFlowLayout, int i, int i2, GameInfo gameInfo, int mask) {
        // Bits 1, 2, 4 and 0x10 null out the views, 8 forces z to false, 0x20 sets i to 2, and
        // 0x40 sets i2 to 0. For example, mask 0x21 drops textView and uses two tag lines.
        // gameInfo has no bit and is always passed through.
        binder.updateGameInfoViews((mask & 1) != 0 ? null : textView, (mask & 2) != 0 ? null : textView2,
                (mask & 4) != 0 ? null : simpleDraweeView, (mask & 8) != 0 ? false : z,
                (mask & 0x10) != 0 ? null : tagFlowLayout, (mask & 0x20) != 0 ? 2 : i,
                (mask & 0x40) != 0 ? 0 : i2, gameInfo);
    }

    /**
     * 更新视图中的游戏数据
     *
     * @param gameInfo    游戏数据
     */
    public final void updateGameInfoViews(TextView textView, TextView textView2, SimpleDraweeView simpleDraweeView, boolean z, TagFlowLayout tagFlowLayout, int i, int i2, GameInfo gameInfo) {
        if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        }
        if (textView != null) {
            textView.setText(gameInfo.getGameName());
        }
        if (textView2 != null) {
            // The discount string is formatted into the discount_min string resource before the
            // span is applied.
            SpannableString spannableString = new SpannableString(ResourceUtils.getString(R.string.discount_min, gameInfo.getDiscountByString()));
            // Shrinks only the last character to 70% size.
            spannableString.setSpan(new RelativeSizeSpan(0.7f), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(spannableString);
        }
        if (simpleDraweeView != null) {
            // z chooses showImage over loadImage; bindGameInfo always passes false, so it uses
            // loadImage.
            if (z) {
                ImageLoader.instance.showImage(gameInfo.getIconUrl(), simpleDraweeView);
            } else {
                ImageLoader.instance.loadImage(gameInfo.getIconUrl(), simpleDraweeView);
            }
        }
        if (tagFlowLayout != null) {
            // i sets the line limit and, when it equals 1, also gives TagAdapter a true flag; i2
            // is passed to TagAdapter unchanged.
            tagFlowLayout.setMaxLines(i);
            String gameCategory = gameInfo.getGameCategory();
            if ((true ^ StringsKt.isBlank(gameCategory))) {
                String[] delimiters = {","};
                // 全角逗号统一替换为半角逗号后再拆分
                if (StringsKt.contains(gameCategory, "\uff0c", false)) {
                    gameCategory = StringsKt.replace(gameCategory, "\uff0c", ",", false);
                }
                // The split has no limit and keeps empty pieces and spaces, so "a,,b" yields three
                // tags with an empty middle one.
                List<String> asList = StringsKt.split(gameCategory, delimiters, false, 0);
                Context context = tagFlowLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                tagFlowLayout.setAdapter(new TagAdapter(context, asList, i == 1, i2));
                return;
            }
            Context context2 = tagFlowLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // A blank category string gets an adapter built from XF.a instead of split tags.
            tagFlowLayout.setAdapter(new TagAdapter(context2, XF.a));
        }
    }
}
