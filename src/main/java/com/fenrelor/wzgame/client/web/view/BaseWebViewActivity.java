/*
 * Provides a base screen that hosts a web page under a custom title bar and ties its WebView to
 * the activity lifecycle. initData sets the content layout, finds the progress bar and reload
 * views, optionally inflates an extra layout into a stub, and then builds the page controller.
 * Only if that controller exists does it attach the chrome client and load the url held in the
 * page's params. Back presses walk the web history before leaving the screen. Results from other
 * activities first settle a pending file-chooser callback and then go to the page's JS bridge,
 * which also receives resume and destroy. Subclasses customise the screen by overriding the layout
 * ids, shouldShowProgress and the empty page hooks.
 */
package com.fenrelor.wzgame.client.web.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarActivity;

import java.util.Random;

import unnamed.BackClickListener;
import unnamed.BaseWebPage;
import unnamed.BasePresenter;
import unnamed.BaseWebViewChromeClient;
import unnamed.BridgeHost;
import unnamed.ChromeClientAdapter;
import unnamed.FileUrisCallback;
import unnamed.HybridWebPage;
import unnamed.JsBridge2;
import unnamed.Logger;
import unnamed.ViewUtils;
import unnamed.WebActivityParams;
import unnamed.WebDownloadListener;
import unnamed.WebProgressRunnable;
import unnamed.WebViewCallback;
import unnamed.WebViewClickListener;
import unnamed.WebViewClientHandler;

public abstract class BaseWebViewActivity extends CustomTitleBarActivity<BasePresenter<?>> {

    /**
     * Log tag taken from the runtime class, so each subclass logs under its own simple name.
     */
    public String tag = getClass().getSimpleName();
    public ProgressBar progressBar;
    public View failedTipsContainer;
    public View reloadButton;

    /**
     * Created while the activity is constructed, so anything posted to it runs on that thread's
     * looper.
     */
    public Handler handler = new Handler();
    public Runnable timeoutRunnable = new WebProgressRunnable(this);

    /**
     * Stays null until initWebView succeeds. The lifecycle methods that check it skip all web work
     * when page creation failed.
     */
    public BridgeHost webController;
    public boolean needsReload;
    /**
     * Cached by getWebParams and built from the launch intent on first use.
     */
    public WebActivityParams webParams;
    public Random random;

    /**
     * Listener bound to this activity and handed to the page in initWebView.
     */
    public WebViewClientHandler.WebViewListener webListener = new WebViewCallback(this);

    @Override
    public CustomTitleBar createTitleBar() {
        return new CustomTitleBar(this, null, R.attr.CustomTitleBarStyle);
    }

