package unnamed;

/**
 * Answers one JS call: invokes the page's callback function with the result.
 */
public interface JsCallback {
    void invoke(ApiResult result);
}
