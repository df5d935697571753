/*
 * Handles one permission result for the splash screen and acts only on the external-storage write
 * permission. When it is granted, the splash activity either navigates on and finishes or just
 * finishes. When it is denied, a non-cancelable alert asking for storage access is built once and
 * cached on the activity, then shown unless it is already added. Confirm clicks go to
 * PermissionClickListener, which receives this handler, and every call returns the Kotlin unit
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fenrelor.wzgame.client.home.SplashActivity;
import com.fenrelor.wzgame.widget.dialog.AlertDialogFragment;
import com.fenrelor.wzgame.widget.dialog.BaseDialogFragment;

public final class PermissionResultHandler extends Lambda implements Function1 {
    public final SplashActivity activity;

    @Override
    public Object invoke(Object value) {
        Permission permission = (Permission)value;
        // A null argument fails in Kotlin's parameter check, which throws NullPointerException, so
        // the throw null after it is never reached.
        if (permission == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            Permission it = permission;
            // Results for any other permission are ignored and simply return the unit value.
            if (Intrinsics.areEqual((Object)it.name, (Object)"android.permission.WRITE_EXTERNAL_STORAGE")) {
                Logger.info("SplashActivity", "permission result " + it.granted);

                // Logs SimpleCacheHelper's own storage-permission check next to the reported
                // grant.
                Logger.info("SplashActivity", "permission result v2  " + SimpleCacheHelper.hasStoragePermission(activity));
                if (it.granted) {
                    Intent intent = activity.getIntent();
                    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                    // An activity not brought to the front navigates onward before finishing;
                    // one brought to the front only finishes.
                    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
                        NavigationHelper.navigate(NavigationHelper.instance, activity, null, 2);
                        activity.finish();
                    } else {
                        activity.finish();
                    }
                } else {
                    // The dialog is created only once per activity; later denials reuse the cached
                    // instance.
                    if (SplashActivity.getDialogFragment(activity) == null) {
                        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                        Bundle bundle = new Bundle();
                        // The arguments carry the title and message under the keys "title" and
                        // "content".
                        bundle.putString("title", "提示");
                        bundle.putString("content", "星辰游戏需要你的存储权限，否则畅享盒子将无法运行");
                        alertDialogFragment.setShowConfirm(true);
                        alertDialogFragment.setShowCancel(true);
                        alertDialogFragment.setArguments(bundle);
                        SplashActivity.setDialogFragment(activity, alertDialogFragment);
                        BaseDialogFragment fragment = SplashActivity.getDialogFragment(activity);
                        // Each re-read of the cached dialog is null-checked; a null throws
                        // NullPointerException through throwNpe.
                        if (fragment == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Neither a touch outside nor, because of setCancelable(false), the back
                        // key can dismiss the dialog.
                        fragment.setCancelableOnTouchOutside(false);
                        DialogFragment splashFragment = SplashActivity.getDialogFragment(activity);
                        if (splashFragment == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        splashFragment.setCancelable(false);
                        AlertDialogFragment alertDialog = SplashActivity.getDialogFragment(activity);
                        if (alertDialog == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // This overrides the earlier setShowCancel(true), so only the
                        // confirm button is shown.
                        alertDialog.setShowCancel(false);
                        AlertDialogFragment alertDialog2 = SplashActivity.getDialogFragment(activity);
                        if (alertDialog2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // The confirm button reads as a go-to-settings label.
                        alertDialog2.setConfirmText("去设置");
                        AlertDialogFragment splashDialogFragment = SplashActivity.getDialogFragment(activity);
                        if (splashDialogFragment == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Confirm clicks are passed to PermissionClickListener together with this
                        // handler, which holds the activity.
                        splashDialogFragment.setClickListener(new PermissionClickListener(this));
                    }

                    Fragment splashDialogFragment = SplashActivity.getDialogFragment(activity);
                    if (splashDialogFragment == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // The isAdded check stops the same fragment from being shown twice while it is
                    // still attached; adding an already added fragment would throw.
                    if (!splashDialogFragment.isAdded()) {
                        DialogFragment splashDialogFragment2 = SplashActivity.getDialogFragment(activity);
                        if (splashDialogFragment2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Shown under a fixed tag in the activity's support fragment manager.
                        splashDialogFragment2.show(activity.getSupportFragmentManager(), "splash_permission_dialog");
                    }
                }
            }

            return KotlinUnit.instance;
        }
    }

    public PermissionResultHandler(SplashActivity activity) {
        // super(1) declares that this lambda takes one argument.
        super(1);
        this.activity = activity;
    }
}
