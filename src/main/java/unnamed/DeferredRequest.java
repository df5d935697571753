package unnamed;

/**
 * Supplies the result of a request fetched by the engine on demand.
 */
public class DeferredRequest implements ValueSupplier {

    public final RequestEngine engine;
    public final RequestData request;
    public final String tag;
    public final Object instance;
    public final Object controller;
    public final RequestEngine.Listener listener;

    /**
     * Stores every argument as given, with no null checks.
     */
    public DeferredRequest(RequestEngine manager,
                           RequestData request,
                           String tag,
                           Object instance,
                           Object controller,
                           RequestEngine.Listener listener) {
        this.engine = manager;
        this.request = request;
        this.tag = tag;
        this.instance = instance;
        this.controller = controller;
        this.listener = listener;
    }

    /**
     * Returns a deferred value.
     */
    @Override
    public Object get() {
        // Keeps no result itself, so each call goes to engine.fetch.
        return engine.fetch(request, tag, instance, controller, listener);
    }

    @Override
    public String toString() {
        com.facebook.common.internal.Objects.ToStringHelper helper = com.facebook.common.internal.Objects.toStringHelper(this);
        // request may be null here; the helper then prints it as null.
        helper.add("request", request);
        return helper.toString();
    }
}
