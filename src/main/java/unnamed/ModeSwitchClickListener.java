package unnamed;

import android.content.DialogInterface;

import com.fenrelor.wzgame.client.home.HomeActivity;

/**
 * Listener that flips the AppEnvironment flag, asks the user to restart the app
 * and then kills the current process.
 */
public final class ModeSwitchClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        HomePresenter2 homePresenter2 = activity.getPresenter();
        
        // Any running auth is cancelled before the flag is flipped.
        if (homePresenter2.authManager.isLoggedIn()) {
            homePresenter2.authManager.clearAuthInfo();
        }
        
        // Each click toggles the flag to the opposite value.
        AppEnvironment.setDebugServiceEnabled(!AppEnvironment.isDebugServiceEnabled());
        if (homePresenter2.view != null) {
            ((BaseView)homePresenter2.view).showToast("切换成功，请重新启动app");
        }

        // The process ends right here, so nothing runs after this call.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public ModeSwitchClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }
}
