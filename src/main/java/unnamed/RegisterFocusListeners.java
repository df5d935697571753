package unnamed;

import android.view.View;

import com.fenrelor.game.R;

/**
 * Records a register-page event when the phone, code or password field gains focus, as LoginFocusListener
 * does for the login page. Losing focus records nothing.
 */
public final class RegisterFocusListeners implements View.OnFocusChangeListener {
    public static final RegisterFocusListeners phoneFocus = new RegisterFocusListeners("注册_手机号输入框点击");
    public static final RegisterFocusListeners codeFocus = new RegisterFocusListeners("注册_验证码输入框点击");
    public static final RegisterFocusListeners passwordFocus = new RegisterFocusListeners("注册_密码输入框点击");

    /** The event name recorded under the page. */
    public final String event;

    public RegisterFocusListeners(String event) {
        this.event = event;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Regist_Page), this.event);
        }
    }
}
