package unnamed;

/**
 * Calls the page's JS function callbackName with the result, through the module's WebView.
 */
public class JsCallbackImpl implements JsCallback {
    public final BaseJsBridge module;
    public final String callbackName;

    public JsCallbackImpl(BaseJsBridge module, String callbackName) {
        this.module = module;
        this.callbackName = callbackName;
    }

    @Override
    public void invoke(ApiResult result) {
        Logger.debug(module.tag, "callbackName " + callbackName + " param " + result);
        module.sendCallback(callbackName, result);
    }
}
