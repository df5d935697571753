package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.tv.CommentExpandTextView;

/**
 * The "收起" label of a CommentExpandTextView: cuts the text back to its line limit with the
 * expand label.
 */
public class CollapseClickListener implements View.OnClickListener {
    public final CommentExpandTextView textView;

    public CollapseClickListener(CommentExpandTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        textView.setCloseText(textView.fullText);
    }
}
