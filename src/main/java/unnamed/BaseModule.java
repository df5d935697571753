package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The common JS bridge module every web page registers. JsBridge2 dispatches TZJSBridge calls to
 * the module named "CommonModule"; actions without a handler are answered with code -1.
 */
public class BaseModule extends BaseJsBridge {
    public final WebActivityParams params;

    public BaseModule(FragmentActivity activity, BridgeHost host, WebActivityParams params) {
        super(activity, host);
        this.params = params;
    }

    @Override
    public String getModuleName() {
        return "CommonModule";
    }
}
