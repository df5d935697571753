/*
 * Simulates load progress on a web view activity's progress bar. Each run adds 3 to 12 percent and
 * posts the activity's timeoutRunnable after 500 ms, until the value would pass 95, where it is
 * held without reposting.
 */
package unnamed;

import android.widget.ProgressBar;

import com.fenrelor.wzgame.client.web.view.BaseWebViewActivity;

import java.util.Random;

public class WebProgressRunnable implements Runnable {
    public final BaseWebViewActivity activity;

    public WebProgressRunnable(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null) {
            int progress = progressBar.getProgress();
            // The Random is created on first use and kept on the activity.
            if (activity.random == null) {
                activity.random = new Random();
            }
            // nextInt(10) gives 0..9, so from 80 the next value is 83..92.
            int randomPercent = activity.random.nextInt(10) + progress + 3;
            // Keep advancing until 95%, then hold there
            if (randomPercent <= 95) {
                activity.handler.postDelayed(activity.timeoutRunnable, 500);
            } else {
                randomPercent = 95;
            }
            activity.progressBar.setProgress(randomPercent);
        }
    }
}
