package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.dialog.BigImageBrowserDialog;

import me.relex.photodraweeview.OnViewTapListener;

/**
 * Tap listener of each photo page: a tap closes the browser, as a click on the pager does.
 */
public class BigImageBrowserDialogAdapter implements OnViewTapListener {
    public final BigImageBrowserDialog.ImagePagerAdapter browserConfig;

    public BigImageBrowserDialogAdapter(BigImageBrowserDialog.ImagePagerAdapter browserConfig) {
        this.browserConfig = browserConfig;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        browserConfig.getBrowserDialog().dismiss();
    }
}
