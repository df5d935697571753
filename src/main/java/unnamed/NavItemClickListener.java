/*
 * Handles clicks on one navigation bar item. It records the icon click for its position, then asks
 * the holder's adapter to perform the item's jump with the clicked view's context.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.fenrelor.wzgame.client.game.adapter.NavAdapter;
import com.fenrelor.wzgame.client.model.BarInfo;

public final class NavItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        holder.reportIconClick(position);
        // The Kotlin checks require the clicked view and its context to be non-null before the
        // jump is handled.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Context context = it.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
        holder.getAdapter().handleJump(context, position, info);
    }

    public NavItemClickListener(NavAdapter.ViewHolder holder, int position, BarInfo info) {
        this.holder = holder;
        this.position = position;
        this.info = info;
    }

    public final NavAdapter.ViewHolder holder;

    public final BarInfo info;

    public final int position;
}
