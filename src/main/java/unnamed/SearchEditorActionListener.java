/*
 * Starts a game search from the keyboard's search key. The text of the edit field is trimmed and
 * passed to the fragment's searchGame, and then the soft keyboard is hidden.
 */
package unnamed;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.wzgame.client.game.SearchGamePlatformSelectFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * 搜索框输入法搜索键的事件监听
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final SearchGamePlatformSelectFragment fragment;

    public SearchEditorActionListener(EditText editText, SearchGamePlatformSelectFragment fragment) {
        super();
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Returning false for any other action lets the default
        // handling run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Editable text = this.editText.getText();
            Intrinsics.checkExpressionValueIsNotNull(text, "text");
            String keyword = StringUtils2.trim(text).toString();
            SearchGamePlatformSelectFragment.searchGame(this.fragment, keyword);
            // The keyboard is hidden after the search is dispatched, and returning true marks the
            // action as consumed.
            LoadingDialogUtil.hideSoftInput(this.editText.getContext(), editText);
            return true;
        }
        return false;
    }
}
