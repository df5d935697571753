/*
 * Binds rows of redeem-code packages. A row shows the game icon, name, code and expiry date, and
 * is hidden when the package has no code. It also wires a click on the whole row and a copy button
 * that gets its own listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game38.R;
import com.fenrelor.wzgame.client.model.GamePkgInfo;

import org.jetbrains.annotations.NotNull;

public final class PkgInfoBinder extends ViewHolderDelegate {

    @NotNull
    @Override
    public BViewHolder createViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View view = inflater.inflate(com.fenrelor.game.R.layout.item_pkg, parent, false);
        return new BViewHolder(view);
    }

    @Override
    public void bindViewHolder(@NotNull BViewHolder holder, @NotNull Object item) {
        GamePkgInfo item_ = (GamePkgInfo) item;

        // Without a redeem code the row is hidden and nothing else is bound, so the remaining
        // views keep their previous values.
        if (item_.getRedeemCode() == null) {
            holder.setItemVisible(false);
            return;
        }

        // Visibility is restored explicitly because a reused holder may have been hidden by an
        // earlier item.
        holder.setItemVisible(true);

        ImageLoader.INSTANCE.loadImage(item_.getIconUrl(),
                (SimpleDraweeView) holder.findView(R.id.game_icon));

        holder.setText2(R.id.game_name, item_.getGameName());

        holder.setText2(com.fenrelor.game.R.id.redeem_code, item_.getRedeemCode());

        try {
            // expTime is parsed as a decimal long before formatting, so a null or non-numeric
            // value throws and leads to the catch.
            holder.setText2(com.fenrelor.game.R.id.due_time, ResourceUtils
                    .getFormattedString(com.fenrelor.game.R.string.dead_line_hint_v2,
                            TimeUtil.formatDate(Long.parseLong(item_.getExpTime()))));
        } catch (Exception localException) {
            // An expiry time that cannot be parsed clears the due time.
            holder.setText2(com.fenrelor.game.R.id.due_time, "");
        }

        // The row click and the copy button each get their own handler, built around this package.
        ViewUtils.onClick(holder.itemView, new MinePkgClickCoroutine(holder, item_, null));
        holder.setOnClickListener2(com.fenrelor.game.R.id.copy, new RedeemCodeClickListener(item_));
    }
}
