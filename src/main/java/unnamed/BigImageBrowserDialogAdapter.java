package unnamed;

import com.fenrelor.wzgame.widget.dialog.BigImageBrowserDialog;

/**
 * Only holds the dialog's pager adapter and adds no behavior.
 */
public class BigImageBrowserDialogAdapter implements ImageAdapterSource {
    public final BigImageBrowserDialog.ImagePagerAdapter browserConfig;

    public BigImageBrowserDialogAdapter(BigImageBrowserDialog.ImagePagerAdapter browserConfig) {
        this.browserConfig = browserConfig;
    }
}
