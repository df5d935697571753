/*
 * Object exposed to a WebView's JavaScript: the page can call the @JavascriptInterface methods,
 * which return plain values or JSON strings. TZJSBridge is the generic entry point: it routes an
 * action to the registered "CommonModule" bridge. The other callable methods answer simple queries
 * from auth, device and channel data, or act on the host activity. The lifecycle methods onResume,
 * onActivityResult and onDestroy share the module registry and forward to, or tear down, each
 * registered module. Several methods cast host to BaseWebPage to reach its activity, so the host
 * must be one.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.AuthInfo;

import java.util.Iterator;

/**
 * @description JS调用Android的handler
 */
@SuppressWarnings("unused")
public class JsBridge2 {
    public static final String TAG = "Pz";
    public BridgeHost host;
    public ModuleRegistry moduleRegistry;

    public JsBridge2(BridgeHost host) {
        this.host = host;
        moduleRegistry = new ModuleRegistry();
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess")
    public String TZJSBridge(String params) {
        Logger.debug(TAG, "TZJSBridge invoked req = %s", new Object[]{params});
        // The request is JSON. Its action names the handler, and its params string is passed to
        // createCallback.
        JsInvokeParams invokeParams = ViewUtils.getJsonHelper().fromJson(params, JsInvokeParams.class);

        if (invokeParams == null) {
            Logger.error(TAG, "TZJSBridge invoke params parse error,params=%s", params);
            //无法解析params的话，完全不可以发响应，因为没有callback
            ApiResult result = ApiResult.fromCode(-1);
            // The error reply is the JSON form of ApiResult code -1, the same value that each
            // failure path below returns.
            return ViewUtils.getJsonHelper().toJson(result);
        }

        JsBridge module;
        // Each action is looked up only in the CommonModule entry; once onDestroy has emptied the
        // registry, every call fails here with -1.
        if ((module = moduleRegistry.modules.get("CommonModule")) == null) {
            Logger.error(TAG, "TZJSBridge invoke error, non regist module %s, maybe old version", "CommonModule");
            ApiResult result = ApiResult.fromCode(-1);
            return ViewUtils.getJsonHelper().toJson(result);
        }

        String action = invokeParams.action;
        String callbackParams = invokeParams.params;
        BaseJsBridge bridge = (BaseJsBridge) module;
        // Actions are matched against the module's handler map by exact name.
        JsBridge.JsHandler handler = bridge.handlers.get(action);
        if (handler != null) {
            bridge.createCallback(callbackParams);
            CommonMethodHandler commonHandler = (CommonMethodHandler) handler;
            ToastManager.Companion.getInstance();
            throw null;
        }
        // Unknown action: the page is answered through its callback when the params yield one, and
        // also through the return value, and the user sees a low-version hint.
        Logger.debug(bridge.tag, true, "invoke %s not support", new Object[]{action});
        JsCallback callback = bridge.createCallback(callbackParams);
        if (callback != null) {
            ApiResult result = ApiResult.fromCode(-1);
            JsCallbackImpl callbackImpl = (JsCallbackImpl) callback;
            // The callback gets the same -1 result, sent under the callback name built from the
            // params.
            Logger.debug(callbackImpl.module.tag, "callbackName " + callbackImpl.callbackName + " param " + result);
            callbackImpl.module.sendCallback(callbackImpl.callbackName, result);
        }
        ToastManager.Companion.getInstance().show(R.string.low_version_error_hint);
        return ViewUtils.getJsonHelper().toJson(ApiResult.fromCode(-1));
    }

    public void registerModule(JsBridge bridge) {
        this.moduleRegistry.registerModule(bridge);
    }

    public void onResume() {
        // Each registered module is resumed, and the cast requires each one to be a BaseJsBridge.
        Iterator iterator = moduleRegistry.modules.values().iterator();

        while (iterator.hasNext()) {
            BaseJsBridge bridge;
            bridge = (BaseJsBridge) iterator.next();
            bridge.onResume();
        }
    }

    @JavascriptInterface
    public void close() {
        ((BaseWebPage) host).activity.finish();
    }

    @JavascriptInterface
    public boolean connectCustomerService() {
        Context context = ((BaseWebPage) this.host).activity;
        if (QQHelper.isQQInstalled()) {
            // The intent uses QQ's URI scheme, so it is sent only after QQ is found installed; the
            // boolean tells the page whether it went out.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=crm&uin=800000000&version=1&src_type=web&web_src=null"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } else {
            // JS calls arrive on the WebView's bridge thread; ToastManager shows the toast on the main thread.
            ToastManager.Companion.getInstance().show("请先安装QQ");
            return false;
        }
    }

    @JavascriptInterface
    public boolean copyToCliboard(String str) {
        Logger.debug(TAG, "copyToCliboard: " + str);
        // Null or empty text returns false and leaves the clipboard unchanged.
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // Uses the text-only clipboard API through the host activity's clipboard service.
            ClipboardManager clipboard = (ClipboardManager) ((BaseWebPage) host).activity.getSystemService("clipboard");
            clipboard.setText(str);
            return true;
        }
    }



