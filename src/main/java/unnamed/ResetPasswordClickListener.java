/*
 * Back-button handler for the reset-password screen. It records a return-click event for that page
 * and then finishes the hosting activity through the fragment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.mine.ResetPasswordFragment;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final ResetPasswordFragment fragment;

    public ResetPasswordClickListener(ResetPasswordFragment resetPasswordFragment) {
        this.fragment = resetPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        // Tracking runs first, so the event is logged before the screen closes.
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Password_Reset_Page), ResourceUtils.getString(R.string.Password_Return_Button_Click));
        this.fragment.finishActivity();
    }
}
