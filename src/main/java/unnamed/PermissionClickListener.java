/*
 * Click handler that shows a permission dialog over the owner's SplashActivity. The message is
 * formatted with the default locale, naming the storage permission and the feature. The cancel
 * button gets a DialogListener built with 0 and a DismissAndFinishAction. The positive button gets
 * one built with 1 and the activity.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenrelor.core.R;
import com.fenrelor.wzgame.client.home.SplashActivity;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionResultHandler owner;

    @Override
    public final void onClick(View view) {
        SplashActivity activity = this.owner.activity;
        DismissAndFinishAction dismissAndFinishAction = new DismissAndFinishAction(this);
        // A null activity throws a NullPointerException before any dialog is built.
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so the
        // user must press one of the two buttons.
        new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog).setTitle("权限申请").setMessage(String.format(Locale.getDefault(), "请在“权限”中开启“%1s权限”，以正常使用%2s", new Object[]{"存储权限", "示例应用功能"}))
                .setCancelable(false).setNegativeButton(android.R.string.cancel, new DialogListener(0, dismissAndFinishAction))
                .setPositiveButton("去设置", new DialogListener(1, activity)).create().show();
    }

    public PermissionClickListener(PermissionResultHandler permissionResultHandler) {
        this.owner = permissionResultHandler;
    }
}