    @JavascriptInterface
    public String getAccessToken() {
        AuthInfo info;
        // Returns null when no auth info is held.
        return (info = AuthManager.Companion.getInstance().authInfo) != null ? info.getAccessToken() : null;
    }


    @JavascriptInterface
    public String getVersionName() {
        return AppInfo.getVersionName();
    }

    @JavascriptInterface
    public String getbundleID() {
        Context context = ResourceUtils.context;
        // Returns null until ResourceUtils.context has been set.
        return context != null ? context.getPackageName() : null;
    }

    @JavascriptInterface
    public String getUsername() {
        AuthInfo info;
        return (info = AuthManager.Companion.getInstance().authInfo) != null ? info.getUserName() : null;
    }

    @JavascriptInterface
    public int getStatusBarHeight() {
        return DimensHelper.getStatusBarHeight((Context) ((BaseWebPage) host).activity);
    }

    @JavascriptInterface
    public String getdeviceID() {
        return DeviceIdHelper.getDeviceId();
    }

    @JavascriptInterface
    public String getUserID() {

        String userId;
        resolve:
        {
            // Returns null when there is no auth info or it has no user ID; otherwise returns the
            // ID's string form.
            AuthInfo authInfo = AuthManager.Companion.getInstance().authInfo;
            if (authInfo != null) {
                AuthInfo info;
                if ((info = authInfo).getUserID() != null) {
                    userId = info.getUserID().toString();
                    break resolve;
                }
            }
            userId = null;
        }

        return userId;
    }

    @JavascriptInterface
    public String getchannelID() {
        AuthInfo info = AuthManager.Companion.getInstance().authInfo;
        // The channel from auth info takes priority, and the locally read channel is used only
        // when there is no auth info; a null channel on the auth info is returned as null.
        return info != null ? info.getChannel() : ChannelReader.getChannel();
    }

    @JavascriptInterface
    public String getchannelIDLocal() {
        String channel = ChannelReader.getChannel();
        // Never returns null: a missing or empty channel becomes "".
        return !ViewUtils.isEmpty(channel) ? channel : "";
    }


    @JavascriptInterface
    public void toast(String msg, int duration) {
        Logger.info(TAG, "js invoke toast msg : "+msg);
        // The duration argument is not used.
        ToastManager.Companion.getInstance().show(msg);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to each registered module, in the registry's iteration order.
        Iterator iterator = moduleRegistry.modules.values().iterator();

        while (iterator.hasNext()) {
            BaseJsBridge bridge = (BaseJsBridge) iterator.next();
            bridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        // Removing through the iterator empties the registry itself, and each module also loses
        // its handlers and host; after this, TZJSBridge finds no CommonModule and returns -1.
        Iterator<JsBridge> iterator = moduleRegistry.modules.values().iterator();

        while (iterator.hasNext()) {
            BaseJsBridge bridge = (BaseJsBridge) iterator.next();
            bridge.handlers.clear();
            bridge.host = null;
            iterator.remove();
        }

    }
}
