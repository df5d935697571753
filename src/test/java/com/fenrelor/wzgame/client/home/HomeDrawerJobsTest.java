/*
 * Robolectric tests of the drawer actions reached from HomeActivity: contact service, app upgrade
 * and share. openHome starts the home through NavigationHelper, builds it from the started intent
 * and taps the avatar to open the drawer. Each test clicks a drawer view, then checks toasts,
 * dialog fragments on the support fragment manager, intents taken from the application's
 * started-activity queue, and stored state: the upgrade timestamp in MmkvStore, the downloaded APK
 * on disk, and analytics events in the tracker and PageEventDao. drain runs before actions whose
 * intent is then searched by action, so an earlier start cannot match.
 */
package com.fenrelor.wzgame.client.home;

import static com.fenrelor.wzgame.testing.MainLooper.idle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.dc.entity.EventPageInfo;
import com.fenrelor.wzgame.widget.dialog.AppUpgradeDialog;
import com.fenrelor.wzgame.widget.dialog.ContactServiceDialog;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import unnamed.ChannelReader;
import unnamed.Md5Verifier;
import unnamed.MmkvStore;
import unnamed.NavigationHelper;
import unnamed.PageEventDao;
import unnamed.SimpleCacheHelper;
import unnamed.TimeUtil;

