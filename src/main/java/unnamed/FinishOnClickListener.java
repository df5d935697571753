/*
 * Click listener bound to one CustomTitleBarActivity that finishes that activity on any click; it
 * keeps the activity referenced for as long as the listener lives.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.base.toolbar.CustomTitleBarActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final CustomTitleBarActivity activity;

    public FinishOnClickListener(CustomTitleBarActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
