package unnamed;

import android.os.CountDownTimer;

import com.fenrelor.wzgame.widget.roundview.RoundTextView;

/**
 * Countdown on the get-code button after a verification code was sent: the button is disabled and
 * shows the seconds left ("59s"), then comes back enabled with the retry text.
 */
public final class VerifyCodeTimer extends CountDownTimer {
    public final RoundTextView button;
    public final String finishText;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, RoundTextView button, String finishText) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (button == null) {
            return;
        }
        button.setEnabled(false);
        button.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        if (button == null) {
            return;
        }
        button.setEnabled(true);
        button.setText(finishText);
    }
}
