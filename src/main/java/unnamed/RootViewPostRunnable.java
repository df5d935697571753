package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted on the upgrade dialog's root view once it is laid out: the dialog takes four fifths of
 * the screen width.
 */
public final class RootViewPostRunnable implements Runnable {
    public final View rootView;

    public RootViewPostRunnable(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (params != null) {
            params.width = rootView.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            rootView.setLayoutParams(params);
        }
    }
}
