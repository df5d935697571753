package unnamed;

import android.view.View;

import com.fenrelor.game.R;

/**
 * Records a reset-password-page event when the phone, code or password field gains focus, as LoginFocusListener
 * does for the login page. Losing focus records nothing.
 */
public final class ResetPasswordFocusListeners implements View.OnFocusChangeListener {
    public static final ResetPasswordFocusListeners phoneFocus = new ResetPasswordFocusListeners("重置密码_手机号输入框点击");
    public static final ResetPasswordFocusListeners codeFocus = new ResetPasswordFocusListeners("重置密码_验证码输入框点击");
    public static final ResetPasswordFocusListeners passwordFocus = new ResetPasswordFocusListeners("重置密码_密码输入框点击");

    /** The event name recorded under the page. */
    public final String event;

    public ResetPasswordFocusListeners(String event) {
        this.event = event;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Password_Reset_Page), this.event);
        }
    }
}
