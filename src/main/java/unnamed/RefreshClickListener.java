/*
 * Click handler that calls finishActivity on the given list fragment and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment;

public final class RefreshClickListener implements View.OnClickListener {
    public final SimpleMultiTypeCustomTitleBarListFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.finishActivity();
    }

    public RefreshClickListener(SimpleMultiTypeCustomTitleBarListFragment fragment) {
        this.fragment = fragment;
    }
}
