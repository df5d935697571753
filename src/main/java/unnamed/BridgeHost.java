package unnamed;

/**
 * The native side a web page's JS bridge talks to: the page that owns the activity, the WebView
 * and the page params. BaseWebPage is the implementation; callers cast to it for those members.
 */
public interface BridgeHost {
}
