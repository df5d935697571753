/*
 * Binds each QQInfo row of the contact-service list: a label of the name plus a full-width colon,
 * the QQ number, and a contact button that starts OpenQqChatCoroutine. The owning
 * ContactServiceDialog is kept on the adapter, and the adapter is passed to that coroutine.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.QQInfo;
import com.fenrelor.wzgame.widget.dialog.ContactServiceDialog;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContactQqAdapter extends IndexedAdapter {
    public final ContactServiceDialog dialog;

    public ContactQqAdapter(ContactServiceDialog contactServiceDialog, int i, List list) {
        super(i, list);
        this.dialog = contactServiceDialog;
    }

    @Override
    public void bindItem(int i, Object obj, ViewHolder viewHolder) {
        QQInfo qq = (QQInfo) obj;
        // For a null item or holder, checkNotNullParameter throws a NullPointerException naming
        // it, so the bare throw after it is not reached.
        if (qq == null) {
            Intrinsics.checkNotNullParameter(null, "qq");
            throw null;
        } else if (viewHolder != null) {
            View root = viewHolder.root;
            TextView textView = (TextView) root.findViewById(R.id.hint);
            // Each view lookup is null-checked with a message naming the view, so a row layout
            // lacking it fails here.
            Intrinsics.checkNotNullExpressionValue(textView, "holder.convertView.hint");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(qq.getName());
            stringBuilder.append("：");
            textView.setText(stringBuilder.toString());
            TextView textView2 = (TextView) viewHolder.root.findViewById(R.id.content_qq);
            Intrinsics.checkNotNullExpressionValue(textView2, "holder.convertView.content_qq");
            textView2.setText(qq.getQQ());
            RoundTextView roundTextView = (RoundTextView) viewHolder.root.findViewById(R.id.contact_btn);
            Intrinsics.checkNotNullExpressionValue(roundTextView, "holder.convertView.contact_btn");
            // A fresh coroutine per bind captures the current item, so a reused row opens the QQ
            // it was last bound to.
            ViewUtils.setOnClick(roundTextView, new OpenQqChatCoroutine(this, qq, null));
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }
}
