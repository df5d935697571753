/*
 * Checks the "my packages" page opened from the home screen's drawer. A package claimed through
 * the API shows with its redeem code and game name, a user with none sees the empty hint, and a
 * logged-out tap is sent to LoginActivity. login registers a new phone by reading the printed SMS
 * code and saves the session. home and openMinePkg build each activity from the intent the
 * application recorded. The file's own idle and texts helpers step the main looper and flatten the
 * visible text into one string.
 */
package com.fenrelor.wzgame.client.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.client.model.GamePkgInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.AuthManager;
import unnamed.ChannelReader;
import unnamed.Md5Utils2;
import unnamed.NavigationHelper;
import unnamed.RequestManager;

/** My gift packages, opened from the home screen's drawer. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MinePkgFragmentTest {
    /**
     * Application whose recorded started activities the tests read.
     */
    private Application app;
    private RequestManager rm;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        app = RuntimeEnvironment.getApplication();
        rm = App.instance.getAppComponent().getRequestManager();
    }

    // A claimed package shows with its code; the server's record is what the list shows.
    @Test
    public void claimedPackageIsListedWithItsCode() throws Exception {
        // Claims package 501 for the new user through the API, passing the current time in
        // seconds. The returned record gives the expected code and game name.
        AuthInfo user = login();
        GamePkgInfo claimed = rm.api.receivePackage(501, user.getUserName(), System.currentTimeMillis() / 1000)
                .blockingFirst().getBody();
        Activity page = openMinePkg();
        // The list loads asynchronously, so the page is polled for up to 50 rounds of 100 ms until
        // the code shows.
        for (int i = 0; i < 50 && !texts(page).contains(claimed.getRedeemCode()); i++) idle(100);
        String screen = texts(page);
        assertTrue(screen, screen.contains(claimed.getRedeemCode()));
        assertTrue(screen, screen.contains(claimed.getGameName()));
        // A brand-new user holds exactly the one package just claimed.
        assertEquals(1, rm.api.getMinePkgList().blockingFirst().getBody().getPkgList().size());
    }

    // A new user sees the empty hint; logged out, the drawer item asks to log in.
    @Test
    public void emptyHintAndLoginGuard() throws Exception {
        login();
        Activity page = openMinePkg();
        for (int i = 0; i < 50 && !texts(page).contains(app.getString(R.string.null_pkg_hint)); i++) idle(100);
        assertTrue(texts(page), texts(page).contains(app.getString(R.string.null_pkg_hint)));
        // Logs out, then opens a fresh home screen and taps the same drawer item.
        AuthManager.Companion.getInstance().clearAuthInfo();
        home().findViewById(R.id.my_pkg).performClick();
        idle(300);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Home screen, then the drawer's "my packages" item. */
    private Activity openMinePkg() throws Exception {
        home().findViewById(R.id.my_pkg).performClick();
        idle(300);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("my packages not opened", next);
        // The page is a fragment hosted in a generic activity that names it in
        // extra_fragment_class.
        assertEquals(MinePkgFragment.class.getName(), next.getStringExtra("extra_fragment_class"));
        return start(next);
    }

    private Activity home() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens home on a plain host activity with no tab index and builds it from the
        // application's recorded intent.
        NavigationHelper.INSTANCE.startHome(host, null);
        return start(shadowOf(app).getNextStartedActivity());
    }

    /** Registers a fresh phone through the app's account API and keeps the session as the app does. */
    private AuthInfo login() {
        // 137 plus eight random digits, zero-padded, so each run registers a new account.
        String phone = "137" + String.format("%08d", new Random().nextInt(100_000_000));
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Output during the send goes only into the buffer. finally puts stdout back even if the
        // call throws.
        System.setOut(new PrintStream(log, true));
        try {
            rm.mainApi.sendVerifyCode(phone, "register", 0).blockingFirst();
        } finally {
            System.setOut(out);
        }
        // The pattern is built from the phone, so only that phone's code matches.
        Matcher m = Pattern.compile("SMS to " + phone + ": verification code (\\d+)").matcher(log.toString());
        assertTrue(log.toString(), m.find());
        AuthInfo info = rm.mainApi.register("phone", Md5Utils2.md5("abc12345"), phone, m.group(1), null).blockingFirst().getBody();
        // the stand-in's accounts carry no channel; the app keeps only accounts of its guild channel
        if (info.getChannel() == null) info.setChannel(ChannelReader.getChannel());
        // The session is saved the way the app saves it, so screens opened afterwards count as
        // logged in.
        AuthManager.Companion.getInstance().saveAuthInfo(info);
        return info;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle(1500);
        return a;
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            // Advances the main looper in 50 ms steps, with a 10 ms real sleep between steps so
            // background work can post results. A time that is not a multiple of 50 rounds up: 120
            // runs steps at 0, 50 and 100, 150 ms in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Appends every visible TextView's text, even an empty one, followed by |, so callers
        // match with contains.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
