/*
 * Refresh callback that shows the activity's stored data list on the first refresh only.
 */
package unnamed;

import com.fenrelor.wzgame.base.MultiTypeListActivity;

public final class ListRefreshListener implements OnRefreshListener {

    @Override
    public final void onRefresh() {
        if (!MultiTypeListActivity.getDataLoaded(this.activity)) {
            // The flag is set before showing, so a refresh raised during showData does not show
            // again.
            MultiTypeListActivity.setDataLoaded(this.activity, true);
            this.activity.showData(MultiTypeListActivity.getDataList(this.activity));
        }
    }

    public ListRefreshListener(MultiTypeListActivity activity) {
        this.activity = activity;
    }


    public final MultiTypeListActivity activity;

}