/**
 * The home drawer's jobs: contact customer service, app upgrade, share the app
 * and the click analytics they record, from the home screen as NavigationHelper opens it.
 */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeDrawerJobsTest {

    @Before
    public void frames() throws Exception {
        // as in a fresh process: the download engine's box and FileProvider's root cache are
        // process-wide and would keep an earlier test's files dir
        java.lang.reflect.Field box = unnamed.DownloadEngine.class.getDeclaredField("box");
        box.setAccessible(true);
        // Through reflection, the private box on the shared DownloadEngine.INSTANCE is set to null
        // and FileProvider's static root map is cleared.
        box.set(unnamed.DownloadEngine.INSTANCE, null);
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Paused frames at 16 ms make idle(ms) the only thing that advances animations and posted
        // work.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Without QQ a toast and no dialog; with QQ the merchant's QQs from the server, a tap opens the chat; Back closes it. */
    @Test
    public void contactServiceListsMerchantQqsAndOpensQqChat() throws Exception {
        HomeActivity home = openHome();
        home.findViewById(R.id.contact_service).performClick();
        idle(500);
        // Without the chat app installed, the click only toasts and adds no dialog fragment.
        assertEquals("联系商家请先安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(find(home, ContactServiceDialog.class));

        // installQq registers a package under the chat app's package name with the shadow package
        // manager, so the same click now opens the dialog.
        installQq(home);
        home.findViewById(R.id.contact_service).performClick();
        ContactServiceDialog dialog = waitFor(home, ContactServiceDialog.class);
        // texts keeps only visible, non-empty text, so hidden views in the dialog cannot make
        // these checks pass.
        List<String> texts = texts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.custom_service_provider_hint)));
        assertTrue(texts.toString(), texts.contains("客服小美："));
        assertTrue(texts.toString(), texts.contains("800000001"));
        assertTrue(texts.toString(), texts.contains("800000002"));

        // The queue is emptied first, so nextStarted finds the chat intent and not an earlier VIEW
        // start.
        drain();
        dialog.getDialog().getWindow().getDecorView().findViewById(R.id.contact_btn).performClick();
        idle(500);
        Intent chat = nextStarted(Intent.ACTION_VIEW);
        assertNotNull("the QQ chat is opened", chat);
        // The chat link carries the first number listed in the dialog.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001&version=1&src_type=web&web_src=null",
                chat.getDataString());
        // every caller asks for a cancellable dialog: Back closes it
        dialog.getDialog().onBackPressed();
        idle(300);
        assertNull("Back closes the dialog", find(home, ContactServiceDialog.class));
    }

    /**
     * The upgrade the server offers an older app shows once on start; "now" downloads the APK from the
     * stand-in and hands it to the package installer; the file matches the server's appmd5 and
     * the app's md5 check refuses a wrong one.
     */
    @Test
    public void upgradeDialogDownloadsApkAndHandsItToInstaller() throws Exception {
        olderApp();
        HomeActivity home = openHome();
        // The dialog is already there after openHome because olderApp lowered the versionCode
        // before the home started.
        AppUpgradeDialog dialog = find(home, AppUpgradeDialog.class);
        assertNotNull("the upgrade dialog shows on start", dialog);
        List<String> texts = texts(dialog.getView());
        assertTrue(texts.toString(), texts.contains("发现新版本"));
        assertTrue(texts.toString(), texts.contains("1. 修复已知问题\n2. 优化下载体验"));
        // Showing the dialog stores the time under k_showed_ugt, and that time must fall on today.
        assertTrue(TimeUtil.isToday(MmkvStore.mmkv.a("k_showed_ugt", 0L)));

        drain();
        dialog.getView().findViewById(R.id.confirm).performClick();
        // The progress container shows right after confirm; the download then runs while the loop
        // below waits.
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.percent_container).getVisibility());
        Intent install = null;
        // At most 100 rounds, each idling the looper 100 ms and sleeping 50 ms of real time so the
        // download can progress, until a VIEW intent appears.
        for (int i = 0; i < 100 && install == null; i++) {
            idle(100);
            Thread.sleep(50);
            install = nextStarted(Intent.ACTION_VIEW);
        }
        assertNotNull("the downloaded APK is opened for install", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString(), install.getDataString().endsWith("app-release.apk"));
        idle(300);
        // Progress is shown with two decimals, so a finished download reads 100.00%.
        assertEquals("100.00%", ((TextView) dialog.getView().findViewById(R.id.percent)).getText().toString());

        // The search starts at the parent of the files dir and goes down through every folder, so
        // any folder under the app's data dir counts.
        File apk = findFile(RuntimeEnvironment.getApplication().getFilesDir().getParentFile(), "app-release.apk");
        assertNotNull("the APK is on disk", apk);
        // verifyMd5 compares the file's digest with appmd5 from the server's upgrade record held
        // by the dialog.
        assertTrue(Md5Verifier.verifyMd5(dialog.upgradeInfo.getAppmd5(), apk.getPath()));
        assertFalse(Md5Verifier.verifyMd5("00000000000000000000000000000000", apk.getPath()));
    }

    /** A second start the same day shows no dialog; the drawer's "current version" always asks and shows it. */
    @Test
    public void upgradeShownOncePerDayButManualCheckAlwaysShows() throws Exception {
        olderApp();
        // A timestamp from today makes the start-up check skip the dialog; the drawer's manual
        // check still shows it.
        MmkvStore.put("k_showed_ugt", System.currentTimeMillis());
        HomeActivity home = openHome();
        assertNull("already shown today", find(home, AppUpgradeDialog.class));
        home.findViewById(R.id.current_version).performClick();
        waitFor(home, AppUpgradeDialog.class);
    }

    /** The app at the server's latest version gets no dialog on start; the drawer's check toasts the server's answer. */
    @Test
    public void upToDateAppGetsNoUpgradeDialog() throws Exception {
        HomeActivity home = openHome();
        assertNull("nothing newer on start", find(home, AppUpgradeDialog.class));
        home.findViewById(R.id.current_version).performClick();
        idle(1000);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(find(home, AppUpgradeDialog.class));
    }

    /** The installed app one version below the stand-in's upgrade record (build 1). */
    private static void olderApp() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Changes the installed package info in place before HomeActivity reads its version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
    }

    /** Customer service from an order: the order's merchant channel gives that merchant's QQ, with the caller's hint. */
    @Test
    public void orderMerchantShowsItsOwnQqAndHint() throws Exception {
        HomeActivity home = openHome();
        installQq(home);
        // Merchant channel "2" and a custom hint; with the chat app installed the call returns
        // true and shows the dialog.
        assertTrue(home.customerServiceHelper.connectMerchant(home, "2", "请说明订单号", true));
        List<String> texts = texts(waitFor(home, ContactServiceDialog.class).getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("请说明订单号"));
        assertTrue(texts.toString(), texts.contains("800000010"));
        // Channel 2's list shows its own number and not the default merchant's.
        assertFalse(texts.toString(), texts.contains("800000001"));
    }

    private static void installQq(HomeActivity home) {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(home.getPackageManager()).installPackage(qq);
    }

    /**
     * Polls up to 30 times at 100 ms for the fragment with its view created, then idles 300 ms
     * more so it can lay out; after about 3 s it fails with AssertionError.
     */
    private static <T extends Fragment> T waitFor(HomeActivity home, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            idle(100);
            T found = find(home, type);
            if (found != null && found.getView() != null) {
                idle(300);
                return found;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Share opens the system chooser with the app's link; the click is recorded and stored on the heartbeat. */
    @Test
    public void shareOpensChooserWithAppLinkAndRecordsTheClick() throws Exception {
        HomeActivity home = openHome();
        // Emptying the queue makes nextStarted find the chooser this click starts.
        drain();
        home.findViewById(R.id.share).performClick();
        idle(200);
        Intent chooser = nextStarted(Intent.ACTION_CHOOSER);
        assertNotNull("the share chooser opens", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The link ends with the channel ChannelReader reports, so the shared text follows the
        // installed channel.
        assertEquals("千款游戏，款款打折，还低至3折哦！赶快下载，一起玩\nhttps://portal.example/?channelId=" + ChannelReader.getChannel(),
                send.getStringExtra(Intent.EXTRA_TEXT));

        String page = home.getString(R.string.PersonalCenter_Page);
        String click = home.getString(R.string.PersonalCenter_Share_Click);
        // The page and event ids come from string resources, the same way the app records the
        // click.
        assertTrue("the click is collected", hasEvent(SimpleCacheHelper.tracker.pageInfos, page, click));
        // The heartbeat moves the collected events out of pageInfos and stores them.
        SimpleCacheHelper.tracker.heartbeat();
        assertTrue(SimpleCacheHelper.tracker.pageInfos.isEmpty());
        assertTrue("the heartbeat stores it in dc_event_db",
                hasEvent(new PageEventDao().loadPages(System.currentTimeMillis() + 1), page, click));
    }

    private static boolean hasEvent(List<EventPageInfo> events, String page, String event) {
        // Iterates over a copy, so changes to the live list during the scan cannot break the loop.
        for (EventPageInfo e : new ArrayList<>(events)) {
            if (page.equals(e.getPageId()) && event.equals(e.getEvent())) return true;
        }
        return false;
    }

    private static HomeActivity openHome() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A null tab leaves the home on its default tab, which has the avatar opened below.
        NavigationHelper.INSTANCE.startHome(from, null);
        // The launcher's own shadow gives the intent it started, which must target HomeActivity.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        idle(1500);
        home.findViewById(R.id.title_avatar).performClick(); // the Game tab's avatar opens the drawer
        idle(300);
        return home;
    }

    /**
     * Returns the first match among the activity's top-level fragments only; child fragments are
     * not searched.
     */
    private static <T extends Fragment> T find(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static void drain() {
        // Takes every started intent off the queue and drops them.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    private static Intent nextStarted(String action) {
        // Returns the newest intent with the action; the intents newer than it are used up, while
        // older ones stay queued.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (action.equals(i.getAction())) return i;
        }
        return null;
    }

    private static File findFile(File dir, String name) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a readable directory, which ends that branch.
        if (files == null) return null;
        for (File f : files) {
            if (f.isDirectory()) {
                File found = findFile(f, name);
                if (found != null) return found;
            } else if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

}
