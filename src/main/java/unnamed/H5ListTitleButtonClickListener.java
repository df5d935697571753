/*
 * Hands a click to the hosting activity's back handling, so the title bar's back button of
 * GameH5ListFragment acts like the system back key.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenrelor.wzgame.client.game.GameH5ListFragment;

/**
 * 标题栏返回按钮点击监听（H5 游戏列表）
 */
public final class H5ListTitleButtonClickListener implements View.OnClickListener {
    /**
     * The activity is looked up at click time, not at construction.
     */
    public final GameH5ListFragment fragment;

    public H5ListTitleButtonClickListener(GameH5ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A click after the fragment is detached does nothing.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
