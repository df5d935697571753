/*
 * When the popup is dismissed, sets the picker host activity's window alpha to 1, fully opaque.
 * This happens only when the picker config has showDistrict set, and the config context must be an
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final CityPicker host;

    public PopupDismissListener(CityPicker host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        if (host.mConfig.showDistrict) {
            Activity activity = (Activity) host.mConfig.context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }
    }
}
