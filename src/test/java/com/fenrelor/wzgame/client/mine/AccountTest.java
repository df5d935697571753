/*
 * Runs the account jobs through the real activities under Robolectric against the apistub server:
 * login, SMS registration, refusal across channels, error messages, password reset, profile
 * editing, settings and feedback. Accounts are registered on random phones through the app's own
 * API service. Screens open by taking the intent the app started from the host activity from and
 * building it. Fields are filled and views clicked by id, with the main looper idled after each
 * step. sms tees System.out to read the verification code the server prints, and setUp clears any
 * saved session so each test starts logged out.
 */
package com.fenrelor.wzgame.client.mine;

import static com.fenrelor.wzgame.testing.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.GridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.model.AuthInfo;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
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
import unnamed.ChannelReader;
import unnamed.CityPicker;
import unnamed.Md5Utils2;
import unnamed.MmkvStore;
import unnamed.NavigationHelper;
import unnamed.RequestManager;

/** Account jobs through the app's own screens against the stand-in server. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {

    /**
     * Host activity that every navigation starts from. open() with no arguments takes its next
     * started intent.
     */
    private Activity from;
    private AuthManager auth;
    /**
     * Request manager taken from the app component; direct API calls in the tests go through it.
     */
    private RequestManager rm;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // create() is enough here, because the activity only serves as a context to start screens
        // from.
        from = Robolectric.buildActivity(Activity.class).create().get();
        auth = AuthManager.Companion.getInstance();
        rm = App.instance.getAppComponent().getRequestManager();
        // Makes each test begin logged out, whatever a previous test saved.
        auth.clearAuthInfo();
    }

    @Test
    public void loginWithRegisteredPhoneLogsInAndSavesAccount() throws Exception {
        String phone = newPhone();
        // The account exists before the login screen opens, so the screen only has to log in.
        register(phone, "secret12");
        NavigationHelper.INSTANCE.startLogin(from);
        Activity login = open();
        type(login, R.id.username_input, phone);
        type(login, R.id.password_input, "secret12");
        click(login, R.id.login_btn);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertTrue(auth.isLoggedIn());
        assertEquals(phone, auth.authInfo.getPhone());
        // last_lg_acc must hold the phone. The empty default makes a missing key fail the
        // comparison.
        assertEquals(phone, MmkvStore.mmkv.decodeString("last_lg_acc", ""));
    }

    @Test
    public void registerWithSmsCodeLogsInAndGoesHome() throws Exception {
        String phone = newPhone();
        NavigationHelper.INSTANCE.startRegister(from);
        Activity screen = open();
        type(screen, R.id.phone_input, phone);
        // The code is printed while the click sends the request, so sms must wrap the click rather
        // than run after it.
        String code = sms(phone, () -> click(screen, R.id.get_verify_code));
        type(screen, R.id.code_input, code);
        type(screen, R.id.password_input, "secret12");
        click(screen, R.id.register_btn);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isLoggedIn());
        assertEquals(phone, auth.authInfo.getPhone());
        // Taken from the register screen's own started intents, which hold where it navigated
        // after success.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.fenrelor.wzgame.client.home.HomeActivity", next.getComponent().getClassName());
    }

    @Test
    public void loginOfAccountFromAnotherChannelIsRefused() throws Exception {
        String phone = newPhone();
        String own = ChannelReader.curCp;
        // The account is registered while curCp reads c_20000. finally restores the own value even
        // if registration fails, so later steps and tests see the app's channel again.
        ChannelReader.curCp = "c_20000";
        try {
            register(phone, "secret12");
        } finally {
            ChannelReader.curCp = own;
        }
        NavigationHelper.INSTANCE.startLogin(from);
        Activity login = open();
        type(login, R.id.username_input, phone);
        type(login, R.id.password_input, "secret12");
        click(login, R.id.login_btn);
        assertFalse(auth.isLoggedIn());
        Intent next = shadowOf(login).getNextStartedActivity();
        // The refusal screen is hosted by a generic activity that names its fragment in
        // extra_fragment_class.
        assertEquals(RefuseLoginFragment.class.getName(), next.getStringExtra("extra_fragment_class"));
        Activity refused = open(login, next);
        assertTrue(texts(refused).toString(), texts(refused).contains("登录受限"));
    }

    /** Wrong password (-100), phone already registered (-200), wrong SMS code (-201): shown, nobody logged in. */
    @Test
    public void accountErrorsAreShownAndNobodyIsLoggedIn() throws Exception {
        String phone = newPhone();
        register(phone, "secret12");
        NavigationHelper.INSTANCE.startLogin(from);
        Activity login = open();
        type(login, R.id.username_input, phone);
        type(login, R.id.password_input, "wrong999");
        click(login, R.id.login_btn);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong password the login screen stays open, unlike the success case, where it
        // finishes.
        assertFalse(login.isFinishing());

        NavigationHelper.INSTANCE.startRegister(from);
        Activity reg = open();
        type(reg, R.id.phone_input, phone);
        click(reg, R.id.get_verify_code);
        // An already registered phone gets a dialog instead of an SMS, so the latest dialog's
        // decor view is searched for its texts.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).toString(), texts(dialog).contains("该手机号码已经注册过") && texts(dialog).contains("去登录"));
        // Cancelling closes the dialog and leaves the form usable for the second phone.
        clickText(dialog, "取消");

        String other = newPhone();
        type(reg, R.id.phone_input, other);
        String code = sms(other, () -> click(reg, R.id.get_verify_code));
        // Picks a six-digit code sure to differ from the one sent: 000000, or 111111 when 000000
        // was the real code.
        type(reg, R.id.code_input, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.password_input, "secret12");
        click(reg, R.id.register_btn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isLoggedIn());
    }


    @Test
    public void resetPasswordWithSmsCodeChangesThePassword() throws Exception {
        String phone = newPhone();
        register(phone, "secret12");
        NavigationHelper.INSTANCE.startResetPassword(from);
        Activity screen = open();
        type(screen, R.id.phone, phone);
        String code = sms(phone, () -> click(screen, R.id.get_verify_code));
        type(screen, R.id.code_input, code);
        type(screen, R.id.password_input, "newpass34");
        click(screen, R.id.confirm_btn);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Logging in straight through the API with the MD5 of the new password shows the server
        // itself changed it.
        AuthInfo again = rm.apiService.login("phone", Md5Utils2.md5("newpass34"), phone, null).blockingFirst().getBody();
        assertEquals(phone, again.getPhone());
    }

    @Test
    public void profileUploadsAvatarAndSavesNicknameAndBirthday() throws Exception {
        String phone = newPhone();
        auth.saveAuthInfo(register(phone, "secret12"));
        NavigationHelper.startProfile(from);
        Activity screen = open();
        // The default nickname is 玩家 plus the phone's last four digits. For 13912345678,
        // substring(7) gives 5678.
        assertTrue(texts(screen).toString(), texts(screen).contains("玩家" + phone.substring(7)));

        File picture = new File(screen.getCacheDir(), "avatar.png");
        byte[] bytes = "PNG-avatar-bytes".getBytes("UTF-8");
        // A file with known bytes is handed back as the picker's result, marked compressed with
        // the same path, so the uploaded avatar can be compared byte for byte later.
        Files.write(picture.toPath(), bytes);
        screen.findViewById(R.id.layout_avatar).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        answer(screen, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        screen.findViewById(R.id.layout_nickname).performClick();
        // peek leaves the request queued. answer takes it off with getNextStartedActivityForResult
        // before delivering the result.
        Intent askName = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity edit = open(screen, askName);
        type(edit, R.id.edt_nickname, "新昵称");
        click(edit, R.id.btn_ensure);
        // The edit screen's result intent goes back to the profile as if that activity had
        // returned.
        answer(screen, shadowOf(edit).getResultIntent());
        assertTrue(texts(screen).contains("新昵称"));

        screen.findViewById(R.id.layout_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 1990, 4, 20 is 20 May, which the server later
        // reports as 1990-05-20.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);

        screen.findViewById(R.id.layout_area).performClick();
        CityPicker area = CityPicker.getInstance();
        assertTrue("area picker not shown", area.isShowing());
        // Confirms whatever area the picker starts on; the test only needs the label filled and
        // saved.
        clickText(area.mContentView, "确定");
        String shown = ((TextView) screen.findViewById(R.id.area)).getText().toString();
        assertFalse(shown.isEmpty());

        AuthInfo saved = rm.apiService.getUserInfo().blockingFirst().getBody();
        // The label is expected to show only the province when the city is missing or equals the
        // province. Otherwise it shows province and city separated by one space.
        assertEquals(shown, saved.getCity() == null || saved.getCity().equals(saved.getProvince())
                ? saved.getProvince() : saved.getProvince() + " " + saved.getCity());
        assertEquals("新昵称", saved.getNickName());
        assertEquals("1990-05-20", saved.getBirthday());
        assertNotNull(saved.getAvatarURL());
        // The avatar URL must serve exactly the bytes written to the picked file.
        try (InputStream in = new URL(saved.getAvatarURL()).openStream()) {
            assertEquals(new String(bytes, "UTF-8"), new String(in.readAllBytes(), "UTF-8"));
        }
        assertEquals(saved.getAvatarURL(), auth.getAvatarUrl());
    }

    @Test
    public void settingsClearCacheOpenResetPasswordAndLogout() throws Exception {
        AuthInfo session = register(newPhone(), "secret12");
        auth.saveAuthInfo(session);
        NavigationHelper.INSTANCE.startSetting(from);
        Activity screen = open();
        // Before cleaning, only the trailing ">" is checked, since the size text depends on the
        // cache contents.
        assertTrue(((TextView) screen.findViewById(R.id.cache_size)).getText().toString().endsWith(">"));
        click(screen, R.id.layout_clean_cache);
        assertEquals("成功清除缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无缓存 >", ((TextView) screen.findViewById(R.id.cache_size)).getText().toString());

        click(screen, R.id.layout_reset_password);
        Intent reset = shadowOf(screen).getNextStartedActivity();
        // The intent is only inspected, not started; its fragment extra names
        // ResetPasswordFragment.
        assertEquals(ResetPasswordFragment.class.getName(), reset.getStringExtra("extra_fragment_class"));

        click(screen, R.id.logout_btn);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(confirm).toString(), texts(confirm).contains("是否退出登录"));
        clickText(confirm, "是的");
        assertEquals("登出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isLoggedIn());
        assertTrue(screen.isFinishing());
        // The old session is put back to show that the server closed it: getUserInfo with it
        // answers 请先登录. clearAuthInfo then logs out again.
        auth.saveAuthInfo(session);
        assertEquals("the old session is closed", "请先登录", rm.apiService.getUserInfo().blockingFirst().getHead().getMessage());
        auth.clearAuthInfo();
    }

    @Test
    public void feedbackWithPictureIsSent() throws Exception {
        auth.saveAuthInfo(register(newPhone(), "secret12"));
        NavigationHelper.startFeedback(from);
        Activity screen = open();
        GridView grid = screen.findViewById(R.id.fb_picture);
        // Clicking the view the adapter builds for cell 0 starts the picture request that answer
        // then satisfies.
        grid.getAdapter().getView(0, null, grid).performClick();
        File picture = new File(screen.getCacheDir(), "shot.png");
        Files.write(picture.toPath(), "PNG-shot".getBytes("UTF-8"));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        answer(screen, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // One picked picture gives the grid two cells.
        assertEquals(2, grid.getAdapter().getCount());

        click(screen, R.id.submit);
        // The first submit, with no problem type chosen, is refused with a hint.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        View account = screen.findViewById(R.id.account_type);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up event at (5,5) are sent straight to the account_type view before
            // the second submit.
            account.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        }
        type(screen, R.id.edit_content, "充值后没有到账");
        click(screen, R.id.submit);
        idle(1500);
        assertEquals(screen.getString(R.string.feedback_success_hint), ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private static final Pattern SMS = Pattern.compile("SMS to (\\d+): verification code (\\d{6})");

    private static String newPhone() {
        // 139 plus eight random digits, zero-padded, always gives 11 digits; 42 becomes
        // 13900000042. Random numbers keep tests from reusing each other's accounts.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Registers through the app's own account API, as a user did earlier; returns the session. */
    private AuthInfo register(String phone, String password) throws Exception {
        // Sends a register-type verification code through the API, captures it from the output,
        // then registers with the password's MD5.
        String code = sms(phone, () -> rm.apiService.sendVerifyCode(phone, "register", 1).blockingFirst());
        return rm.apiService.register("phone", Md5Utils2.md5(password), phone, code, null).blockingFirst().getBody();
    }

    /** Runs send with System.out teed and returns the SMS code the stand-in printed for phone. */
    private static String sms(String phone, Runnable send) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new java.io.OutputStream() {
            // Each byte goes both to the real stdout and to the buffer. The stream flushes
            // automatically.
            @Override public void write(int b) { out.write(b); seen.write(b); }
        }, true));
        try {
            send.run();
            // Up to 40 rounds of 100 ms idling, about 4 s, allow for the code to be printed later.
            // Every match is scanned, because codes for other phones may already be in the buffer.
            for (int i = 0; i < 40; i++) {
                Matcher m = SMS.matcher(seen.toString("UTF-8"));
                while (m.find()) if (m.group(1).equals(phone)) return m.group(2);
                idle(100);
            }
        } finally {
            // The original stdout is restored on every path, including a thrown assertion.
            System.setOut(out);
        }
        // Reached only when the 40 rounds pass without a code for this phone.
        throw new AssertionError("no SMS code for " + phone);
    }

    private Activity open() throws Exception {
        return open(from, shadowOf(from).getNextStartedActivity());
    }

    private static Activity open(Activity by, Intent intent) throws Exception {
        assertNotNull("nothing started by " + by, intent);
        // The activity class is loaded by the component's name. setup runs it to the resumed
        // state, and the 1 s idle lets its first replies arrive.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(1000);
        return activity;
    }

    /** Gives the screen's pending startActivityForResult the answer the picked screen would give. */
    private static void answer(Activity screen, Intent result) throws Exception {
        // Taking the pending request consumes it. receiveResult then calls onActivityResult with
        // RESULT_OK and the given data, and 2.5 s of idling lets any upload it triggers finish.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("nothing asked for a result", asked);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, result);
        idle(2500);
    }

    private static void type(Activity a, int id, String text) throws Exception {
        ((TextView) a.findViewById(id)).setText(text);
        idle(200);
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // A disabled view fails with its resource name rather than a click that does nothing.
        assertTrue("disabled: " + a.getResources().getResourceEntryName(id), v.isEnabled());
        v.performClick();
        // idle throws InterruptedException, so it is wrapped. That lets click run inside the
        // Runnable lambdas passed to sms.
        try {
            idle(1500);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }


    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void clickText(View v, String text) throws InterruptedException {
        View hit = find(v, text);
        assertNotNull("no view shows " + text, hit);
        hit.performClick();
        idle(1500);
    }

    private static View find(View v, String text) {
        // Depth-first search for the first view whose text equals text exactly. Unlike collect, it
        // also searches hidden views.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        // Hidden views are skipped together with their whole subtree. Empty texts are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
