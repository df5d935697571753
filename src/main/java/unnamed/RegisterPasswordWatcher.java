/*
 * Refreshes the register button whenever the password text changes. The hooks before and after the
 * change do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.wzgame.client.mine.RegisterFragment;

/**
 * Watches the password input of the register screen. Every edit re-evaluates the fragment's button.
 */
public final class RegisterPasswordWatcher implements TextWatcher {
    public final RegisterFragment fragment;

    public RegisterPasswordWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including deletions and text set from code, so the button always
        // reflects the current contents of the field.
        RegisterFragment.access$updateRegisterButton(this.fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
