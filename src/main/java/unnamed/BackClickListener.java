package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;

/**
 * 标题栏返回按钮点击监听
 */
public final class BackClickListener implements View.OnClickListener {
    public final CustomTitleBarFragment fragment;

    public BackClickListener(CustomTitleBarFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getActivity() returns null when the fragment is not attached, so a late click does
        // nothing.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
