/*
 * Exercises the charge tab, the charge confirmation, order placement, order records and the appeal
 * flow through real screens and the app's own RequestManager clients. Each test logs in first by
 * registering a fresh phone number and builds screens through NavigationHelper or taps. follow()
 * then builds the next activity recorded on the application's shadow. Time moves only through idle
 * and waitFor, which step the paused main looper in 50 ms slices. waitFor never fails by itself,
 * so each wait is followed by an assertion. The apistub.fulfilMs system property decides how soon
 * a placed order leaves RECHARGING.
 */
package com.fenrelor.wzgame.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.OrderChargeInfo;
import com.fenrelor.wzgame.widget.InputItemView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import unnamed.AuthManager;
import unnamed.ChannelReader;
import unnamed.ImageGridAdapter;
import unnamed.Md5Utils2;
import unnamed.NavigationHelper;
import unnamed.PlatformGameSelectedEvent;
import unnamed.RequestManager;
import unnamed.ResourceUtils;
import unnamed.RxBus;

/** The charge tab's form, the confirmation and order, the order records and the appeal. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameChargeTest {
    private Application app;
    /**
     * The app component's RequestManager; tests use it both to place orders directly and to read
     * stored orders back.
     */
    private RequestManager rm;
    /** The activity the screens are started from (NavigationHelper needs an activity context). */
    private Activity host;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        app = RuntimeEnvironment.getApplication();
        rm = App.instance.getAppComponent().getRequestManager();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // 600000 ms is ten minutes, far beyond any idle or waitFor in these tests, so placed
        // orders stay RECHARGING until orderRecordFollowsTheOrderStatus sets 0.
        System.setProperty("apistub.fulfilMs", "600000"); // the merchant recharges orders only when a test lets it
    }

    // On the Charge tab a chosen platform is shown and the filled form opens the confirmation.
    @Test
    public void chargeTabFormOpensConfirmation() throws Exception {
        // A saved session comes first; confirmWithoutArgumentsOrLoginPlacesNoOrder shows that a
        // submit without one goes to LoginActivity instead.
        login();
        View tab = chargeTab();
        // Fetched through the API, so later assertions compare with the server's own game and
        // platform names rather than fixed strings.
        GamePlatformInfo platform = platform(1001, 2);
        // the tab's game item -> played games -> search -> the game's platform dialog -> a platform
        click(tab.findViewById(R.id.game_item_container));
        Activity played = follow();
        // The search text need not take clicks itself, so the nearest ancestor with a click
        // listener is tapped.
        click(clickable(played.findViewById(com.fenrelor.game38.R.id.txt_search)));
        Activity search = follow();
        EditText input = search.findViewById(R.id.input_search);
        input.setText("剑影");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Results load asynchronously; waiting until the game's name appears in any window avoids
        // a fixed delay.
        waitFor(() -> findText(platform.getGameName()) != null, 5000);
        click(clickable(findText(platform.getGameName())));
        waitFor(() -> findText(platform.getGamePlatform()) != null, 5000);
        // The platform row's own charge button, found by climbing from the platform's name to the
        // first ancestor that holds R.id.charge.
        click(near(findText(platform.getGamePlatform()), R.id.charge));
        String screen = texts(tab);
        assertTrue(screen, screen.contains(platform.getGameName()) && screen.contains(platform.getGamePlatform()));
        assertTrue(tab.findViewById(R.id.charge).isEnabled());
        fill(tab, "acc-17", "100", "12345");
        click(tab.findViewById(R.id.charge));
        // texts() reads every shown window, so this finds 提交充值 in the tip dialog as well as in the
        // activity.
        assertTrue(texts(), texts().contains("提交充值"));
        assertEquals("confirm usable before the 4 s tip ran out", null, findText("提交充值"));
        // 4.5 s of looper time passes the tip's 4 s wait, after which 提交充值 can be found and
        // tapped.
        idle(4500);
        clickText("提交充值");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("confirmation not started", next);
        // Charge screens are started as a host activity that carries the fragment class name in
        // extra_fragment_class.
        assertEquals(GameChargeConfirmFragment.class.getName(), next.getStringExtra("extra_fragment_class"));
        assertEquals("acc-17", next.getStringExtra("extra_game_account"));
        assertEquals(100f, next.getFloatExtra("extra_price", 0f), 0f);
    }

    // Rules: the first missing field is named; the amount must be a number of at least 1.
    @Test
    public void chargeFormWarnsAboutTheFirstBadField() throws Exception {
        login();
        View tab = chargeTab();
        assertFalse("charge enabled without a platform", tab.findViewById(R.id.charge).isEnabled());
        // Without a platform the charge button stays disabled, so one is chosen before the field
        // checks.
        selectPlatform(2);
        // Each row holds account, amount, qq and the string resource name of the expected toast;
        // only the first bad field is reported, e.g. row two has a valid account and an empty
        // amount.
        String[][] cases = {
                {"", "100", "1", "warn_game_account_null"},
                {"a", "", "1", "warn_charge_amount_null"},
                {"a", "5", "", "warn_qq_null"},
                {"a", "0.5", "1", "warn_charge_amount_too_small"},
                {"a", "1.2.3", "1", "warn_price_format_error"},
        };
        for (String[] c : cases) {
            fill(tab, c[0], c[1], c[2]);
            click(tab.findViewById(R.id.charge));
            // The expected text is resolved from the resource name through getIdentifier and
            // ResourceUtils, so the check follows the app's current wording.
            String want = ResourceUtils.getString(app.getResources().getIdentifier(c[3], "string", app.getPackageName()));
            assertEquals(c[3], want, ShadowToast.getTextOfLatestToast());
        }
        // Drains every started intent: none may name a fragment screen, so no case reached the
        // confirmation.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals(null, i.getStringExtra("extra_fragment_class"));
        }
    }

    // An amount with a 0 inside keeps it on the confirmation: 100.1 at 6 and 7 is 60.06 and 70.07.
    @Test
    public void confirmationKeepsZerosInsideTheAmounts() throws Exception {
        login();
        View tab = chargeTab();
        selectPlatform(2);
        // 100.1 at platform 2's discounts of 6 and 7: 100.1 × 0.6 = 60.06 and 100.1 × 0.7 = 70.07,
        // whose inner zeros must survive formatting.
        fill(tab, "acc-17c", "100.1", "12345");
        click(tab.findViewById(R.id.charge));
        idle(4500);
        clickText("提交充值");
        String screen = texts(follow());
        assertTrue(screen, screen.contains("首充需支付60.06元，续充需支付70.07元"));
    }

    // Submitting the confirmation places the order (being recharged) and shows the success page.
    @Test
    public void confirmSubmitsOrderAndShowsSuccess() throws Exception {
        login();
        GamePlatformInfo platform = platform(1002, 2);
        // Opened straight through NavigationHelper with account, qq, price and note, without the
        // form.
        NavigationHelper.startGameChargeConfirm(host, platform, "acc-18", "10018", 100f, "note");
        Activity confirm = follow();
        String screen = texts(confirm);
        assertTrue(screen, screen.contains("acc-18") && screen.contains(platform.getGameName()));
        // 100 at the platform's 6.5 (first charge) and 7.5 (renewal) discounts
        assertTrue(screen, screen.contains("首充需支付65元，续充需支付75元"));
        click(confirm.findViewById(R.id.submit));
        // The order is placed asynchronously; peek waits for the success intent without taking it,
        // so the next line still finds it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000);
        Intent success = shadowOf(app).getNextStartedActivity();
        assertEquals(GameChargeOrderSuccessFragment.class.getName(), success.getStringExtra("extra_fragment_class"));
        String orderId = success.getStringExtra("extra_order_id");
        // Read back through the API, so the check covers what the server stored, not only what the
        // screen shows.
        OrderChargeInfo order = rm.orderApi.getOrderAppealDetail(orderId).blockingFirst().getBody();
        assertEquals("acc-18", order.getUserGameAccount());
        assertEquals("10018", order.getQq());
        assertEquals(100f, order.getPrice(), 0f);
        // Still RECHARGING because setUp delays the merchant's recharge.
        assertEquals("RECHARGING", order.getStatus());
        String shown = texts(start(success));
        assertTrue(shown, shown.contains(orderId));
    }

    // Error paths: missing arguments close the page; a logged-out submit asks to log in, no order.
    @Test
    public void confirmWithoutArgumentsOrLoginPlacesNoOrder() throws Exception {
        login();
        // An empty qq counts as a missing argument: the page shows error_arguments and finishes.
        NavigationHelper.startGameChargeConfirm(host, platform(1002, 2), "acc", "", 10f, null);
        Activity bad = follow();
        assertEquals(ResourceUtils.getString(R.string.error_arguments), ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isFinishing());
        NavigationHelper.startGameChargeConfirm(host, platform(1002, 2), "acc", "1", 10f, null);
        Activity confirm = follow();
        // The session is cleared only after the page opened, so the page passes its own checks and
        // only the submit meets the logged-out state.
        AuthManager.Companion.getInstance().clearAuthInfo();
        click(confirm.findViewById(R.id.submit));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("LoginActivity"));
    }

    // The order records list official and other-platform orders on their own tabs, ten a page.
    @Test
    public void orderRecordsShowBothTabsAndPage() throws Exception {
        login();
        submit(1001, 1, "official-acc");
        // One order on platform 1 and eleven on platform 2, one more than a page of ten, so the
        // others tab has a second page.
        for (int i = 0; i < 11; i++) submit(1002, 2, "other-" + i);
        click(home().findViewById(R.id.order_record)); // the drawer's item
        FragmentActivity records = (FragmentActivity) follow();
        waitFor(() -> texts(records).contains("剑影江湖"), 5000);
        assertTrue(texts(records), texts(records).contains("官方平台") && texts(records).contains("剑影江湖"));
        androidx.viewpager.widget.ViewPager pager = records.findViewById(R.id.vp);
        pager.setCurrentItem(1);
        // The others tab's fragment is found by walking the fragment tree after the pager has
        // switched to it.
        OrderRecordOthersFragment others = (OrderRecordOthersFragment) find(records, OrderRecordOthersFragment.class);
        waitFor(() -> others.getItems().size() == 10, 5000);
        idle(500);
        assertTrue(texts(records), texts(records).contains("other-10"));
        assertEquals(10, others.getItems().size());
        // Passing the current items asks for the next page; after the eleventh order arrives,
        // currentPage is 1.
        others.loadData(others.getItems());
        waitFor(() -> others.getItems().size() == 11, 5000);
        assertEquals(1, others.currentPage);
    }

    // A placed order shows 充值中 and 申诉, which opens the appeal screen; once the merchant
    // has recharged it, 已充值 and 再次充值, which brings the order's own game and platform to the Charge tab.
    @Test
    public void orderRecordFollowsTheOrderStatus() throws Exception {
        login();
        OrderChargeInfo order = submit(1002, 2, "acc-19");
        FragmentActivity home = home();
        click(home.findViewById(R.id.order_record));
        FragmentActivity records = (FragmentActivity) follow();
        ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.vp)).setCurrentItem(1);
        OrderRecordOthersFragment others = (OrderRecordOthersFragment) find(records, OrderRecordOthersFragment.class);
        waitFor(() -> texts(records).contains("acc-19"), 5000);
        // The fragment's whole view; with a single order, the row's buttons are found by id from
        // here.
        View row = others.requireView();
        assertTrue(texts(row), texts(row).contains("充值中"));
        // While the order is recharging, only 申诉 is offered and the recharge button is gone.
        assertEquals(View.GONE, row.findViewById(R.id.btn_recharge).getVisibility());
        click(row.findViewById(R.id.btn_appeal));
        Intent appeal = shadowOf(app).getNextStartedActivity();
        assertNotNull("申诉 opens nothing", appeal);
        assertEquals(AppealRequestFragment.class.getName(), appeal.getStringExtra("extra_fragment_class"));
        // The appeal screen receives the whole order as a Serializable extra.
        assertEquals(order.getOrderId(), ((OrderChargeInfo) appeal.getSerializableExtra("extra_third_part_order_info")).getOrderId());

        System.setProperty("apistub.fulfilMs", "0"); // the merchant recharges it
        // onDataReceived with the current items reloads the list as a pull to refresh would, so
        // the order comes back with its new status.
        others.onDataReceived(others.getItems()); // pull to refresh
        waitFor(() -> texts(row).contains("已充值"), 5000);
        assertTrue(texts(row), texts(row).contains("已充值"));
        // 再次充值 returns to the home screen's charge tab with the order's game and platform, which
        // the names below confirm.
        click(row.findViewById(R.id.btn_recharge));
        idle(1000);
        String tab = texts(find(home, GameChargeFragment.class).requireView());
        assertTrue(tab, tab.contains("星河战纪") && tab.contains("渠道A"));
    }

    // An appeal with a reason, contact and image is recorded; the appeal detail shows it, pictures read-only.
    @Test
    public void appealIsSubmittedAndShownInDetail() throws Exception {
        login();
        OrderChargeInfo order = submit(1003, 2, "acc-20");
        FragmentActivity page = appealPage(order);
        ((EditText) page.findViewById(R.id.edit_content)).setText("充值到账的金额不对，差了一半");
        ((EditText) page.findViewById(R.id.view_contact)).setText("13800000000");
        // Appeals need at least one image, so a picker result is delivered before submitting.
        addImage(page);
        click(page.findViewById(R.id.submit_appeal));
        // The success intent is peeked, not taken, so the next line still finds it in the queue.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 8000);
        Intent success = shadowOf(app).getNextStartedActivity();
        assertEquals(AppealSubmitSuccess.class.getName(), success.getStringExtra("extra_fragment_class"));
        OrderChargeInfo appealed = rm.orderApi.getOrderAppealDetail(order.getOrderId()).blockingFirst().getBody();
        // The server state is checked: status APPEALING, the typed contact and a non-empty picture
        // list.
        assertEquals("APPEALING", appealed.getStatus());
        assertEquals("13800000000", appealed.getBuyerContactInfo());
        assertFalse(appealed.getBuyerAppealPic().isEmpty());
        NavigationHelper.INSTANCE.startAppealDetail(host, order.getOrderId());
        Activity detail = follow();
        waitFor(() -> texts(detail).contains("充值到账的金额不对"), 5000);
        assertTrue(texts(detail), texts(detail).contains("充值到账的金额不对"));
        // the detail's pictures are read-only: no delete mark
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.buyer_img)).getChildCount() > 0, 5000);
        // The grid's first cell; its delete mark must be GONE because the detail screen only
        // displays pictures.
        ImageGridAdapter.SquareLayout cell = (ImageGridAdapter.SquareLayout) ((ViewGroup) detail.findViewById(R.id.buyer_img)).getChildAt(0);
        assertEquals("delete mark shown", View.GONE, cell.delete.getVisibility());
    }

    // Appeal rules: a short reason or no image is refused before anything is sent.
    @Test
    public void appealNeedsLongReasonAndImage() throws Exception {
        login();
        OrderChargeInfo order = submit(1003, 2, "acc-20b");
        FragmentActivity page = appealPage(order);
        ((EditText) page.findViewById(R.id.edit_content)).setText("太短了");
        ((EditText) page.findViewById(R.id.view_contact)).setText("qq 1");
        click(page.findViewById(R.id.submit_appeal));
        // The reason 太短了 has three characters, below the ten required, so the first toast concerns
        // length.
        assertEquals("请填写至少10个字的申诉内容", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edit_content)).setText("这是一个足够长的申诉理由内容");
        click(page.findViewById(R.id.submit_appeal));
        // With a long enough reason, the next rule reports the missing image.
        assertEquals("请上传至少一张图片", ShadowToast.getTextOfLatestToast());
        idle(500);
        // No screen was started and the order is still RECHARGING, so nothing reached the server.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals("RECHARGING", rm.orderApi.getOrderAppealDetail(order.getOrderId()).blockingFirst().getBody().getStatus());
    }

    // ---- helpers ----

    /** Registers a fresh phone through the app's account API and keeps the session as the app does. */
    static void login() {
        RequestManager rm = App.instance.getAppComponent().getRequestManager();
        // A random 8-digit suffix, zero-padded: nextInt returning 4211 gives 13900004211, so each
        // run registers a new number.
        String phone = "139" + String.format("%08d", new Random().nextInt(100_000_000));
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Stdout is captured while the code is sent because the code is read back from the printed
        // SMS line; the finally block restores stdout even if the call throws.
        System.setOut(new PrintStream(log, true));
        try {
            rm.mainApi.sendVerifyCode(phone, "register", 0).blockingFirst();
        } finally {
            System.setOut(out);
        }
        // The phone is inserted into the regex unescaped; it holds only digits, so it matches
        // literally.
        Matcher m = Pattern.compile("SMS to " + phone + ": verification code (\\d+)").matcher(log.toString());
        assertTrue(log.toString(), m.find());
        // The password is registered as its MD5 digest through Md5Utils2, with the code from the
        // captured line.
        AuthInfo info = rm.mainApi.register("phone", Md5Utils2.md5("abc12345"), phone, m.group(1), null).blockingFirst().getBody();
        // the stand-in's accounts carry no channel; the app keeps only accounts of its guild channel
        if (info.getChannel() == null) info.setChannel(ChannelReader.getChannel());
        AuthManager.Companion.getInstance().saveAuthInfo(info);
    }

    private GamePlatformInfo platform(int gameId, int platformId) {
        return rm.api.getGamePlatform(gameId, platformId).blockingFirst().getBody();
    }

    private OrderChargeInfo submit(int gameId, int platformId, String account) {
        GamePlatformInfo p = platform(gameId, platformId);
        // Placed directly through the order API with qq "1", price 10 and an empty note, without
        // any screen.
        return rm.orderApi.submitOrder(ChannelReader.getChannel(), gameId, p.getGameName(), platformId, account, "1", 10f, "")
                .blockingFirst().getBody();
    }

    /** The Charge tab's view: the home screen, then a tap on the Charge tab of its bottom bar. */
    private View chargeTab() throws Exception {
        FragmentActivity home = home();
        // The bottom bar switches to the charge tab before its fragment is looked up in the
        // fragment tree.
        click(home.findViewById(R.id.tab_charge));
        return find(home, GameChargeFragment.class).requireView();
    }

    private FragmentActivity home() throws Exception {
        NavigationHelper.INSTANCE.startHome(host, null);
        return (FragmentActivity) follow();
    }

    /** What the app's platform choosers post: the charge tab shows the platform. */
    private GamePlatformInfo selectPlatform(int platformId) {
        GamePlatformInfo platform = platform(1001, platformId);
        RxBus.Companion.getInstance().post(new PlatformGameSelectedEvent(platform, false, 2));
        // Lets the posted event reach the charge tab before the caller fills the form.
        idle(300);
        return platform;
    }

    private FragmentActivity appealPage(OrderChargeInfo order) throws Exception {
        NavigationHelper.INSTANCE.startAppealRequest(host, order);
        return (FragmentActivity) follow();
    }

    /** The picture picker's answer (request 188) with one compressed image. */
    private void addImage(FragmentActivity page) throws Exception {
        File img = File.createTempFile("appeal", ".jpg");
        java.nio.file.Files.write(img.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // One temp file serves as both the original and the compressed path, and is marked
        // compressed.
        LocalMedia media = new LocalMedia();
        media.setPath(img.getPath());
        media.setCompressPath(img.getPath());
        media.setCompressed(true);
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        Fragment f = find(page, AppealRequestFragment.class);
        // PictureSelector.putIntentResult wraps the list as the picker's result intent delivered
        // straight to the appeal fragment.
        f.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        idle(200);
    }

    private static void fill(View a, String account, String amount, String qq) {
        ((InputItemView) a.findViewById(R.id.item_account)).setEditContent(account);
        ((InputItemView) a.findViewById(R.id.item_amount)).setEditContent(amount);
        ((InputItemView) a.findViewById(R.id.item_qq)).setEditContent(qq);
    }

    private static Fragment find(FragmentActivity a, Class<?> type) {
        // Breadth-first: child fragments are appended while iterating, and the loop re-reads the
        // size, so nested fragments are visited too; fails with AssertionError instead of
        // returning null.
        List<Fragment> todo = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < todo.size(); i++) {
            if (type.isInstance(todo.get(i))) return todo.get(i);
            todo.addAll(todo.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Starts the activity the app asked for last. */
    private Activity follow() throws Exception {
        // Takes the next intent from the application shadow's queue, which records starts made
        // from any context.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return start(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity to resumed and visible; 1.5 s of idle then lets its loads
        // finish.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle(1500);
        return a;
    }

    private static void click(View v) {
        v.performClick();
        idle(500);
    }

    private static void clickText(String text) {
        View v = findText(text);
        assertNotNull("no view " + text, v);
        click(v);
    }

    static void idle(long ms) {
        // idle(500) runs 10 steps: each advances the main looper 50 ms, then sleeps 10 ms of real
        // time so other threads can post results before the next step; any value from 1 to 50
        // still makes one step.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void waitFor(BooleanSupplier done, long ms) {
        // Checks the condition before each 100 ms idle and gives up silently after ms; a 5000 ms
        // wait runs at most 50 rounds.
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 100) idle(100);
    }

    private static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /** The view itself or its nearest ancestor that takes clicks. */
    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        // Reaching the top of the hierarchy without a click listener fails the test.
        assertNotNull("nothing clickable", v);
        return v;
    }

    /** The view with this id in the nearest ancestor of v that has one. */
    private static View near(View v, int id) {
        // Stops when a parent is not a View; the first ancestor whose subtree holds the id wins.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.findViewById(id) != null) return p.findViewById(id);
        }
        throw new AssertionError("no view near " + v);
    }

    /** The visible texts of every window (dialogs too). */
    private static String texts() {
        StringBuilder sb = new StringBuilder();
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        for (String root : wmg.getViewRootNames()) {
            View v = wmg.getRootView(root);
            // Only shown roots are collected, so hidden windows add nothing.
            if (v != null && v.isShown()) collect(v, sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        // An empty text still adds a '|' separator; only visible subtrees are walked.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static View findText(String text) {
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        List<String> roots = java.util.Arrays.asList(wmg.getViewRootNames());
        // Roots are searched from the end of the list backward, so a root listed later, such as a
        // dialog opened over its activity, is searched first.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findText(wmg.getRootView(roots.get(i)), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View findText(View v, String text) {
        // isShown excludes views under hidden ancestors or in detached windows, so text in a
        // dismissed dialog never matches.
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
