package unnamed;

/**
 * A handler of the "CommonModule" JS bridge module.
 */
public abstract class CommonMethodHandler implements JsBridge.JsHandler {
}
