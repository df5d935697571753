/*
 * Focus listener that reports a search click for the fragment given at construction each time the
 * view gains focus. Losing focus reports nothing, and every new focus gain reports again.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.game.SearchGamePlatformSelectFragment;

/**
 * 获得焦点时通知 SearchGamePlatformSelectFragment
 */
public final class SearchFocusListener2 implements View.OnFocusChangeListener
{

	public final SearchGamePlatformSelectFragment fragment;

	@Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            SearchGamePlatformSelectFragment.reportSearchClick(this.fragment);
        }

    }

	public SearchFocusListener2(SearchGamePlatformSelectFragment fragment)
	{
		this.fragment = fragment;
	}
}
