package unnamed;

/**
 * Base of the QQ open SDK's API objects (WbSafeEditSoLoader, ContextBoundDialog): holds the app's
 * token store that they are built from.
 */
public class BaseDialog {
    public final TokenStore tokenStore;

    public BaseDialog(TokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }
}
