/*
 * Sends a title-bar back click to an activity's onBackPressed. The activity comes either from a
 * fragment, looked up at click time, or from an activity passed in directly.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;

/**
 * 标题栏返回按钮点击监听
 */
public final class BackClickListener implements View.OnClickListener {
    public final CustomTitleBarFragment fragment;

    /** Set instead of fragment when an activity's own title bar uses this listener. */
    public final FragmentActivity host;

    public BackClickListener(CustomTitleBarFragment fragment) {
        super();
        this.fragment = fragment;
        this.host = null;
    }

    public BackClickListener(FragmentActivity activity) {
        super();
        this.fragment = null;
        this.host = activity;
    }

    @Override
    public final void onClick(View v) {
        // The fragment's activity is fetched on each click because it can be null when the
        // fragment is detached. In that case the click does nothing.
        FragmentActivity activity = fragment != null ? fragment.getActivity() : host;
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
