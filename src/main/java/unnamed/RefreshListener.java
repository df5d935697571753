/*
 * On a refresh, delivers the fragment's current items to onDataReceived once; the requested flag,
 * set before delivery, makes later refreshes do nothing while it stays set.
 */
package unnamed;

import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;

public final class RefreshListener implements OnRefreshListener {
    public final SimpleMultiTypeListFragment fragment;

    @Override
    public final void onRefresh() {
        if (!this.fragment.isRequested()) {
            this.fragment.setRequested(true);
            SimpleMultiTypeListFragment fragment = this.fragment;
            fragment.onDataReceived(fragment.getItems());
        }
    }

    public RefreshListener(SimpleMultiTypeListFragment fragment) {
        this.fragment = fragment;
    }
}
