/*
 * Robolectric tests that open the home screen through NavigationHelper.startHome and check what it
 * does. Each test builds a plain launcher activity, takes the intent the helper started, and
 * builds HomeActivity from that intent with startNext. Started intents are read from the
 * application's shadow queue by next, which empties the queue, so each check sees only starts made
 * since the last read. The main looper is advanced with idle, and toast reads the latest toast
 * after a short idle. The tests cover tab gating and double-back exit, drawer items, deep links
 * resolved through the manifest's filters, the four-tap diagnostics dialog with the hidden server
 * switch, and the game named in the APK's zip comment.
 */
package com.fenrelor.wzgame.client.home;

import static com.fenrelor.wzgame.testing.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.game.detail.GameDetailActivity;
import com.fenrelor.wzgame.client.mine.LoginActivity;
import com.fenrelor.wzgame.widget.bt.BottomNavigationViewEx;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppEnvironment;
import unnamed.ChannelReader;
import unnamed.NavigationHelper;
import unnamed.SimpleCacheHelper;

/** The home screen as NavigationHelper opens it: tabs and exit, deep link, diagnostics, channel game. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class HomeActivityTest {
    /**
     * The application instance, read again in setUp for each test; next reads its shadow's
     * started-activity queue, and the channel test changes its sourceDir.
     */
    private Application app;

    @Before
    public void setUp() {
        // With the choreographer paused, frame callbacks run only as the looper clock advances, so
        // idle(ms) decides how many 16 ms frames pass; for example, idle(300) gives about 18
        // frames, enough for tab switches and the drawer animation.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tabsGateChargeAndMineAndBackTwiceLeaves() throws Exception {
        // Tab index 1 is passed on as extra_selected_tab, which selects the feature tab.
        NavigationHelper.instance.startHome(launcher(), 1);
        HomeActivity home = startNext(HomeActivity.class);
        assertSame("extra_selected_tab 1 opens the feature tab", home.gameFeatureFragment, home.currentFragment);
        BottomNavigationViewEx nav = home.findViewById(R.id.bottom_tab_nav);
        // Both tabs need a login: a guest is sent to LoginActivity, the selection goes back to the
        // feature tab and the shown fragment stays the same.
        for (int tab : new int[] {R.id.tab_charge, R.id.tab_my}) {
            nav.setSelectedItemId(tab);
            idle(300);
            assertNotNull("a guest is sent to login", next(LoginActivity.class));
            assertSame(home.gameFeatureFragment, home.currentFragment);
            assertEquals(R.id.tab_feature, nav.getSelectedItemId());
        }
        nav.setSelectedItemId(R.id.tab_game);
        idle(300);
        assertSame(home.gameFragment, home.currentFragment);
        assertFalse(home.gameFeatureFragment.isVisible());

        // The first back only shows the exit toast, and a second back inside the window moves the
        // task back; idle(3000) lets the window run out.
        home.onBackPressed();
        assertEquals("再按一次退出", toast());
        home.onBackPressed();
        assertTrue("the second back leaves", shadowOf(home).isTaskMovedToBack());
        idle(3000); // the exit window passes: back shows the toast again
        // Clearing the toasts keeps toast() from returning the earlier exit text when checking
        // that the toast shows again.
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("再按一次退出", toast());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndGuardTheAccountOnes() throws Exception {
        NavigationHelper.instance.startHome(launcher(), 0);
        HomeActivity home = startNext(HomeActivity.class);
        home.findViewById(R.id.title_avatar).performClick(); // the Game tab's avatar
        idle(500);
        assertTrue("the avatar opens the user drawer",
                ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.user_drawer_layout)).isDrawerOpen(android.view.Gravity.START));
        home.findViewById(R.id.login_btn).performClick();
        assertNotNull(next(LoginActivity.class));
        home.findViewById(R.id.user_qa).performClick();
        assertEquals("http://portal.example/info/faq.html",
                next(com.fenrelor.wzgame.client.web.view.RAWebViewActivity.class).getStringExtra("url"));
        home.findViewById(R.id.setting).performClick();
        assertEquals("com.fenrelor.wzgame.client.mine.SettingFragment",
                next(com.fenrelor.wzgame.base.NormalActivity.class).getStringExtra("extra_fragment_class"));
        // Each account item shows the login toast and then opens LoginActivity.
        for (int guarded : new int[] {R.id.order_record, R.id.my_pkg}) {
            home.findViewById(guarded).performClick();
            assertEquals("请先登录", toast());
            assertNotNull("a guest logs in first", next(LoginActivity.class));
        }
        // Feedback only toasts; the null check works because the earlier next calls already
        // emptied the queue, including the settings NormalActivity start.
        home.findViewById(R.id.feedback).performClick();
        assertEquals("登录后可填写", toast());
        assertNull(next(com.fenrelor.wzgame.base.NormalActivity.class));
    }

    @Test
    public void navigationUriInTheHomeIntentOpensItsTarget() throws Exception {
        // a VIEW intent from outside the app, resolved as Android resolves it (the manifest's filters)
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ttwjgh://nav/home?target_navigation_uri="
                + Uri.encode("ttwjgh://nav/game/detail?gameId=9"))).addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY accepts only filters with the DEFAULT category, and the added
        // BROWSABLE category must also match, as it would for a link tapped in a browser.
        android.content.pm.ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("a ttwjgh link reaches the app", resolved);
        assertEquals(HomeActivity.class.getName(), resolved.activityInfo.name);
        // resolveActivity only names the target, so the component is set explicitly to build
        // HomeActivity with this same intent and its data.
        intent.setClassName(app, resolved.activityInfo.name);
        // The inner URI is encoded so its ? and = do not split the outer query; its gameId=9 must
        // come out as extra_game_id 9.
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idle(500);
        Intent detail = next(GameDetailActivity.class);
        assertNotNull("the deep link opens the game detail", detail);
        assertEquals(9, detail.getIntExtra("extra_game_id", 0));
    }

    @Test
    public void fourQuickTapsShowDiagnosticsAndHiddenSwitchFlipsServer() throws Exception {
        NavigationHelper.instance.startHome(launcher(), 0);
        HomeActivity home = startNext(HomeActivity.class);
        View appInfo = home.findViewById(R.id.app_info);
        // Three taps do nothing; only the fourth quick tap opens the dialog.
        for (int i = 0; i < 3; i++) appInfo.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        appInfo.performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("four taps open the info dialog", info);
        String message = shadowOf(info).getMessage().toString();
        assertTrue(message, message.startsWith("Current VersionName :1.0.0\nCurrent VersionCode : 1\n"));
        assertTrue(message, message.contains("SERVICE Channel : g_10000"));
        // The negative button copies the whole message to the clipboard, and the clip is compared
        // with that full text.
        info.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 复制
        assertEquals("已复制", toast());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(message, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // service_swift is GONE, but performClick still runs its listener, which is how the hidden
        // switch is reached here.
        View swift = home.findViewById(R.id.service_swift);
        assertEquals(View.GONE, swift.getVisibility());
        swift.performClick();
        idle(300);
        DialogFragment ask = null;
        // The confirmation is a DialogFragment; the scan keeps the last fragment that has a live
        // dialog.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) ask = (DialogFragment) f;
        }
        assertNotNull("the switch asks first", ask);
        View root = ask.getDialog().getWindow().getDecorView();
        assertNotNull(find(root, "是否更换服务器"));
        // Confirming stores the flag under its cache key, shows the restart toast and kills the
        // process, which ShadowProcess records.
        find(root, "确定").performClick();
        idle(300);
        assertEquals(Boolean.TRUE, SimpleCacheHelper.getCache("use_debug_service_flag_cache@AppConfig", Boolean.class));
        assertEquals("切换成功，请重新启动app", toast());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse("a release build stays on the real server", AppEnvironment.isDebugServiceEnabled());
    }

    @Test
    public void gameNamedByTheApkChannelOpensOnce() throws Exception {
        // Builds a minimal zip with one empty entry and a JSON comment naming the channel and
        // game, which ChannelReader reads.
        File apk = new File(app.getCacheDir(), "channel.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.closeEntry();
            zip.setComment("{\"channel_id\":\"g_321\",\"game_id\":15}");
        }
        // sourceDir now points at the zip, so ChannelReader.init reads it; this has to happen
        // before startHome.
        app.getApplicationInfo().sourceDir = apk.getPath();
        ChannelReader.init(app); // as App.onCreate reads it
        NavigationHelper.instance.startHome(launcher(), 0);
        startNext(HomeActivity.class);
        Intent detail = next(GameDetailActivity.class);
        assertNotNull("the channel's game opens at start", detail);
        assertEquals(15, detail.getIntExtra("extra_game_id", 0));

        // A second home start in the same process must not open the channel's game again.
        NavigationHelper.instance.startHome(launcher(), 0);
        startNext(HomeActivity.class);
        assertNull("only once", next(GameDetailActivity.class));
    }

    /** The screen the home is opened from (the splash in the app). */
    private static android.app.Activity launcher() {
        // setup() runs create, start and resume, so the activity can start others.
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /** Starts the activity last started as the app asked (intent and all). */
    private <T extends android.app.Activity> T startNext(Class<T> cls) throws Exception {
        Intent intent = next(cls);
        assertNotNull(cls.getSimpleName() + " started", intent);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // A long idle lets the home's start-up work run, such as opening the channel game or
        // dialogs.
        idle(1000);
        return activity;
    }

    /** The newest started intent for cls, draining the others. */
    private Intent next(Class<?> cls) {
        // getNextStartedActivity hands back the most recent start first, so the first match kept
        // is the newest; the loop still uses up the whole queue, so later calls see only later
        // starts.
        Intent found = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (found == null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    private static String toast() throws InterruptedException {
        // A short idle lets a toast posted to the looper show first.
        idle(100);
        return ShadowToast.getTextOfLatestToast();
    }

    private static View find(View v, String text) {
        // contentEquals compares characters, so styled text matches as well; the search is
        // depth-first and returns the first match in child order.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

}
