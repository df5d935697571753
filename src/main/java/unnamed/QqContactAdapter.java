/*
 * Binds contact entries into the refuse-login fragment's list. Each row shows the entry's name
 * followed by a colon, the value of getQQ, and a button whose click runs a coroutine object built
 * from this adapter and the entry. Every bind looks the three views up again from the holder's
 * root view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.mine.RefuseLoginFragment;
import com.fenrelor.wzgame.client.model.MerchantInfo;
import com.fenrelor.wzgame.client.model.QQInfo;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QqContactAdapter extends IndexedAdapter {
    public final RefuseLoginFragment fragment;

    public QqContactAdapter(RefuseLoginFragment fragment, MerchantInfo merchantInfo, int layoutResId, List list) {
        super(layoutResId, list);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(int groupPosition, Object data, ViewHolder holder) {
        // The cast runs before the null check: an item of another type throws ClassCastException,
        // and a null item reaches the check and throws NullPointerException.
        QQInfo qq = (QQInfo)data;
        if (qq == null) {
            Intrinsics.checkNotNullParameter(null, "qq");
            throw null;
        } else if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            // Every findViewById result is checked against null, so a layout missing one of these
            // ids fails during binding rather than on a later click.
            View hintRoot = holder.root;
            Intrinsics.checkExpressionValueIsNotNull(hintRoot, "holder.convertView");
            TextView hintView = (TextView)hintRoot.findViewById(R.id.hint);
            Intrinsics.checkExpressionValueIsNotNull(hintView, "holder.convertView.hint");
            hintView.setText(qq.getName() + "\uff1a");
            View contentRoot = holder.root;
            Intrinsics.checkExpressionValueIsNotNull(contentRoot, "holder.convertView");
            TextView contentView = (TextView)contentRoot.findViewById(R.id.content_qq);
            Intrinsics.checkExpressionValueIsNotNull(contentView, "holder.convertView.content_qq");
            contentView.setText(qq.getQQ());
            View buttonRoot = holder.root;
            Intrinsics.checkExpressionValueIsNotNull(buttonRoot, "holder.convertView");
            RoundTextView contactButton = (RoundTextView)buttonRoot.findViewById(R.id.contact_btn);
            Intrinsics.checkExpressionValueIsNotNull(contactButton, "holder.convertView.contact_btn");
            // A new click handler is made on each bind and tied to this row's entry, so a recycled
            // row acts on the entry it was last bound to.
            ViewUtils.setOnClick(contactButton, new OpenQqChatCoroutine2(this, qq, null));
        }
    }
}
