package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.dialog.BigImageBrowserDialog;

import me.relex.photodraweeview.OnViewTapListener;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Tap listener of each photo page: a tap closes the browser, as a click on the pager does. As a
 * PhotoView photo-tap listener, GestureListener closes the browser through it on a single tap.
 */
public class BigImageBrowserDialogAdapter implements OnViewTapListener, PhotoViewAttacher.OnPhotoTapListener {
    public final BigImageBrowserDialog.ImagePagerAdapter browserConfig;

    public BigImageBrowserDialogAdapter(BigImageBrowserDialog.ImagePagerAdapter browserConfig) {
        this.browserConfig = browserConfig;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        browserConfig.getBrowserDialog().dismiss();
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        browserConfig.getBrowserDialog().dismiss();
    }
}
