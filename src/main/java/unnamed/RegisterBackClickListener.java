package unnamed;

import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.mine.RegisterFragment;

/**
 * Back button of the register title bar: the click is recorded, then the screen closes.
 */
public final class RegisterBackClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public RegisterBackClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Regist_Page), "注册_返回按钮点击");
        this.fragment.finishActivity();
    }
}
