/*
 * Drives the app's launch under Robolectric. The splash activity is built from a launcher intent,
 * and its permission request is answered through its shadow. The HomeActivity intent it started is
 * then picked from the recorded start queue and built in turn. Frames are paused in @Before, so
 * view work advances only when MainLooper.idle moves the main looper's clock. Each test reads the
 * splash shadow's queue of started activities, so startedHome must run after answerPermissions,
 * once the answers have arrived.
 */
package com.fenrelor.wzgame;

import static com.fenrelor.wzgame.testing.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.home.HomeActivity;
import com.fenrelor.wzgame.client.home.SplashActivity;
import com.fenrelor.wzgame.widget.bt.BottomNavigationViewEx;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import unnamed.SimpleCacheHelper;

/**
 * The app's real start: App.onCreate, the splash's permission requests, the home screen
 * with its bottom tabs and drawer, the exit toast; and the splash's dialog when storage is refused.
 */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class StartTest {
    /**
     * Compared as an ordered list against what the splash requested, so the splash must ask for
     * these three in exactly this order.
     */
    private static final List<String> ASKED = Arrays.asList("android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");

    @Before
    public void frames() {
        // With the choreographer paused, frame callbacks run only as the looper clock is advanced,
        // one per 16 ms of idle time, so layout and the drawer's animation need idle calls to
        // finish.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void grantedStartOpensHomeWithTabsDrawerAndExitToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, App.instance);
        // Non-null only if App.onCreate got through to the step that sets this field, so an
        // exception earlier in startup shows up here.
        assertNotNull("App.onCreate ran to its last step", SimpleCacheHelper.tracker);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher(app)).setup().get();
        answerPermissions(splash, true);
        // Drains the queue: the permission request's own intent is skipped, and the home intent is
        // taken off so it is not seen again.
        Intent next = startedHome(splash);
        assertNotNull("the splash opens the home screen", next);
        assertTrue(splash.isFinishing());
        assertEquals("the default channel", "g_10000", unnamed.ChannelReader.getChannel());
        // At least eight lowercase hex digits: "0a1b2c3d" passes, while "0A1B2C3D" or seven digits
        // fail.
        assertTrue("a device id once storage is granted", unnamed.DeviceIdHelper.getDeviceId().matches("[0-9a-f]{8,}"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The home screen loads its tabs and first fragment after setup; a second of looper time
        // lets them settle before the menu is read.
        idle(1000);
        Menu tabs = ((BottomNavigationViewEx) home.findViewById(R.id.bottom_tab_nav)).getMenu();
        assertEquals(4, tabs.size());
        assertEquals("游戏", tabs.getItem(0).getTitle().toString());
        assertEquals("我的游戏", tabs.getItem(3).getTitle().toString());
        // Checks identity, not just type: the tab shown at start must be the home activity's own
        // gameFragment instance.
        assertTrue(home.currentFragment != null && home.currentFragment == home.gameFragment);

        home.openUserDrawer();
        idle(500);
        assertTrue(((DrawerLayout) home.findViewById(R.id.user_drawer_layout)).isDrawerOpen(Gravity.START));
        assertShown(home, R.id.login_btn, "登录/注册");
        assertShown(home, R.id.order_record, "订单记录");
        assertShown(home, R.id.my_pkg, "我的礼包");
        assertShown(home, R.id.user_qa, "常见问题");
        assertShown(home, R.id.contact_service, "联系客服");
        assertShown(home, R.id.setting, "设置");
        // The version label is built from the installed package's versionName, so the expected
        // text is read from the package manager rather than written out.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertShown(home, R.id.current_version, "当前版本" + version);
        assertShown(home, R.id.share, "分享");
        assertShown(home, R.id.feedback, "意见反馈");

        home.onBackPressed(); // closes the drawer
        idle(500);
        // With the drawer already closed, this back press does not finish the activity but shows
        // the exit hint toast checked below.
        home.onBackPressed();
        idle(100);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashBroughtToFrontOnlyFinishes() throws Exception {
        // A launch that only brings an existing task to the front: after permissions the splash
        // must finish without starting the home screen.
        Intent intent = launcher(RuntimeEnvironment.getApplication()).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        answerPermissions(splash, true);
        assertEquals(null, startedHome(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storageRefusedShowsTheSettingsDialog() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                launcher(RuntimeEnvironment.getApplication())).setup().get();
        // Denying puts the splash on its refusal path: no home intent appears, and a dialog
        // fragment tagged splash_permission_dialog is shown instead.
        answerPermissions(splash, false);
        assertEquals(null, startedHome(splash));
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag("splash_permission_dialog");
        assertNotNull("the permission dialog shows", dialog);
        assertTrue(dialog.getDialog().isShowing());
        // Searched by its text anywhere under the dialog window's decor view.
        View toSettings = find(dialog.getDialog().getWindow().getDecorView(), "去设置");
        assertNotNull("the dialog's settings button", toSettings);
        toSettings.performClick();
        idle(300);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The settings button first raises an AlertDialog; only that dialog's positive button
        // starts the settings screen.
        assertTrue(ask instanceof androidx.appcompat.app.AlertDialog && ask.isShowing());
        ((androidx.appcompat.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The app details screen is opened for this package through a package: URI.
        assertEquals("package:com.fenrelor.game", settings.getDataString());
    }

    private static View find(View v, String text) {
        // contentEquals compares the CharSequence itself, so styled text matches too; the walk is
        // depth-first and returns the first match, or null when nothing matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The HomeActivity intent among those the activity started (the permission request is one too). */
    private static Intent startedHome(Activity activity) {
        // Each getNextStartedActivity call removes one intent, so intents queued before the home
        // one are consumed and lost; returns null when the queue empties without a match.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && HomeActivity.class.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    private static Intent launcher(Application app) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
    }

    /** Answers the splash's permission request (all three asked) and lets the answers arrive. */
    private static void answerPermissions(Activity activity, boolean grant) throws Exception {
        // Gives the splash time to post its permission request before the shadow is asked for it.
        idle(300);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the splash asks for permissions", asked);
        assertEquals(ASKED, Arrays.asList(asked.requestedPermissions));
        int[] results = new int[asked.requestedPermissions.length];
        // The shadow application's permission state is changed as well as the callback's results,
        // so later permission checks agree with the answer delivered.
        if (grant) shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        else shadowOf(activity.getApplication()).denyPermissions(asked.requestedPermissions);
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Delivered with the request's own code so the splash can match it to its request;
        // granting, for example, fills all three results with PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle(500);
    }

    private static void assertShown(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // isShown also needs every ancestor to be visible, so an item inside a closed drawer fails
        // here.
        assertTrue(text + " shown", view != null && view.isShown());
        assertTrue(text + " in " + texts(view), texts(view).contains(text));
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Texts are joined with '|' and invisible children are included; assertShown then makes a
        // substring test on this joined string.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

}
