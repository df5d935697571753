package unnamed;

/**
 * The JSON a page passes to TZJSBridge: the action to run and its parameter (the callback id).
 */
public class JsInvokeParams {
    public String action;
    public String params;
}
