/*
 * After each edit of the description field, the submit view is looked up through the fragment's
 * view cache and enabled or disabled from the new text. The two callbacks that run before the
 * change are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.mine.FeedbackFragment;

/**
 * Watches the feedback description: the submit button is enabled only while it holds some text.
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackFragment fragment;

    public FeedbackTextWatcher(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        View submit = fragment.getCachedView(R.id.submit);
        // When no view comes back, the button is not touched for this edit.
        if (submit != null) {
            submit.setEnabled(s != null && !StringUtils.isBlank(s));
        }
    }
}
