package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.mine.SettingFragment;

/**
 * Back button of the settings title bar: closes the screen.
 */
public final class SettingBackClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public SettingBackClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.finishActivity();
    }
}
