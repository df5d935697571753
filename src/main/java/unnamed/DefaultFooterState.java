/*
 * The status field picks both whether the spinner shows and which line of text appears: 2 means
 * loading, 3 means the load failed, 4 means there is nothing more, and any other value asks for a
 * tap to load more.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;

/**
 * Footer with a spinner and a line of text telling the load-more status.
 */
public class DefaultFooterState extends FooterState {

    @Override
    public int getLayoutId() {
        return R.layout.widget_list_footer;
    }

    @Override
    public void bindFooter(BViewHolder holder) {
        View progress = holder.findView(R.id.widget_footer_progress);
        TextView text = holder.findView(R.id.widget_footer_text);
        // The spinner shows only while status is 2; every other status hides it and leaves no
        // space for it.
        progress.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        switch (status) {
            case 2:
                text.setText("正在加载…");
                break;
            case 3:
                text.setText("加载失败，点击重试");
                break;
            case 4:
                text.setText("没有更多了");
                break;
            default:
                text.setText("点击加载更多");
                break;
        }
    }
}
