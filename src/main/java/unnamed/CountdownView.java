/*
 * Drives a countdown text view by posting a tick runnable to a Handler. start sets the remaining
 * seconds and the style's background before posting, and stop clears the text and cancels pending
 * ticks.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import com.fenrelor.game.R;

public class CountdownView {

    public long remainingSeconds = 0;
    public int style = 1;
    public TextView view = null;
    public TimerListener listener;
    public String timerText;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that builds this object,
     * so that thread must have one.
     */
    public Handler handler = new Handler();
    public boolean running = false;
    public Runnable tickRunnable = new CountDownRunnable(this);

    public CountdownView(TextView textView, int style) {
        this.view = textView;
        this.style = style;
    }

    public void start(long time) {
        // Milliseconds are turned into whole seconds by integer division, so 90500 ms becomes 90
        // and any part of a second is dropped.
        this.remainingSeconds = time / 1000;
        // Style 1, the default, keeps the view's own background; only styles 2 and 3 set one.
        switch (this.style) {
            case 2:
                this.view.setBackgroundResource(R.drawable.flow_menu_timer_view_bg);
                break;
            case 3:
                this.view.setBackgroundResource(R.drawable.menu_timer_view_bg);
                break;
        }

        // Removing any pending tick first keeps a repeated start from running two tick chains at
        // once.
        this.handler.removeCallbacks(this.tickRunnable);
        this.handler.post(this.tickRunnable);
    }

    public void stop() {
        this.view.setText("");
        // Only styles above 1 set a background in start, so only they get it cleared here.
        if (this.style > 1) {
            this.view.setBackgroundResource(0);
        }

        this.handler.removeCallbacks(this.tickRunnable);
    }

    public interface TimerListener {
    }
}
