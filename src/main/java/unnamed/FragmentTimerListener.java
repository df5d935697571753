package unnamed;

import com.fenrelor.wzgame.widget.dialog.TTTimeCountDownFragment;

/**
 * Links a CountdownView to the count-down dialog that owns it.
 */
public class FragmentTimerListener implements CountdownView.TimerListener {
    public final TTTimeCountDownFragment fragment;

    public FragmentTimerListener(TTTimeCountDownFragment fragment) {
        this.fragment = fragment;
    }

    public void onFinished() {
        fragment.onCountDownFinished();
    }
}
