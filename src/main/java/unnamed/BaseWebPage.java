/*
 * Builds a page around a WebView inflated from the given view's stub, sets up the WebView's
 * settings and caching, and wires a WebViewClientHandler with a JavaScript bridge. The constructor
 * does all of the setup. It first inflates the stub, then normalizes the URL, configures settings,
 * registers the bridge module and finally installs the client. The handler reports page events
 * back to this page, through the fallback source and listener it is given. The page then passes
 * each event on to its own optional listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;

import org.json.JSONObject;

public abstract class BaseWebPage implements BridgeHost, WebViewClientHandler.FallbackUrlSource, WebViewClientHandler.WebViewListener {

    public String tag = getClass().getSimpleName();
    public FragmentActivity activity;
    public WebView webView;

    public CustomTitleBar titleBar;

    public WebActivityParams params;

    public WebViewClientHandler bridge;
    public WebViewClientHandler.WebViewListener listener;

    public BaseWebPage(FragmentActivity fragmentActivity, View view, CustomTitleBar customTitleBar,
                       WebActivityParams webActivityParams) {
        new JSONObject();
        // The given view must contain the stub with id sys_web_stub; without it construction stops
        // with a RuntimeException.
        ViewStub viewStub = view.findViewById(R.id.sys_web_stub);
        if (viewStub == null) {
            throw new RuntimeException("have you layout xml include 'section_web_view.xml' file");
        }
        WebView contentWeb = (WebView) viewStub.inflate();

        activity = fragmentActivity;
        webView = contentWeb;
        titleBar = customTitleBar;
        params = webActivityParams;
        // fails fast when this page is not a HybridWebPage
        HybridWebPage hybridPage = (HybridWebPage) this;
        // Only a non-empty URL is normalized; a null or empty one is kept as it is and logged as
        // such.
        if (!TextUtils.isEmpty(params.url)) {
            params.url = UrlNormalizer.normalizeUrl(params.url);
        }
        Logger.debug(tag, StringUtils.builder("url = ").append(params.url).toString());
        if (titleBar != null) {
            titleBar.setBackgroundDividerEnabled(true);
            titleBar.setTitleGravity(Gravity.CENTER);
        }

        WebSettings webSettings = webView.getSettings();
        //是否支持JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);	//打开Flash权限
        webSettings.setTextZoom(100);
        // This mode is replaced below: contentWeb is the same WebView, so the later LOAD_DEFAULT
        // call on its settings is the one that takes effect.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // 网络页面初始化
        contentWeb = webView;

        //优先使用缓存
        contentWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置应用缓存API的路径
        contentWeb.getSettings().setAppCachePath(AppEnvironment.cache.getCacheSubdir("web-cache"));
        //设置缓存大小，单位byte
        contentWeb.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // 开启DOM storage API 功能
        contentWeb.getSettings().setDomStorageEnabled(true);
        contentWeb.getSettings().setAppCacheEnabled(true);
        contentWeb.getSettings().setAllowFileAccess(true);
        contentWeb.getSettings().setNeedInitialFocus(true);
        contentWeb.getSettings().setSupportMultipleWindows(true);
        contentWeb.getSettings().setAllowContentAccess(true);


        contentWeb.getSettings().setAppCacheEnabled(true);

        contentWeb.getSettings().setDatabaseEnabled(true);
        contentWeb.getSettings().setDomStorageEnabled(true);
        contentWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        contentWeb.getSettings().setSaveFormData(true);
        contentWeb.getSettings().setUseWideViewPort(true);
        contentWeb.getSettings().setLoadWithOverviewMode(true);
        // Mixed-content modes exist only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Logger.debug(tag, StringUtils.builder("enableJS :").append(webSettings.getJavaScriptEnabled())
                .append(",enableDomStorage:")
                .append(webSettings.getDomStorageEnabled()).append(",enableDatabseStorage :")
                .append(webSettings.getDatabaseEnabled()).toString());

        // The handler gets this page as its webView, which the cast to BaseWebPage below depends
        // on. Setting this page as both the fallback source and the listener routes client
        // callbacks into fallbackToHttp and the three forwarding methods.
        WebViewClientHandler webViewClientHandler = new WebViewClientHandler(this);
        webViewClientHandler.fallbackSource = this;
        webViewClientHandler.listener = this;
        Logger.info(tag, "load js");
        BaseModule baseModule = new BaseModule(activity, this, params);
        // the JS bridge is created and registered under both names only once
        if (webViewClientHandler.jsBridge == null) {
            webViewClientHandler.jsBridge = new JsBridge2(webViewClientHandler.webView);
            Logger.debug(WebViewClientHandler.TAG, "load tz js interface ,name=%s", new Object[]{"TTJSBridge"});
            ((BaseWebPage) webViewClientHandler.webView).webView.addJavascriptInterface(webViewClientHandler.jsBridge, "TTJSBridge");
            ((BaseWebPage) webViewClientHandler.webView).webView.addJavascriptInterface(webViewClientHandler.jsBridge, "RSDKJSBridge");
        }
        // The module is registered whether or not the bridge was just created; it carries this
        // activity, page and params.
        webViewClientHandler.jsBridge.registerModule(baseModule);
        bridge = webViewClientHandler;
        // Set last, so the client wraps a handler whose bridge and listeners are already in place.
        webView.setWebViewClient(new CustomWebViewClient(bridge));
    }


    /**
     * Both branches return an empty string, so callers get "" whatever the error code.
     */
    public String fallbackToHttp(int errorCode) {
        if (errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) {
            return "";
        }
        return "";
    }

    public void loadPage(final String pageUrl) {
        Logger.info(tag, "loading " + pageUrl);
        webView.loadUrl(pageUrl);
    }

    /**
     * Back navigation stays inside the web view only when there is history and params.goBackForce
     * is set; otherwise the caller must handle back itself.
     */
    public boolean canGoBackInWeb() {
        return webView.canGoBack() && params.goBackForce;
    }

    /**
     * This page's own listener field, not the handler's listener; if it is null, the event is
     * dropped.
     */
    @Override
    public void onFaviconReceived(String title, Bitmap icon) {
        if (listener != null) {
            listener.onFaviconReceived(title, icon);
        }
    }

    @Override
    public void onPageFinished(final String url) {
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(final int errorCode, final String description, final String
            failingUrl) {
        if (listener != null) {
            listener.onReceivedError(errorCode, description, failingUrl);
        }
    }
}
