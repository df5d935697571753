/*
 * One-second tick of a CountdownView. Each run either finishes the countdown or decrements
 * remainingSeconds, shows the new value and posts itself on the view's handler 1000 ms later. The
 * chain ends only when the count reaches zero.
 */
package unnamed;

import android.text.TextUtils;

import com.fenrelor.wzgame.widget.dialog.TTTimeCountDownFragment;

public class CountDownRunnable implements Runnable {
    public final CountdownView countDown;

    public CountDownRunnable(CountdownView countdownView) {
        this.countDown = countdownView;
    }

    @Override
    public void run() {
        if (countDown.remainingSeconds <= 0) {
            countDown.stop();
            countDown.running = false;

            CountdownView.TimerListener listener = countDown.listener;
            if (listener != null) {
                ((FragmentTimerListener) listener).onFinished();
            }
            return;
        }
        countDown.remainingSeconds -= 1;
        // Only the seconds part is shown. With 75 left, the text is 15s, placed after timerText in
        // full-width brackets when timerText is set.
        long seconds = countDown.remainingSeconds % 60L;
        if (TextUtils.isEmpty(countDown.timerText)) {
            countDown.view.setText(String.format("%ds", seconds));
        } else {
            countDown.view.setText(countDown.timerText + "（"
                    + String.format("%ds", seconds) + "）");
        }
        CountdownView.TimerListener listener = countDown.listener;
        if (listener != null) {
            long remaining = countDown.remainingSeconds;
            TTTimeCountDownFragment fragment = ((FragmentTimerListener) listener).fragment;
        }
        countDown.handler.postDelayed(this, 1000);
    }
}
