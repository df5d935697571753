/*
 * Focus listener for the login form that records an analytics event when an input field gains
 * focus. Two shared instances exist, one for the phone number field and one for the password
 * field. Each posts the login page string paired with that field's own click string.
 */
package unnamed;

import android.view.View;

import com.fenrelor.game.R;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    /**
     * Built once in the static block; both instances hold no mutable state, so they can be shared.
     */
    public static final LoginFocusListener passwordFocusListener;
    public static final LoginFocusListener phoneFocusListener;

    // 0: phone number input, 1: password input
    public final int type;

    static {
        LoginFocusListener phone = new LoginFocusListener(0);
        phoneFocusListener = phone;
        LoginFocusListener password = new LoginFocusListener(1);
        passwordFocusListener = password;
    }

    public LoginFocusListener(int type) {
        this.type = type;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            // Losing focus records nothing; only gaining focus posts an event.
            if (hasFocus) {
                SimpleCacheHelper.recordEventWithExtra(
                        ResourceUtils.getString(R.string.Login_Page),
                        ResourceUtils.getString(R.string.Login_Password_Input_Click)
                );
            }
            return;
        }
        // Type 0 reaches this point: a phone field that gains focus records the phone-number click
        // event.
        if (hasFocus) {
            SimpleCacheHelper.recordEventWithExtra(
                    ResourceUtils.getString(R.string.Login_Page),
                    ResourceUtils.getString(R.string.Login_PhoneNumber_Input_Click)
            );
        }
    }
}