    @Override
    public void initViews() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_mission_web_view;
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        // The back button is wired only when a title bar exists.
        if (titleBar != null) {
            titleBar.getBackButton().setOnClickListener(new BackClickListener(this));
        }
    }

    /**
     * Builds the parameters from the launch intent once and returns the cached object afterwards,
     * so a later intent change is not reread.
     */
    public WebActivityParams getWebParams() {
        if (webParams == null) {
            webParams = new WebActivityParams(getIntent());
        }
        return webParams;
    }

    @Override
    public void initData(Bundle bundle) {
        setContentView(getContentLayoutId());
        initViews2();
        inflateOtherView();
        initWebView();
        // initWebView leaves the controller null and finishes the activity when page creation
        // fails, so setup stops here.
        if (webController == null) {
            return;
        }
        initWebChromeClient();
        loadInitialUrl();
    }

    public int getContentLayoutId() {
        return R.layout.activity_mission_web_view;
    }

    /**
     * Fills the others_view stub only when the layout has that stub and getOtherViewLayoutId
     * returns a non-zero id. The default of 0 leaves the stub uninflated.
     */
    public void inflateOtherView() {
        ViewStub otherViewStub = (ViewStub) findViewById(R.id.others_view);
        if (otherViewStub != null) {
            int otherViewLayoutResId = getOtherViewLayoutId();
            if (otherViewLayoutResId != 0) {
                otherViewStub.setLayoutResource(otherViewLayoutResId);
                otherViewStub.inflate();
            }
        }
    }

    public int getOtherViewLayoutId() {
        return 0;
    }

    public void initViews2() {
        progressBar = findViewById(R.id.web_view_progressbar);
        // Visibility is fixed here from shouldShowProgress, before any page loads.
        progressBar.setVisibility(shouldShowProgress() ? View.VISIBLE : View.GONE);

        failedTipsContainer = findViewById(R.id.failed_tips_container);
        reloadButton = findViewById(R.id.reload_button);
        // The reload button is optional in the layout and is only wired when present.
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new WebViewClickListener(this));
        }
    }

    /**
     * If page creation throws, the error is logged and the screen closes; webController stays null.
     */
    public void initWebView() {
        try {
            WebActivityParams webActivityParams = getWebParams();
            webController = new HybridWebPage(this, getContentLayout(), getTitleBar(), webActivityParams);
            ((BaseWebPage) webController).listener = webListener;
            ((BaseWebPage) webController).webView.setDownloadListener(new WebDownloadListener(this));
        }catch (Exception e){
            Logger.error(tag, "initWebView failed: " + e);
            finish();
        }
    }

    public BridgeHost getWebController() {
        return webController;
    }

    /**
     * Wraps a chrome client bound to this activity in an adapter. initData calls this only after
     * confirming the controller exists.
     */
    public void initWebChromeClient() {
        ((BaseWebPage) webController).webView.setWebChromeClient(
                new ChromeClientAdapter(new BaseWebViewChromeClient(this)));
    }

    /**
     * Defaults to true. A subclass returns false to hide the progress bar in initViews2.
     */
    public boolean shouldShowProgress() {
        return true;
    }

    /**
     * Loads the url from the page's own params rather than reading the intent again.
     */
    public void loadInitialUrl() {
        BaseWebPage webPage = (BaseWebPage) webController;
        webPage.loadPage(webPage.params.url);
    }

    /**
     * Empty hooks for subclasses; the base class does nothing on these events.
     */
    public void onWebReady() {

    }

    public void onTitleReceived(String title) {

    }

    public void onProgressChanged(int newProgress) {

    }

    public void onPageStarted(String url, Bitmap favicon) {

    }

    /**
     * Called when a page has finished loading; subclasses override it.
     */
    public void onPageFinished(String url) {

    }

    @Override
    public void onBackPressed() {
        // Steps back through the page's history first. The activity's normal back handling runs
        // only when there is no history left.
        if (((BaseWebPage) webController).canGoBackInWeb()) {
            ((BaseWebPage) webController).webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public String photoPath;
    /**
     * Pending callback from the page's file chooser. It is cleared after each result so that a
     * value is delivered only once.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /** Keeps the file chooser's callback until the picked file comes back in onActivityResult. */
    public static void setFilePathCallback(BaseWebViewActivity activity, ValueCallback<Uri[]> callback) {
        activity.filePathCallback = callback;
    }

    public static String getPhotoPath(BaseWebViewActivity activity) {
        return activity.photoPath;
    }

    /** The camera photo's file URI, delivered when the picker returns no data. */
    public static void setPhotoPath(BaseWebViewActivity activity, String photoPath) {
        activity.photoPath = photoPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is treated as a file-chooser result. Every other code
        // still falls through to the JS bridge below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (filePathCallback == null) {
                    return;
                }
                FileUrisCallback fileUrisCallback = (FileUrisCallback) filePathCallback;
                Uri[] results = null;
                // When the result carries no data URI, the stored photoPath is sent instead. If
                // photoPath is null too, results stays null and the callback receives null.
                if (data == null || data.getData() == null) {
                    if (photoPath != null) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                fileUrisCallback.onReceiveValue(results);
                // Clearing the callback after delivery keeps a later result from reaching one that
                // already got its value.
                filePathCallback = null;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (filePathCallback != null) {
                FileUrisCallback fileUrisCallback = (FileUrisCallback) filePathCallback;
                fileUrisCallback.onReceiveValue(new Uri[0]);
                filePathCallback = null;
            }
        }
        // Every result, whatever its code, is then forwarded to the JS bridge when both the bridge
        // handler and its jsBridge exist.
        WebViewClientHandler webViewClientHandler = ((BaseWebPage) webController).bridge;
        if (webViewClientHandler != null) {
            JsBridge2 jsBridge = webViewClientHandler.jsBridge;
            if (jsBridge != null) {
                jsBridge.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView only when a page was created.
        if (webController != null) {
            ((BaseWebPage) webController).webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView, then lets the JS bridge react to the return to the foreground when
        // one exists.
        if (webController != null) {
            BaseWebPage webPage = (BaseWebPage) webController;
            webPage.webView.onResume();
            WebViewClientHandler webViewClientHandler = webPage.bridge;
            if (webViewClientHandler != null) {
                JsBridge2 jsBridge = webViewClientHandler.jsBridge;
                if (jsBridge != null) {
                    jsBridge.onResume();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        Logger.debug(tag, "onDestroy");
        if (webController != null) {
            BaseWebPage webPage = (BaseWebPage) webController;
            WebView webView = webPage.webView;
            if (webView != null) {
                // Detaches the WebView from its parent before teardown so the view tree no longer
                // holds it.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webPage.webView);
                }
                // Clients are cleared and JavaScript disabled first so no callbacks reach this
                // activity during teardown. Any exception from these calls is ignored so that
                // destroy() below still runs.
                try {
                    webPage.webView.setWebChromeClient(null);
                    webPage.webView.setWebViewClient(null);
                    webPage.webView.getSettings().setJavaScriptEnabled(false);
                    webPage.webView.stopLoading();
                    webPage.webView.clearCache(false);
                    webPage.webView.clearFormData();
                    webPage.webView.clearAnimation();
                    webPage.webView.clearDisappearingChildren();
                    webPage.webView.clearView();
                    webPage.webView.clearHistory();
                    webPage.webView.destroyDrawingCache();
                    webPage.webView.removeAllViews();
                    webPage.webView.freeMemory();
                } catch (Exception e) {
                }
                webPage.webView.destroy();
            }
            // The JS bridge is told about destruction only after the WebView itself is destroyed.
            WebViewClientHandler webViewClientHandler = webPage.bridge;
            if (webViewClientHandler != null) {
                JsBridge2 jsBridge = webViewClientHandler.jsBridge;
                if (jsBridge != null) {
                    jsBridge.onDestroy();
                }
            }
        }
        // super.onDestroy runs last, after the web resources are released.
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
