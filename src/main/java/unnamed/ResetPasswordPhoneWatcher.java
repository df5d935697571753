/*
 * Keeps the reset-password confirm button in step with the phone field: the fragment's
 * updateConfirmButton runs on every text change, while the before and after hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.wzgame.client.mine.ResetPasswordFragment;

/**
 * Watches the phone input of the reset-password screen. Every edit re-evaluates the fragment's button.
 */
public final class ResetPasswordPhoneWatcher implements TextWatcher {
    public final ResetPasswordFragment fragment;

    public ResetPasswordPhoneWatcher(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs during each edit, typed or deleted, so the button follows the field's current text.
        ResetPasswordFragment.access$updateConfirmButton(this.fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
