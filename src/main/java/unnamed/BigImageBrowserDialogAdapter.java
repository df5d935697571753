package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.dialog.BigImageBrowserDialog;

import me.relex.photodraweeview.OnViewTapListener;

/**
 * Only holds the dialog's pager adapter and adds no behavior.
 */
public class BigImageBrowserDialogAdapter implements OnViewTapListener {
    public final BigImageBrowserDialog.ImagePagerAdapter browserConfig;

    public BigImageBrowserDialogAdapter(BigImageBrowserDialog.ImagePagerAdapter browserConfig) {
        this.browserConfig = browserConfig;
    }

    /** Taps on the photo are left alone, as the class adds no behavior. */
    @Override
    public void onViewTap(View view, float x, float y) {
    }
}
