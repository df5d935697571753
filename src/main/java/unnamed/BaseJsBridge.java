/*
 * Base for JavaScript bridges that keep named handlers and send results back to a web page.
 * Results are posted as runnables onto the host page's WebView, so the scripts run on that view's
 * thread; with no host, the post is only logged.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseJsBridge implements JsBridge {
    public String tag = this.getClass().getSimpleName();
    public Map<String, JsBridge.JsHandler> handlers = new HashMap<>();

    public BridgeHost host = null;

    public BaseJsBridge(FragmentActivity activity, BridgeHost host) {
        this.host = host;
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The result goes in through its toString inside single quotes, so callbackId "onPay" gives
     * javascript:onPay('<result text>');.
     */
    public final String buildScript(String callbackId, ApiResult apiResult) {
        return String.format("javascript:%s('%s');", callbackId, apiResult);
    }

    public final void postScript(String script, ApiResult apiResult) {
        Runnable task = new LoadTask2(this, script, apiResult);

        // The host is cast to BaseWebPage, so any other host type throws ClassCastException.
        if (host != null) {
            ((BaseWebPage) host).webView.post(task);
        } else {
            Logger.debug(tag, "post %s failed", task);
        }
    }

    /**
     * Calls the page's JS function callbackId with the result, on the WebView's thread.
     */
    public final void sendCallback(String callbackId, ApiResult apiResult) {
        postScript(callbackId, apiResult);
    }

    /**
     * A null or empty callbackId yields null, so callers must handle a missing callback.
     */
    public final JsCallback createCallback(String callbackId) {
        return TextUtils.isEmpty(callbackId) ? null : new JsCallbackImpl(this, callbackId);
    }
}
