/*
 * Runs a game search when the keyboard's search action or Enter is used. It picks the keyword,
 * shows loading and subscribes to the request through the presenter, then hides the keyboard.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fenrelor.wzgame.client.game.GameSearchFragment
import com.fenrelor.wzgame.client.game.mvp.GameSearchSuccessConsumer
import com.fenrelor.wzgame.client.game.mvp.GameSearchErrorConsumer

class GameSearchEditorActionListener(val fragment: GameSearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // A hardware Enter arrives as IME_NULL for each key event. Consuming every event except
        // ACTION_DOWN without searching keeps one key press from starting two searches.
        if (actionId == EditorInfo.IME_NULL && event != null && event.action != KeyEvent.ACTION_DOWN) {
            return true
        }
        return if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            val recommKey = this.fragment.recommKey
            var keyword = v.text.toString()
            // A blank box falls back to the recommended keyword exactly as stored. With no
            // recommended keyword, the blank input is trimmed to an empty string and searched
            // anyway.
            if (keyword.trim().length == 0 && recommKey != null) {
                keyword = recommKey
            } else {
                keyword = v.text.toString().trim()
            }
            val p = this.fragment.getPresenter()
            val searchView = p.view
            if (searchView != null) {
                searchView.showLoading(null)
                var d = p.bindLifecycle((p.requestManager as GameRequestManager).searchGame(keyword))
                        .subscribe(GameSearchSuccessConsumer<Any>(searchView), GameSearchErrorConsumer<Any>(searchView))
                p.addDisposable(d)
            }
            LoadingDialogUtil.hideSoftInput(v.context, v)
            true
        } else {
            false
        }
    }
}
