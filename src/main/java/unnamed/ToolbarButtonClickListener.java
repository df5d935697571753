/*
 * Passes a click to the hosting activity's onBackPressed, so the button acts as the system back
 * key.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenrelor.wzgame.client.game.GameBTListFragment;

/**
 * 标题栏返回按钮点击监听（BT 游戏列表）
 */
public final class ToolbarButtonClickListener implements View.OnClickListener {
    /**
     * The activity is looked up at click time, not at construction, so each click sees whether the
     * fragment is currently attached.
     */
    public final GameBTListFragment fragment;

    public ToolbarButtonClickListener(GameBTListFragment fragment) {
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
