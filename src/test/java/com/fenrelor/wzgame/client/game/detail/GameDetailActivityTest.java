/*
 * Robolectric tests for the game detail screen against the API on app.api.host. They check the
 * intro, VIP table, server list across a recreate, the charge platforms and share; they also check
 * the launch path from splash and home card, the news tab, and APK downloads. Screens open through
 * NavigationHelper's intent (start/open), actions use performClick followed by idle(ms), and
 * asserts read visible texts from every window root. The download test compares saved files with
 * the length the server reports for a HEAD request. Before each test the FileProvider root cache
 * is emptied.
 */
package com.fenrelor.wzgame.client.game.detail;

import static com.fenrelor.wzgame.testing.MainLooper.idle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.NavigationHelper;

/** Game detail, its news tab, download from the detail's download button. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameDetailActivityTest {

    @Before
    public void paced() throws Exception {
        // This must run before the test builds any FileProvider URI, because the static map would
        // otherwise keep roots from an earlier test's dirs.
        forgetFileProviderRoots();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Header, intro, VIP table; the header opens the server list, kept when turned; charge the platforms; share sends the H5 link. */
    @Test
    public void detailShowsIntroVipServersAndShares() throws Exception {
        // The controller is kept, not just the activity, because the test later calls recreate on
        // it.
        ActivityController<GameDetailActivity> controller = start(1001);
        GameDetailActivity detail = controller.get();
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("剑影江湖：简介"));
        assertTrue(texts.toString(), texts.contains("剑影江湖的详细介绍。"));
        assertTrue(texts.toString(), texts.contains("VIP1"));
        assertTrue(texts.toString(), texts.contains("VIP2"));

        // Tapping the game header opens the server list, whose entries end with the server name
        // 双线1服.
        detail.findViewById(R.id.game_desc).performClick();
        idle(500);
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.endsWith("双线1服")));
        // Turned while the server list shows, the screen comes back with the list (frames run, as
        // the recreated window is only attached then).
        ShadowChoreographer.setPaused(false);
        // recreate returns a new activity instance, so detail is reassigned before later clicks
        // use it.
        detail = controller.recreate().get();
        idle(1500);
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.endsWith("双线1服")));

        detail.findViewById(R.id.btn_charge).performClick();
        idle(1000);
        assertTrue(texts().toString(), texts().contains("渠道A"));
        assertTrue(texts().toString(), texts().contains("渠道B"));

        // Share starts a chooser; the real ACTION_SEND intent is wrapped in its EXTRA_INTENT, and
        // its text must end with the game's route for id 1001.
        detail.getTitleBar().findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith("#/gameinfo/1001"));
    }

    /**
     * From the launcher: a tap on a home card opens the detail, whose 详情 page fills (intro,
     * screenshots, VIP table) even when the reply is in before the pager first lays out its pages;
     * a screenshot opens the image browser with one page per picture.
     */
    @Test
    public void homeCardOpensDetailThatFills() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The storage and phone-state permissions are granted before the splash activity starts.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        // The splash activity is started with the MAIN/LAUNCHER intent a launcher would send.
        Robolectric.buildActivity(com.fenrelor.wzgame.client.home.SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, com.fenrelor.wzgame.client.home.SplashActivity.class)).setup();
        idle(500);
        // The home activity is built from the intent the splash activity started; next drains the
        // other started intents.
        Activity home = Robolectric.buildActivity(com.fenrelor.wzgame.client.home.HomeActivity.class,
                next(com.fenrelor.wzgame.client.home.HomeActivity.class)).setup().get();
        idle(2000);
        View card = card(home.getWindow().getDecorView(), "剑影江湖");
        assertNotNull("no home card; " + texts(), card);
        card.performClick();
        idle(300);
        Intent started = next(GameDetailActivity.class);
        // The card must pass the game id 1001 under extra_game_id.
        assertEquals(1001, started.getIntExtra("extra_game_id", 0));
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, started).setup().get();
        // Thread.sleep spends real time rather than looper time, so a reply sent at once arrives
        // before the first frame runs.
        Thread.sleep(1500); // a slow first frame: a reply sent at once is in before it
        idle(1500);
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("剑影江湖的详细介绍。") && texts.contains("VIP1") && texts.contains("VIP2"));
        ViewGroup strip = (ViewGroup) detail.findViewById(R.id.img_container);
        assertNotNull("no screenshot strip; " + texts, strip);
        // The strip holds one child per screenshot, 3 for this game.
        assertEquals(3, strip.getChildCount());

        // Tapping the second screenshot must open the browser at index 1, with 3 pages and URLs
        // served from the API host's /image/ path.
        strip.getChildAt(1).performClick();
        idle(500);
        com.fenrelor.wzgame.widget.dialog.BigImageBrowserDialog browser = (com.fenrelor.wzgame.widget.dialog.BigImageBrowserDialog)
                detail.getSupportFragmentManager().findFragmentByTag("big_image_browser");
        assertNotNull("no image browser", browser);
        assertEquals(3, browser.viewPager.getAdapter().getCount());
        assertEquals(1, browser.viewPager.getCurrentItem());
        assertTrue(browser.imageUrls.toString(), browser.imageUrls.get(1).startsWith("http://" + System.getProperty("app.api.host") + "/image/"));
    }

    /** The game card (a recommended group's row) that shows the game's name. */
    private static View card(View v, String name) {
        // A match is a shown view with id game_card whose subtree holds the name; the search is
        // depth-first, so an outer card wins over one nested inside it.
        if (v.getId() == R.id.game_card && v.isShown() && find(v, name) != null) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = card(((ViewGroup) v).getChildAt(i), name);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The intent started for cls, draining the others. */
    private static Intent next(Class<?> cls) {
        Intent found = null;
        // The loop empties the application's started-intent queue, so later calls see only newer
        // intents; the first intent aimed at cls is kept.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (found == null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found = i;
        }
        assertNotNull(cls.getSimpleName() + " started", found);
        return found;
    }

    /** The news tab lists notices and messages; a tap opens the article's page. */
    @Test
    public void newsTabListsArticlesAndOpensOne() throws Exception {
        GameDetailActivity detail = open(1001);
        ((ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(1);
        idle(1500);
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("停服维护公告"));
        assertTrue(texts.toString(), texts.contains("新手入门攻略"));
        TextView title = find(detail.getWindow().getDecorView(), "停服维护公告");
        ((View) clickable(title)).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertNotNull(web);
        assertEquals("http://portal.example/news/1", web.getStringExtra("url"));
    }

    /** Download button -> platform choice -> the APK lands in the download dir with the served length; 渠道A's is its own APK. */
    @Test
    public void downloadFromDetailSavesTheApk() throws Exception {
        GameDetailActivity detail = open(1002);
        // The download button opens the platform dialog, whose DownloadProgressBtn has id
        // R.id.charge; every window is searched and the last match is kept.
        detail.findViewById(R.id.download_btn).performClick();
        idle(1000);
        DownloadProgressBtn button = null;
        for (String root : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View found = WindowManagerGlobal.getInstance().getRootView(root).findViewById(R.id.charge);
            if (found instanceof DownloadProgressBtn) button = (DownloadProgressBtn) found;
        }
        assertNotNull("platform dialog " + texts(), button);
        button.performClick();
        // getContentLengthLong gives -1 when the reply has no length header.
        long served = servedLength("com.example.xinghe.apk");
        File apk = null;
        // The loop polls up to 60 times at 200 ms (12 s of idle) until an .apk exists with the
        // served length. It searches under the external files dir's parent first and the internal
        // files dir's parent second.
        for (int i = 0; i < 60 && (apk == null || apk.length() != served); i++) {
            idle(200);
            apk = findApk(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile());
            if (apk == null) apk = findApk(RuntimeEnvironment.getApplication().getFilesDir().getParentFile());
        }
        assertNotNull("no apk downloaded; " + texts(), apk);
        assertEquals(served, apk.length());
        idle(1000);
        // The install prompt must appear in some window once the file is complete, and tapping it
        // must start an intent with the APK MIME type.
        TextView install = find(WindowManagerGlobal.getInstance(), "立即安装");
        assertNotNull("no install prompt; " + texts(), install);
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.contains("星河战纪已下载完成，是否立即安装？")));
        install.performClick();
        idle(500);
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(installer);
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // a third-party platform (渠道A of another game) downloads its own APK to the same place
        File dir = apk.getParentFile();
        detail = open(1001);
        detail.findViewById(R.id.download_btn).performClick();
        idle(1000);
        View row = find(WindowManagerGlobal.getInstance(), "渠道A");
        while (row != null && row.findViewById(R.id.charge) == null) row = (View) row.getParent();
        assertNotNull("no 渠道A; " + texts(), row);
        row.findViewById(R.id.charge).performClick();
        served = servedLength("com.example.jianying.channel2.apk");
        // The expected file name is the game name and the platform name joined by an underscore,
        // with .apk appended.
        File channel = new File(dir, "剑影江湖_渠道A.apk");
        for (int i = 0; i < 60 && channel.length() != served; i++) idle(200);
        assertEquals(texts().toString(), served, channel.length());
        // The file is opened as a zip, and the raw bytes of its AndroidManifest.xml entry must
        // contain the platform's package name.
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(channel)) {
            String manifest = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(), "UTF-8");
            assertTrue(manifest, manifest.contains("com.example.jianying.channel2"));
        }
    }

    private static TextView find(WindowManagerGlobal wmg, String text) {
        TextView hit = null;
        // All roots are searched, shown or not, and the first root with a hit wins.
        for (String root : wmg.getViewRootNames()) if (hit == null) hit = find(wmg.getRootView(root), text);
        return hit;
    }

    /** FileProvider keeps each authority's roots in a static cache; each test has new app dirs. */
    private static void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private static long servedLength(String file) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("app.api.host") + "/download/" + file).openConnection();
        // HEAD asks only for headers, so the length is known without downloading the file.
        c.setRequestMethod("HEAD");
        long length = c.getContentLengthLong();
        c.disconnect();
        return length;
    }

    private static File findApk(File dir) {
        // A null dir, or one that cannot be listed, yields null; otherwise the search is
        // depth-first and the first .apk found is returned.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return null;
        for (File f : files) {
            File hit = f.isDirectory() ? findApk(f) : f.getName().endsWith(".apk") ? f : null;
            if (hit != null) return hit;
        }
        return null;
    }

    private static GameDetailActivity open(int gameId) throws Exception {
        return start(gameId).get();
    }

    private static ActivityController<GameDetailActivity> start(int gameId) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationHelper.INSTANCE.startGameDetail(from, gameId);
        Intent started = shadowOf(from).getNextStartedActivity();
        // The navigation intent must target GameDetailActivity before the screen is built from it.
        assertEquals(GameDetailActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class, started).setup();
        idle(1500);
        return controller;
    }


    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    private static TextView find(View v, String text) {
        // contentEquals matches styled text too; the search is depth-first and the first hit wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static List<String> texts() {
        List<String> out = new ArrayList<>();
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        for (String root : wmg.getViewRootNames()) {
            View v = wmg.getRootView(root);
            // Only shown windows are collected, in window order.
            if (v != null && v.isShown()) collect(v, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree; only non-empty TextView
        // texts are added, in tree order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
