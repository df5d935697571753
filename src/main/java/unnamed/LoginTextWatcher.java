/*
 * Text watcher for the login screen's inputs. Each text change asks LoginActivity, through its
 * access$updateLoginButton accessor, to refresh the login button; the before and after hooks do
 * nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.wzgame.client.mine.LoginActivity;

public final class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                  int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2,
                              int i3) {
        LoginActivity.access$updateLoginButton(this.activity);
    }
}
