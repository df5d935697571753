package unnamed;

/**
 * The body of RxBus.postCheckLogin, run by the aspect's around advice. The array holds the bus,
 * the event and the join point, in that order.
 */
public class PostCheckLoginClosure extends InvokeArgsBase {
    public PostCheckLoginClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] state) {
        RxBus rxBus = (RxBus) this.args[0];
        Object event = this.args[1];
        RxBus.postCheckLoginBody(rxBus, event);
        return null;
    }
}
