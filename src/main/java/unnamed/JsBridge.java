package unnamed;

/**
 * A module of the JS bridge. JsBridge2 looks modules up by name in its ModuleRegistry and
 * dispatches each action to the module's handler of that name.
 */
public interface JsBridge {

    /** Name the module is registered under, e.g. "CommonModule". */
    String getModuleName();

    /** Handles one action a page invokes on a module. */
    interface JsHandler {
    }
}
