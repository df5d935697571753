/*
 * Starts the app by asking for storage and phone-state permissions as soon as the activity is
 * created. onCreate emits a single trigger value, passes it through a transformer built from the
 * requester and the permission list, and feeds each result to a consumer that wraps the result
 * handler. The handler is given the activity itself. The dialog fragment field and its static
 * getters and setters let code outside the class keep one alert dialog on the activity from one
 * result to the next.
 */
package com.fenrelor.wzgame.client.home;

import android.os.Bundle;

import com.fenrelor.core.utils.PermissionResultConsumer;
import com.fenrelor.wzgame.widget.dialog.AlertDialogFragment;
import com.tbruyelle.rxpermissions2.RxPermissions$3;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.Arrays;

import unnamed.PermissionRequester;
import unnamed.PermissionResultHandler;

public final class SplashActivity extends RxAppCompatActivity {
    public AlertDialogFragment dialogFragment;

    public static final AlertDialogFragment access$getDialogFragment$p(SplashActivity activity) {
        return activity.dialogFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The permissions are passed to the request in this order.
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE"};
        PermissionResultHandler resultHandler = new PermissionResultHandler(this);
        PermissionRequester requester = new PermissionRequester(this);
        // A fresh array of the same length, so the request gets its own array rather than the
        // local one.
        String[] requested = Arrays.copyOf(permissions, permissions.length);
        // Requests each permission separately and hands every result to the handler
        Observable.just(PermissionRequester.TRIGGER).compose(new RxPermissions$3(requester, requested))
                .subscribe(new PermissionResultConsumer(resultHandler));
    }

    public static final void access$setDialogFragment$p(SplashActivity activity, AlertDialogFragment dialogFragment) {
        activity.dialogFragment = dialogFragment;
    }

    /** The names the permission result handler uses for the two accessors above. */
    public static final AlertDialogFragment getDialogFragment(SplashActivity activity) {
        return access$getDialogFragment$p(activity);
    }

    public static final void setDialogFragment(SplashActivity activity, AlertDialogFragment dialogFragment) {
        access$setDialogFragment$p(activity, dialogFragment);
    }
}
