/*
 * Covers the home screen's 我的游戏 tab under Robolectric against the apistub server: which played
 * games are listed as installed, and how rows on its 下载中 page pause, resume, wait and end in the
 * install prompt. Each test logs in by posting straight to the account endpoints and saving the
 * returned AuthInfo. It starts downloads from game detail screens, then opens the tab and finds
 * rows by the game name they show. The apistub.apkBytesPerSecond property slows the server's APK
 * transfer so intermediate states can be observed; the tests that set it clear it in finally. View
 * lookups search every window root, so dialogs and popups count.
 */
package com.fenrelor.wzgame.client.mine;

import static com.fenrelor.wzgame.testing.MainLooper.idle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.game.detail.GameDetailActivity;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.AuthManager;
import unnamed.NavigationHelper;

/** The My tab lists the user's played games that are installed on the device. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyGameFragmentTest {

    /** The installed tab shows played games installed on the device; the downloading tab the downloads. */
    @Test
    public void myGamesListsInstalledPlayedGamesAndDownloads() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The token is needed for the direct download-status posts below.
        String token = logIn();
        // two games played (download completed) by this user; only one of them is installed
        post("chnlapp/game/downloadstatus", "gameId=1002&status=2&platformId=1&accessToken=" + token);
        post("chnlapp/game/downloadstatus", "gameId=1001&status=2&platformId=1&accessToken=" + token);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.xinghe";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // The package becomes known to the package manager, and the broadcast announces it. The
        // checks below expect 星河战纪 listed and 剑影江湖 not.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.xinghe")));
        // a download started on a game's detail (platform choice, then the download button)
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationHelper.INSTANCE.startGameDetail(from, 1003);
        Activity detail = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        idle(1000);
        detail.findViewById(R.id.download_btn).performClick();
        idle(1000);
        View button = null;
        // The platform dialog has its own window, so every window root is searched for R.id.charge
        // and the first hit is used.
        for (String root : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (button == null) button = WindowManagerGlobal.getInstance().getRootView(root).findViewById(R.id.charge);
        }
        assertNotNull(texts().toString(), button);
        button.performClick();
        idle(500);
        detail.finish();

        // Opens home on tab index 3 from the same host, then builds the class the intent names.
        NavigationHelper.INSTANCE.startHome(from, 3);
        Intent home = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
        idle(2500);
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("星河战纪"));
        assertFalse(texts.toString(), texts.contains("剑影江湖"));
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        idle(1500);
        assertTrue(texts().toString(), texts().contains("萌宠大作战"));
    }

    /**
     * Over a slow connection: a download started on the detail page is paused by a tap on
     * its row in 下载中 (the partial file stays), goes on from there on the next tap and ends in the
     * install prompt with the served bytes; the finished row's tap prompts to install again.
     */
    @Test
    public void downloadingRowPausesResumesAndInstalls() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // FileProvider keeps its path mappings in a static sCache. Clearing it by reflection makes
        // them be built again, so no mapping cached by an earlier test is reused.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        logIn();
        // 1024 bytes a second keeps the transfer slow enough to pause partway.
        System.setProperty("apistub.apkBytesPerSecond", "1024");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            downloadFromDetail(from, 1002);
            Activity activity = openDownloading(from);
            File dir = new File(unnamed.AppConfig.DIR_PATH_CACHE.getDownloadDir());
            File part = null;
            // Waits up to 60 s for a .apk.download file of at least 4096 bytes, about four seconds
            // of transfer at 1 KB/s, so there is data to keep across the pause.
            for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && (part == null || part.length() < 4096); ) {
                Thread.sleep(50);
                idle(100);
                part = find(dir, ".apk.download");
            }
            assertNotNull("no partial file; " + texts(), part);
            DownloadProgressBtn row = rowButton(activity, "星河战纪");
            assertNotNull(texts().toString(), row);
            row.performClick();
            // The read under way (a KB a second) ends, then the loop sees the stop and closes the file.
            long paused = -1;
            // Samples the length every 2.5 s until two samples match. A running transfer at 1 KB/s
            // grows by about 2.5 KB between samples, so equal lengths show it stopped.
            for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && paused != part.length(); ) {
                paused = part.length();
                Thread.sleep(2500);
                idle(200);
            }
            assertEquals("the transfer stopped", paused, part.length());
            // A stopped download's row reports FAILED_STATUS.
            assertEquals("the row shows the stopped download", DownloadProgressBtn.FAILED_STATUS, rowButton(activity, "星河战纪").getState());
            // A name ending in .apk.download does not end in .apk, so only a finished file matches
            // here.
            assertNull("no finished file yet", find(dir, ".apk"));

            rowButton(activity, "星河战纪").performClick();
            // For 1.5 s after the resume tap, the partial file must never drop below the paused
            // length unless a finished .apk already exists. This shows the transfer continues from
            // the kept bytes rather than restarting.
            for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; ) {
                idle(100);
                assertTrue("goes on after the kept bytes", part.length() >= paused || find(dir, ".apk") != null);
            }
            // Lifts the throttle so the rest arrives at full speed.
            System.clearProperty("apistub.apkBytesPerSecond");
            TextView install = null;
            for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && install == null; ) {
                Thread.sleep(50);
                idle(100);
                install = text("立即安装");
            }
            assertNotNull("no install prompt; " + texts(), install);
            File apk = find(dir, ".apk");
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("app.api.host") + "/download/com.example.xinghe.apk").openConnection();
            // The finished file must equal the bytes the server serves for the package.
            assertArrayEquals(c.getInputStream().readAllBytes(), java.nio.file.Files.readAllBytes(apk.toPath()));
            install.performClick();
            idle(500);
            // The install prompt starts an activity with the APK MIME type.
            assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());

            // Tapping the row of a download that has already finished must offer the install
            // again.
            rowButton(activity, "星河战纪").performClick();
            idle(500);
            install = text("立即安装");
            assertNotNull("the finished row prompts to install; " + texts(), install);
            install.performClick();
            idle(500);
            assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
            // A file named UncaughtException.txt in the logs cache directory counts as a crash.
            assertFalse("no crash", new File(unnamed.AppEnvironment.cache.getCacheSubdir("logs") + "UncaughtException.txt").exists());
        } finally {
            System.clearProperty("apistub.apkBytesPerSecond");
        }
    }

    /**
     * Over a slow connection: with two downloads under way the third waits for a place;
     * a tap on its row in 下载中 stops the wait without a crash.
     */
    @Test
    public void waitingDownloadPausesWithoutCrash() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        logIn();
        System.setProperty("apistub.apkBytesPerSecond", "1024");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // Three downloads are started in a row. Per the test's description, two run and the
            // third waits for a place.
            for (int game : new int[] {1001, 1002, 1003}) {
                downloadFromDetail(from, game);
            }
            Activity activity = openDownloading(from);
            DownloadProgressBtn row = rowButton(activity, "萌宠大作战");
            assertNotNull(texts().toString(), row);
            // Tapping the waiting row stops its wait. One second of idling lets any crash surface
            // in the log check below.
            row.performClick();
            idle(1000);
            assertFalse("no crash", new File(unnamed.AppEnvironment.cache.getCacheSubdir("logs") + "UncaughtException.txt").exists());
            // the running two are deleted (long press, 删除), and the download folder chosen anew, for later cases
            for (String game : new String[] {"剑影江湖", "星河战纪"}) {
                ((View) rowButton(activity, game).getParent()).performLongClick();
                // Item 0 of the long-press dialog is the delete choice named in the comment above.
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
                idle(500);
            }
        } finally {
            System.clearProperty("apistub.apkBytesPerSecond");
            // Nulling DIR_PATH_CACHE makes the download folder be chosen again.
            unnamed.AppConfig.DIR_PATH_CACHE = null;
        }
    }

    /** Opens game's detail, taps 下载 and the first platform of its dialog, then closes the detail. */
    private static void downloadFromDetail(Activity from, int game) throws Exception {
        NavigationHelper.INSTANCE.startGameDetail(from, game);
        Activity detail = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        idle(1000);
        detail.findViewById(R.id.download_btn).performClick();
        idle(1000);
        View platform = null;
        for (String root : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (platform == null) platform = WindowManagerGlobal.getInstance().getRootView(root).findViewById(R.id.charge);
        }
        assertNotNull(texts().toString(), platform);
        platform.performClick();
        idle(500);
        // The download keeps running after the detail screen closes.
        detail.finish();
    }

    /** Opens 我的游戏 on its 下载中 page. */
    private static Activity openDownloading(Activity from) throws Exception {
        NavigationHelper.INSTANCE.startHome(from, 3);
        Intent home = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
        idle(1500);
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        idle(1500);
        return activity;
    }

    /** The download button of the shown 下载中 row of game. */
    private static DownloadProgressBtn rowButton(Activity home, String game) {
        // Walks up from the view showing the game name until an ancestor holds a download_btn that
        // is a DownloadProgressBtn. That first ancestor is the row, so each name finds its own
        // row's button.
        for (View v = find(home.getWindow().getDecorView(), game); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View button = v.findViewById(R.id.download_btn);
            if (button instanceof DownloadProgressBtn) return (DownloadProgressBtn) button;
        }
        return null;
    }

    /**
     * Searches every window root and returns the first visible exact match.
     */
    private static TextView text(String text) {
        TextView hit = null;
        for (String root : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (hit == null) hit = find(WindowManagerGlobal.getInstance().getRootView(root), text);
        }
        return hit;
    }

    private static TextView find(View v, String text) {
        // isShown is false for a view hidden itself or through an ancestor, so only matches
        // visible on screen count.
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static File find(File dir, String suffix) {
        // listFiles returns null for a missing directory, which gives null. Otherwise the first
        // match in listing order wins, searching subdirectories depth-first.
        File[] files = dir.listFiles();
        if (files == null) return null;
        for (File f : files) {
            File hit = f.isDirectory() ? find(f, suffix) : f.getName().endsWith(suffix) ? f : null;
            if (hit != null) return hit;
        }
        return null;
    }

    private static String logIn() throws Exception {
        String phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        PrintStream out = System.out;
        ByteArrayOutputStream tee = new ByteArrayOutputStream();
        // Output during the request goes only into the buffer and is restored in finally. The
        // server prints the SMS code there.
        System.setOut(new PrintStream(tee, true));
        try {
            post("chnlaccount/user/verification_code", "phone=" + phone + "&type=register");
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS to " + phone + ": verification code (\\d+)").matcher(tee.toString());
        assertTrue(tee.toString(), m.find());
        // Registers with the captured code. The password is sent as a fixed hash string.
        JsonObject body = post("chnlaccount/user/register", "phone=" + phone + "&verificationCode=" + m.group(1) + "&password=e14fcd72fc01736928c70c08a0328de5");
        // The reply body is parsed straight into AuthInfo and saved, so the app's screens treat
        // the user as logged in.
        AuthManager.Companion.getInstance().saveAuthInfo(new Gson().fromJson(body, AuthInfo.class));
        return body.get("accessToken").getAsString();
    }

    /**
     * Sends the form URL-encoded and parses the JSON reply. Any head.result other than "0" fails
     * the test with the whole reply, and only the body is returned.
     */
    private static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("app.api.host") + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        JsonObject reply = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), "UTF-8"), JsonObject.class);
        assertEquals(reply.toString(), "0", reply.getAsJsonObject("head").get("result").getAsString());
        return reply.getAsJsonObject("body");
    }


    private static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (String root : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = WindowManagerGlobal.getInstance().getRootView(root);
            // Roots that are null or not shown are skipped, so dismissed windows add no text.
            if (v != null && v.isShown()) collect(v, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Collects the non-empty texts of visible views, skipping hidden subtrees.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
