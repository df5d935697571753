/*
 * When run, treats the target as a BaseWebPage and loads the stored name on it, logging any
 * exception under the WebView helper tag instead of throwing.
 */
package unnamed;

public final class DeferredCallRunnable implements java.lang.Runnable {
    public final BridgeHost target;
    public final String name;

    public DeferredCallRunnable(BridgeHost target, String name) {
        this.target = target;
        this.name = name;
    }

    public void run() {
        final BridgeHost t;
        final String s;
        try {
            t = target;
            s = name;
        } catch (Exception e2) {
            Logger.log(WebViewJsHelper.TAG, "e = ", e2);
            return;
        }
        // The cast is outside both try blocks, so a target that is not a BaseWebPage throws
        // ClassCastException out of run.
        final BaseWebPage page = (BaseWebPage) t;
        try {
            page.loadPage(s);
        } catch (Exception e) {
            Logger.log(WebViewJsHelper.TAG, "e = ", e);
        }
    }
}
