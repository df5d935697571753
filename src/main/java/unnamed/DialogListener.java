package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.jvm.functions.Function0;

/**
 * The two buttons of the storage-permission dialog, told apart by which: 0 (cancel) runs the
 * given action (dismiss the notice and finish the splash), 1 (settings) opens this app's page in
 * the system settings, where the permission can be granted.
 */
public final class DialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Object target;

    public DialogListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        if (which == 0) {
            ((Function0<?>) target).invoke();
        } else {
            Activity activity = (Activity) target;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
