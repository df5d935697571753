package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.fenrelor.wzgame.app.App;

/**
 * The install prompt shown once a game download has completed (and when a finished download is
 * tapped): it asks whether to install now; on confirm {@link InstallGameAction} checks the
 * package's md5 and opens the system installer. Callers pass the application context, so the
 * dialog goes to the activity on top; with no activity the installer opens at once.
 */
public final class DownloadDialog {

    public final void show(Context context, final String apkPath, final DownloadInfo downloadInfo) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FragmentActivity activity = hostActivity(context);
        if (activity == null || activity.isFinishing()) {
            install(appContext, apkPath, downloadInfo);
            return;
        }
        String gameName = downloadInfo != null && downloadInfo.name != null ? downloadInfo.name : "游戏";
        DialogFactory.createWithButtons(DialogFactory.INSTANCE, activity, "下载完成",
                gameName + "已下载完成，是否立即安装？", "取消", null, "立即安装",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        install(appContext, apkPath, downloadInfo);
                    }
                }, 0, 128).show();
    }

    /** Checks the md5 (when the entry has one) and opens the installer, off the main thread. */
    public final void install(Context context, String apkPath, DownloadInfo downloadInfo) {
        InstallUtil installUtil = new InstallUtil();
        if (downloadInfo == null) {
            // No entry to check the file against: the file goes to the installer as it is.
            installUtil.install(context, null, apkPath);
            return;
        }
        ViewUtils.launch(0L, new InstallGameAction(installUtil, downloadInfo, apkPath, context, downloadInfo), 1);
    }

    private static FragmentActivity hostActivity(Context context) {
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        App app = App.instance;
        if (app == null || app.activityStack.isEmpty()) {
            return null;
        }
        Activity top = app.currentActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }
}
