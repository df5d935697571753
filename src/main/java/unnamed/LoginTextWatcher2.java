/*
 * Text watcher that asks the LoginActivity to update its login button on each text change. The
 * before and after hooks are empty, so only onTextChanged has an effect.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.wzgame.client.mine.LoginActivity;

/**
 * Refresh button status
 */
public final class LoginTextWatcher2 implements TextWatcher {
    public final LoginActivity activity;

    public LoginTextWatcher2(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        LoginActivity.access$updateLoginButton(this.activity);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
