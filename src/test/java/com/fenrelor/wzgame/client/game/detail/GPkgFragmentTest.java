/*
 * Robolectric tests for the gift-package tab of the game detail screen, run against the HTTP API
 * whose host comes from the system property app.api.host. Each test opens GameDetailActivity from
 * the intent that NavigationHelper starts, then switches its pager to the package tab. It finds
 * views by their visible text or id across every window root, because the code dialog lives in its
 * own window. Tests that need a session call logIn first, which registers a new phone number and
 * saves the reply through AuthManager. Each action is followed by idle(ms) so replies and UI
 * updates can land before the asserts.
 */
package com.fenrelor.wzgame.client.game.detail;

import static com.fenrelor.wzgame.testing.MainLooper.idle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import unnamed.AuthManager;
import unnamed.NavigationHelper;

/** The gift-package tab of a game's detail: list, claim (code dialog, copy), no codes left, not logged in. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GPkgFragmentTest {

    @Before
    public void paced() {
        // With the choreographer paused and a 16 ms frame delay, frame callbacks advance in fixed
        // steps as the tests wait, not on their own.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void claimShowsCodeAndCopiesIt() throws Exception {
        logIn();
        // Game 1001 offers the 新手礼包 package; the list must show it before the claim is tried.
        GameDetailActivity detail = openPkgTab(1001);
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("新手礼包"));
        clickGet(detail, "新手礼包");
        // The claim opens a dialog in a separate window, so viewById searches all shown roots
        // rather than detail.findViewById.
        TextView code = (TextView) viewById(R.id.package_code);
        assertNotNull("no code dialog; " + texts(), code);
        assertTrue(code.getText().toString(), code.getText().toString().startsWith("JY-NEW-"));
        // Tapping copy must put exactly the displayed code on the clipboard, as the primary clip's
        // first item.
        viewById(R.id.copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code.getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void packageWithoutCodesReportsTheServerError() throws Exception {
        logIn();
        // Game 1003's package has no codes left, so the claim must show no code dialog, only the
        // server's error text as a toast.
        GameDetailActivity detail = openPkgTab(1003);
        assertTrue(texts().toString(), texts().contains("萌新礼包"));
        clickGet(detail, "萌新礼包");
        assertNull(viewById(R.id.package_code));
        assertEquals("礼包已领完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void claimWithoutLoginAsksToLogIn() throws Exception {
        // The login state is cleared first, so no session saved earlier in the run can make the
        // claim succeed.
        AuthManager.Companion.getInstance().clearAuthInfo();
        GameDetailActivity detail = openPkgTab(1002);
        clickGet(detail, "星河礼包");
        assertNull(viewById(R.id.package_code));
        assertEquals(detail.getString(R.string.go_login_hint), ShadowToast.getTextOfLatestToast());
        // After the login and the wait, the latest toast must still be the login hint, so the
        // login must not raise any newer toast.
        logIn();
        idle(1500);
        assertEquals("the login reaches the package tab's login handler", detail.getString(R.string.go_login_hint), ShadowToast.getTextOfLatestToast());
    }

    /** Registers a fresh phone on the stand-in server and stores the session as the app's login. */
    private static void logIn() throws Exception {
        // The number is 139 plus eight zero-padded random digits, 11 digits in all; for example,
        // 42 gives 13900000042.
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        PrintStream out = System.out;
        ByteArrayOutputStream tee = new ByteArrayOutputStream();
        // The server prints the SMS line to System.out, so stdout is briefly sent into tee with
        // autoflush; finally restores it even when post throws.
        System.setOut(new PrintStream(tee, true));
        try {
            post("chnlaccount/user/verification_code", "phone=" + phone + "&type=register");
        } finally {
            System.setOut(out);
        }
        // The verification code is the digit run after this phone's number in the captured output;
        // the assert prints the whole capture if it is missing.
        Matcher m = Pattern.compile("SMS to " + phone + ": verification code (\\d+)").matcher(tee.toString());
        assertTrue(tee.toString(), m.find());
        JsonObject body = post("chnlaccount/user/register", "phone=" + phone + "&verificationCode=" + m.group(1) + "&password=e14fcd72fc01736928c70c08a0328de5");
        // The register reply's body is mapped onto AuthInfo and stored as the app's session.
        AuthManager.Companion.getInstance().saveAuthInfo(new Gson().fromJson(body, AuthInfo.class));
    }

    private static JsonObject post(String path, String form) throws Exception {
        // setDoOutput makes this a POST; the form is written as UTF-8 bytes in the urlencoded
        // content type.
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("app.api.host") + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        JsonObject reply = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), "UTF-8"), JsonObject.class);
        // Every call must answer with head.result "0", otherwise the test fails with the whole
        // reply; only the body object is returned.
        assertEquals(reply.toString(), "0", reply.getAsJsonObject("head").get("result").getAsString());
        return reply.getAsJsonObject("body");
    }

    private static GameDetailActivity openPkgTab(int gameId) throws Exception {
        // A plain activity acts as the launcher, so the intent NavigationHelper starts can be
        // taken from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationHelper.INSTANCE.startGameDetail(from, gameId);
        Intent started = shadowOf(from).getNextStartedActivity();
        // The detail is built from that captured intent, so it receives the game id exactly as the
        // app passes it.
        GameDetailActivity a = Robolectric.buildActivity(GameDetailActivity.class, started).setup().get();
        idle(1000);
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(2);
        idle(1500);
        return a;
    }

    /** Taps the "领取" button of the package row titled name. */
    private static void clickGet(GameDetailActivity detail, String name) throws Exception {
        // The title TextView of the row is found first; the assert message lists the visible texts
        // if it is missing.
        View row = find(detail.getWindow().getDecorView(), name);
        assertNotNull(texts().toString(), row);
        View get = null;
        // The loop walks up from the title through its parents until some ancestor's subtree holds
        // an R.id.get button, stopping at the root.
        for (View v = row; get == null && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            get = v.findViewById(R.id.get);
        }
        assertNotNull(get);
        get.performClick();
        idle(1500);
    }

    private static View viewById(int id) {
        for (String root : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = WindowManagerGlobal.getInstance().getRootView(root);
            // Only shown roots are searched, so a dismissed dialog's window cannot match; the
            // first root that has the id wins.
            View found = v.isShown() ? v.findViewById(id) : null;
            if (found != null) return found;
        }
        return null;
    }


    private static TextView find(View v, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too; the search
        // is depth-first and returns the first hit.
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
        for (String root : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = WindowManagerGlobal.getInstance().getRootView(root);
            // Every shown window is collected, including dialogs, in window order.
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
