/*
 * Refreshes the reset-password screen's confirm button whenever the verification code text
 * changes. The hooks before and after the change do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.wzgame.client.mine.ResetPasswordFragment;

/**
 * Watches the verification code input of the reset-password screen. Every edit re-evaluates the fragment's button.
 */
public final class ResetPasswordCodeWatcher implements TextWatcher {
    public final ResetPasswordFragment fragment;

    public ResetPasswordCodeWatcher(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including deletions and text set from code, so the confirm button
        // follows the current code.
        ResetPasswordFragment.access$updateConfirmButton(this.fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
