/*
 * On each click, passes the clicked view's context and the package's redeem code to
 * LoadingDialogUtil.copyToClipboard.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.fenrelor.wzgame.client.model.GamePkgInfo;

public final class RedeemCodeClickListener implements View.OnClickListener {
    public final GamePkgInfo info;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        LoadingDialogUtil.copyToClipboard(it.getContext(), info.getRedeemCode());
    }

    public RedeemCodeClickListener(GamePkgInfo info) {
        this.info = info;
    }
}
