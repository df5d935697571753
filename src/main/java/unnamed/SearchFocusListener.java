/*
 * Reports a search input click to the fragment each time the view gains focus; losing focus does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.game.GameSearchFragment;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final GameSearchFragment fragment;

    public SearchFocusListener(GameSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.reportSearchInputClick();
        }
    }
}
