package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.tv.CommentExpandTextView;

/**
 * The "展开" label of a CommentExpandTextView: shows the whole text with the collapse label.
 */
public class ExpandClickListener implements View.OnClickListener {
    public final CommentExpandTextView textView;

    public ExpandClickListener(CommentExpandTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        textView.setExpandText(textView.fullText);
    }
}
