/*
 * Calls the app's API clients, taken from App's DI component, against the test server and unwraps
 * each response through the same ViewUtils transformers the presenters use. Most tests first sign
 * up a random phone number by requesting an SMS code and reading that code from the server's
 * printed output, then save the resulting AuthInfo in the shared AuthManager so that later calls
 * carry the session. The await helper subscribes and steps the main looper until the first item,
 * an error or completion arrives. The code helper expects failure and returns the ApiException's
 * code. Where a test checks an error path, it does so before logging in or with an unknown id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.client.model.GPkgInfoList;
import com.fenrelor.wzgame.client.model.GamePkgInfo;
import com.fenrelor.wzgame.client.model.OrderChargeInfo;
import com.fenrelor.wzgame.client.model.OrderChargeThirdPartInfoList;
import com.fenrelor.wzgame.client.model.QiNiuTokenInfo;
import com.fenrelor.wzgame.utils.SdkSimpleResultFunction;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The app's own Retrofit interfaces (ApiService2, AccountApi, PayApi, FileDownloadApi) as the app's
 * DI component builds them (SignInterceptor, FormBodyJsonInterceptor on the gateway, ApiHostOverride),
 * against the stand-in server, unwrapped by ViewUtils as the presenters do: one test per endpoint group,
 * each with an error path arriving as ApiException with the server's code.
 */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class ApiStubApiTest {
    /**
     * Random phone numbers keep different registrations from landing on the same account on the
     * server.
     */
    private static final Random RANDOM = new Random();
    private RequestManager rm;
    private AuthManager auth;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Both managers come from the single App instance, so they are the same objects in every
        // test.
        rm = App.getInstance().getAppComponent().getRequestManager();
        auth = App.getInstance().getAppComponent().getAuthManager();
        auth.clearAuthInfo(); // the AuthManager outlives a test
    }

    @After
    public void tearDown() {
        auth.clearAuthInfo();
    }

    @Test
    public void accountsRegisterLoginAndResetPassword() throws Exception {
        String phone = phone();
        AuthInfo registered = register(phone, "secret123");
        assertEquals(phone, registered.getPhone());
        assertFalse(registered.getAccessToken().isEmpty());
        // A second register-code request for a phone that is already registered is refused with
        // -200.
        assertEquals(-200, code(rm.sendVerifyCode(phone, "register", 1)));
        // The password always travels as its MD5 hash, both at registration and at login.
        AuthInfo login = await(ViewUtils.applySchedulers(rm.apiService.login("phone", Md5Utils2.md5("secret123"), phone, null)));
        assertEquals(registered.getUserID(), login.getUserID());
        // A wrong password is refused with -100.
        assertEquals(-100, code(ViewUtils.applySchedulers(rm.apiService.login("phone", Md5Utils2.md5("wrong1"), phone, null))));

        String code = sms(rm.sendVerifyCode(phone, "resetpassword", 0), phone);
        // A code with a stray prefix is refused with -201; the real code then succeeds, after
        // which only the new password logs in.
        assertEquals(-201, code(ViewUtils.applySchedulers(rm.mainApi.resetPassword(phone, "x" + code, Md5Utils2.md5("newpass1")))));
        await(ViewUtils.applySchedulers(rm.mainApi.resetPassword(phone, code, Md5Utils2.md5("newpass1"))));
        assertEquals(-100, code(ViewUtils.applySchedulers(rm.apiService.login("phone", Md5Utils2.md5("secret123"), phone, null))));
        await(ViewUtils.applySchedulers(rm.apiService.login("phone", Md5Utils2.md5("newpass1"), phone, null)));
    }

    @Test
    public void accountsSessionInfoProfileRefreshAndLogout() throws Exception {
        // Logging in stores the session in the AuthManager; the user-info and profile calls below
        // rely on it.
        AuthInfo info = loggedIn();
        // One profile update goes through the ViewUtils helper wrapped as an edit request and the
        // other through the raw call; getUserInfo then reflects both the nickname and the city.
        await(ViewUtils.asEditRequest(ViewUtils.updateProfile(rm.mainApi, "nickName", "小明", null, null, null, null, 30, null)));
        await(ViewUtils.applySchedulers(rm.mainApi.updateProfile("area", null, null, "广东", "深圳", null)));
        AuthInfo me = await(ViewUtils.applySchedulers(rm.mainApi.getUserInfo()));
        assertEquals(info.getPhone(), me.getPhone());
        assertEquals("小明", me.getNickName());
        assertEquals("深圳", me.getCity());

        AuthInfo refreshed = await(ViewUtils.applySchedulers(rm.mainApi.refreshToken(info.getRefreshToken())));
        assertNotEquals(info.getAccessToken(), refreshed.getAccessToken());
        // A refresh token works only once: reusing it is refused with -401.
        assertEquals(-401, code(ViewUtils.applySchedulers(rm.mainApi.refreshToken(info.getRefreshToken()))));
        // The refreshed session has to be saved before logout, since logout and later calls must
        // use the new access token.
        auth.updateAuthInfo(refreshed);
        await(ViewUtils.applySchedulers(rm.mainApi.logout(auth.getToken())));
        // After logout, the same session gets -401.
        assertEquals(-401, code(ViewUtils.applySchedulers(rm.mainApi.getUserInfo())));
    }

    @Test
    public void uploadsTokenAndQiniuUpload() throws Exception {
        // A Qiniu token is refused with -401 before logging in.
        assertEquals(-401, code(rm.requestQiniuToken()));
        AuthInfo info = loggedIn();
        QiNiuTokenInfo token = await(rm.requestQiniuToken());
        File picture = File.createTempFile("shot", ".jpg");
        Files.write(picture.toPath(), "picture bytes".getBytes(StandardCharsets.UTF_8));
        List<String> images = new ArrayList<>(Collections.singletonList(picture.getPath()));
        AtomicReference<Object[]> done = new AtomicReference<>();
        // The upload reports through the LogWriter: the level goes in slot 0 and the first message
        // argument, the resulting URL, in slot 1.
        ImageLoader.INSTANCE.upload(token, images, String.valueOf(info.getUserID()), 1, new LogWriter(null) {
            @Override
            public void write(int level, String tag, Object... message) {
                done.set(new Object[]{level, message[0]});
            }
        });
        // Up to 500 idle steps, each 10 ms of looper time plus 10 ms of real sleep, wait for the
        // upload's background work to report.
        for (int i = 0; i < 500 && done.get() == null; i++) idle();
        assertEquals(0, done.get()[0]);
        String url = (String) done.get()[1];
        // The URL is built as the token's base URL, then the fourth upload argument (1), then the
        // user id, so user 7 gives baseUrl + "1/7/".
        assertTrue(url, url.startsWith(token.getBaseUrl() + "1/" + info.getUserID() + "/"));
        // Downloading the returned URL through a plain Retrofit client shows that the stored bytes
        // match what was written.
        Response<ResponseBody> got = files().streamFile(Collections.emptyMap(), url).blockingGet();
        assertEquals("picture bytes", got.body().string());
    }

    @Test
    public void catalogue() throws Exception {
        // These counts and names are fixed by the server's catalogue data, so changing that data
        // means updating these expectations.
        assertFalse(await(ViewUtils.applySchedulers(rm.api.getHomeData())).getBannerList().isEmpty());
        assertEquals(5, await(ViewUtils.applySchedulers(rm.requestHomeTabs())).getBarList().size());
        assertFalse(await(ViewUtils.applyObservableSchedulers(rm.api.getGameFeatureHome())
                .toFlowable(BackpressureStrategy.BUFFER)).getFeatureGameList().isEmpty());
        assertEquals(2, await(ViewUtils.applySchedulers(rm.api.getGameLabelList("1"))).getGamelabelGameInfoLists().size());
        assertEquals(4, await(ViewUtils.asPageRequest(rm.api.getNewGames("0"))).getGameInfoList().size());
        assertFalse(await(ViewUtils.applySchedulers(rm.api.getServerList("today"))).getServiceInfoList().isEmpty());
        assertEquals(1002, await(rm.searchGame("星河")).getGameSearchInfo().get(0).getGameInfo().getGameId());
        assertEquals(4, await(ViewUtils.applySchedulers(rm.api.requestSelectGameList(Build.MODEL))).getGameNameInfoList().size());
        assertEquals(2, await(ViewUtils.applySchedulers(rm.api.searchPromoGames())).getGameInfoList().size());
        assertEquals("剑影江湖", await(ViewUtils.applySchedulers(rm.api.getGameDetail("1001"))).getGameInfo().getGameName());
        assertEquals(2, await(rm.getGamePlatforms(1001)).getThirdPartPlatformInfoList().size());
        assertEquals(2L, await(ViewUtils.applySchedulers(rm.api.getGamePlatform(1001, 2L))).getChannelId());
        assertNotNull(await(ViewUtils.applySchedulers(rm.api.getGameInformation(1001))).getNormalAnnounceInfo());
        assertEquals("800000010", await(rm.getMerchantInfo("2")).getQqList().get(0).getQQ());
        App app = App.getInstance(); // the upgrade record is offered to an app older than it
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // The upgrade record is only offered once the installed versionCode is forced down to 0.
        assertTrue(await(rm.checkUpgrade()).getDownloadUrl().endsWith("/download/app-release.apk"));
        // An unknown game id is refused with -404.
        assertEquals(-404, code(ViewUtils.applySchedulers(rm.api.getGameDetail("999"))));
    }

    @Test
    public void giftPackagesRedeemOnceMineAndOutOfStock() throws Exception {
        AuthInfo info = loggedIn();
        GamePkgInfo pick = null;
        // The loop keeps the last package with codes remaining across both games, so the test does
        // not depend on which package the server lists first.
        for (int game : new int[]{1001, 1002}) {
            for (GamePkgInfo p : await(ViewUtils.applySchedulers(rm.api.getGamePkgList(game))).getPkgList()) {
                if (p.getPackageRemain() > 0) pick = p;
            }
        }
        assertNotNull("a package with codes left", pick);
        GamePkgInfo first = await(rm.requestRedeemCode(pick.getPkgId(), info.getUserName()));
        assertTrue(first.didReceived());
        // Redeeming the same package again returns the same code instead of a new one.
        assertEquals(first.getRedeemCode(), await(rm.requestRedeemCode(pick.getPkgId(), info.getUserName())).getRedeemCode());
        GPkgInfoList mine = await(rm.getMinePkgList());
        // The user's package list holds exactly the one redeemed package.
        assertEquals(1, mine.getPkgList().size());
        assertEquals(first.getRedeemCode(), mine.getPkgList().get(0).getRedeemCode());
        // Package 504 is refused with -300.
        assertEquals(-300, code(rm.requestRedeemCode(504, info.getUserName())));
    }

    @Test
    public void downloadsUrlFileAndStatusReport() throws Exception {
        loggedIn();
        String url = await(rm.requestGameDownloadUrl("1002")).getGameDownloadUrl();
        // A HEAD request with an open-ended Range answers 206 Partial Content and names the APK
        // file in Content-Disposition.
        Response<Void> head = files().headHeaders(Collections.singletonMap("Range", "bytes=0-"), url).blockingGet();
        assertEquals(206, head.code());
        assertTrue(head.headers().get("Content-Disposition").contains("com.example.xinghe.apk"));
        Response<ResponseBody> part = files().streamFile(Collections.singletonMap("Range", "bytes=0-3"), url).blockingGet();
        // APK files are ZIP archives, which start with "PK"; ISO-8859-1 maps each byte to one
        // char, so the first two bytes compare directly.
        assertEquals("PK", new String(part.body().bytes(), 0, 2, StandardCharsets.ISO_8859_1));
        assertEquals(-404, code(rm.requestGameDownloadUrl("999")));

        // The played list starts empty for a fresh account and gains game 1002 only after its
        // download status is reported.
        assertTrue(await(rm.getPlayedGameList()).getPlayedInfo().isEmpty());
        await(ViewUtils.execute(rm.api.updateDownloadStatus("1002", 2, "1")));
        assertEquals(1002, await(rm.getPlayedGameList()).getPlayedInfo().get(0).getOfficialGamePlatformInfo().getGameId());
    }

    @Test
    public void ordersSubmitPagesAppealAndLogin() throws Exception {
        // Order lists need a session and are refused with -401 before logging in.
        assertEquals(-401, code(ViewUtils.asPageRequest(rm.orderApi.getThirdPartOrderList(0, 10))));
        AuthInfo info = loggedIn();
        // An account containing '&' checks that the value comes back unchanged through the
        // form-to-JSON request encoding.
        OrderChargeInfo older = await(ViewUtils.applySchedulers(rm.orderApi.submitOrder(ChannelReader.getChannel(), 1001, "剑影江湖", 2L, "acc&1", "10001", 100f, "")));
        assertEquals("acc&1", older.getUserGameAccount());
        OrderChargeInfo newer = await(ViewUtils.applySchedulers(rm.orderApi.submitOrder(ChannelReader.getChannel(), 1001, "剑影江湖", 3L, "acc2", "10001", 50f, "备注")));
        await(ViewUtils.applySchedulers(rm.orderApi.submitOrder(ChannelReader.getChannel(), 1001, "剑影江湖", 1L, "acc3", "10001", 10f, "")));
        // With one item per page, page 0 holds the later of the first two orders and page 1 the
        // earlier one.
        OrderChargeThirdPartInfoList page0 = await(ViewUtils.asPageRequest(rm.orderApi.getThirdPartOrderList(0, 1)));
        OrderChargeThirdPartInfoList page1 = await(ViewUtils.asPageRequest(rm.orderApi.getThirdPartOrderList(1, 1)));
        assertEquals(newer.getOrderId(), page0.getInfoList().get(0).getOrderId());
        assertEquals(older.getOrderId(), page1.getInfoList().get(0).getOrderId());
        // Exactly one of the three orders appears in the official list.
        assertEquals(1, await(ViewUtils.applySchedulers(rm.service.getOfficialOrderList(0, 10))).getInfoList().size());

        // The appeal call is chained by hand from the individual ViewUtils steps: the io thread,
        // the SDK result transformer, mapping with SdkSimpleResultFunction, and back to the main
        // thread.
        await(ViewUtils.toMainThread(ViewUtils.toIoThread(ViewUtils.sdkSimpleTransformer(
                rm.service.submitOrderAppeal(older.getOrderId(), "没到账", info.getPhone(), "")).map(new SdkSimpleResultFunction()))));
        OrderChargeInfo appealed = await(ViewUtils.applySchedulers(rm.service.getOrderAppealDetail(older.getOrderId())));
        // After an appeal, the order's status reads APPEALING and it carries the reason that was
        // submitted.
        assertEquals("APPEALING", appealed.getStatus());
        assertEquals("没到账", appealed.getBuyerAppealReason());
        // An unknown order id is refused with -404.
        assertEquals(-404, code(ViewUtils.applySchedulers(rm.service.getOrderAppealDetail("nosuch"))));
    }

    @Test
    public void feedbackAndAnalytics() throws Exception {
        // Feedback is refused with -401 before logging in.
        assertEquals(-401, code(rm.reportFeedback("卡顿", 1, "qq 1", null, null)));
        loggedIn();
        // Several picture URLs are sent as one comma-joined string.
        await(rm.reportFeedback("卡顿", 1, "qq 1", null, "http://x/a.jpg,http://x/b.jpg"));
        Map<String, Object> event = Collections.singletonMap("page", "home");
        // The click report answers with a count as a string, which must parse to a positive
        // integer.
        String count = await(ViewUtils.applySchedulers(rm.orderApi.reportClick(new EventBody(Collections.singletonList(event)), "sig")));
        assertTrue(count, Integer.parseInt(count) > 0);
        await(ViewUtils.applySchedulers(rm.orderApi.reportPageData(new EventBody(Collections.emptyList()), "sig")));
        await(ViewUtils.applySchedulers(rm.orderApi.reportHeartbeat(new EventBody(Collections.emptyList()), "sig")));
    }

    // ---- helpers ----

    private static FileDownloadApi files() {
        // Built from RetrofitClient rather than the DI component, so full URLs can be fetched with
        // custom headers.
        return RetrofitClient.get().create(FileDownloadApi.class);
    }

    private static String phone() {
        // Gives "13" followed by nine zero-padded digits, an 11-digit number, so 42 becomes
        // "13000000042".
        return String.format("13%09d", RANDOM.nextInt(1_000_000_000));
    }

    /** Registers a fresh phone through the app's code request and register call. */
    private AuthInfo register(String phone, String password) throws Exception {
        // The code request uses type "register" with 0 as its third argument, and the code read
        // from the output completes the registration.
        String code = sms(rm.sendVerifyCode(phone, "register", 0), phone);
        return await(ViewUtils.applySchedulers(rm.mainApi.register("phone", Md5Utils2.md5(password), phone, code, null)));
    }

    private AuthInfo loggedIn() throws Exception {
        AuthInfo info = register(phone(), "secret123");
        // Saving the session here is what lets later calls in the test pass as logged in.
        auth.saveAuthInfo(info);
        return info;
    }

    /** Sends the code request and reads the code the server prints. */
    private static String sms(Flowable<?> send, String phone) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Each byte goes to the real stdout and also to a copy, so the server's output stays
        // visible while it is being captured.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                // Locking the copy keeps writes from concurrent server threads from interleaving
                // inside the buffer.
                synchronized (copy) {
                    copy.write(b);
                }
            }
        }, true));
        try {
            await(send);
        } finally {
            // The real stdout is restored even if the request fails, so later tests print
            // normally.
            System.setOut(out);
        }
        // The code is parsed from the line the server prints for this phone; if it is missing, the
        // failure message shows the whole captured output.
        Matcher m = Pattern.compile("SMS to " + phone + ": verification code (\\d+)").matcher(copy.toString());
        assertTrue(copy.toString(), m.find());
        return m.group(1);
    }

    private static void idle() throws InterruptedException {
        // Each step advances the looper by 10 ms and sleeps 10 ms of real time, so OkHttp and Rx
        // threads can deliver in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
    }

    /** The first item, or the failure, delivered on the main looper (which is idled meanwhile). */
    @SuppressWarnings("unchecked")
    private static <T> T await(Flowable<T> flow) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // compareAndSet keeps only the first item; an error overwrites whatever was stored; a
        // completion with no item stores the string "completed", and await returns that string.
        Disposable d = flow.subscribe(v -> result.compareAndSet(null, v), result::set, () -> result.compareAndSet(null, "completed"));
        // At most 1000 steps, which is about 10 s of looper time plus at least 10 s of real sleep.
        for (int i = 0; i < 1000 && result.get() == null; i++) idle();
        d.dispose();
        Object r = result.get();
        // An Exception, such as ApiException, is rethrown as it is so that code() can catch it;
        // other Throwables are wrapped in AssertionError.
        if (r instanceof Exception) throw (Exception) r;
        if (r instanceof Throwable) throw new AssertionError(r);
        // A null result here means nothing arrived within the step limit.
        assertNotNull("no reply", r);
        return (T) r;
    }

    private static int code(Flowable<?> flow) throws Exception {
        try {
            await(flow);
        } catch (ApiException e) {
            return e.code;
        }
        // A call that succeeds where an error was expected fails the test.
        fail("no ApiException");
        return 0;
    }
}
