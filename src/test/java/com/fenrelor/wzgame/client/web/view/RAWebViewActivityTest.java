/*
 * Opens RAWebViewActivity the way the app does, by calling NavigationHelper.startWebView from a
 * plain activity and building the started intent. It then reaches into the page's WebView through
 * Robolectric's shadow to read the loaded URL, the evaluated JavaScript and the registered
 * JsBridge2. Every bridge call that posts work needs the main looper advanced with idle() before
 * its effect, such as a callback, a toast or a started activity, can be observed.
 */
package com.fenrelor.wzgame.client.web.view;

import static com.fenrelor.wzgame.testing.MainLooper.idle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import unnamed.BaseWebPage;
import unnamed.JsBridge2;
import unnamed.NavigationHelper;

/** In-app web pages (RAWebViewActivity as NavigationHelper.startWebView opens it) and the JS bridge. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RAWebViewActivityTest {
    private static final String FAQ = "http://portal.example/info/faq.html";

    /**
     * Pausing the choreographer with a 16 ms frame delay makes frame callbacks run only as the
     * tests advance the looper clock, not immediately.
     */
    @Before
    public void frames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void pageLoadsWithBothBridgesAndTheBridgeAnswersThePage() throws Exception {
        RAWebViewActivity activity = open(FAQ);
        WebView web = ((BaseWebPage) activity.getWebController()).webView;
        ShadowWebView shadow = shadowOf(web);
        assertEquals(FAQ, shadow.getLastLoadedUrl());
        // The same bridge object is registered under two JavaScript names, so a page using either
        // name reaches the same handler.
        Object bridge = shadow.getJavascriptInterface("TTJSBridge");
        assertTrue(bridge instanceof JsBridge2);
        assertSame(bridge, shadow.getJavascriptInterface("RSDKJSBridge"));

        JsBridge2 js = (JsBridge2) bridge;
        assertEquals(activity.getPackageName(), js.getbundleID());
        // Copying to the clipboard reports true for a non-empty text and false for an empty one.
        assertTrue(js.copyToCliboard("CODE-123"));
        assertFalse(js.copyToCliboard(""));
        // Closing from the page finishes the hosting activity.
        js.close();
        assertTrue(activity.isFinishing());
    }

    /** An action the bridge has no handler for answers -1, calls the page's callback with it and asks to upgrade. */
    @Test
    public void unknownActionAnswersMinusOneToTheCallback() throws Exception {
        RAWebViewActivity activity = open(FAQ);
        WebView web = ((BaseWebPage) activity.getWebController()).webView;
        JsBridge2 js = (JsBridge2) shadowOf(web).getJavascriptInterface("TTJSBridge");

        // The reply JSON comes back synchronously, and the callback name is read from the "params"
        // field.
        assertEquals("{\"code\":-1,\"msg\":\"\"}", js.TZJSBridge("{\"action\":\"pay\",\"params\":\"onPay\"}"));
        // The callback to the page is posted to the main looper, so it only shows up after idling.
        idle(300);
        // The reply is passed to the named JavaScript function as a single-quoted string argument.
        assertEquals("javascript:onPay('{\"code\":-1,\"msg\":\"\"}');", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(activity.getString(com.fenrelor.game.R.string.low_version_error_hint), ShadowToast.getTextOfLatestToast());

        // no callback id: the reply only, nothing sent to the page
        assertEquals("{\"code\":-1,\"msg\":\"\"}", js.TZJSBridge("{\"action\":\"pay\"}"));
        // The last evaluated script is still the earlier onPay call, which shows that this request
        // sent nothing new to the page.
        idle(300);
        assertEquals("javascript:onPay('{\"code\":-1,\"msg\":\"\"}');", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** The page's "contact customer service": a toast without QQ, else the CRM chat of the fixed number. */
    @Test
    public void connectCustomerServiceNeedsQqThenOpensCrmChat() throws Exception {
        RAWebViewActivity activity = open(FAQ);
        JsBridge2 js = (JsBridge2) shadowOf(((BaseWebPage) activity.getWebController()).webView).getJavascriptInterface("TTJSBridge");
        // No package named com.tencent.mobileqq is installed yet, so the call returns false and
        // posts a toast.
        assertFalse(js.connectCustomerService());
        idle(200);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        // Installing a bare PackageInfo under that name into the shadow package manager is enough
        // for the bridge to treat QQ as present.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        assertTrue(js.connectCustomerService());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The chat intent's data is a mqqwpa URI that carries the fixed uin and web_src=null.
        assertEquals("mqqwpa://im/chat?chat_type=crm&uin=800000000&version=1&src_type=web&web_src=null", chat.getDataString());
    }

    /**
     * Goes through NavigationHelper and checks that it targets RAWebViewActivity, then builds that
     * activity from the captured intent so its extras arrive exactly as the app sets them; the 500
     * ms idle lets the page load and bridge setup run.
     */
    private static RAWebViewActivity open(String url) throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        NavigationHelper.INSTANCE.startWebView(from, url);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(RAWebViewActivity.class.getName(), started.getComponent().getClassName());
        RAWebViewActivity a = Robolectric.buildActivity(RAWebViewActivity.class, started).setup().get();
        idle(500);
        return a;
    }

}
