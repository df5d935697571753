/*
 * Event bus shared across the app: one serialized PublishProcessor takes posted objects, and each
 * subscriber receives only events of the type it asks for. The single instance comes from
 * SingletonHolder, reached through the BusProvider companion and its aliases. post publishes at
 * once, while postCheckLogin and postLogged go through the aspect advice; postCheckLoginBody is
 * the step that publishes.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: RxBus.kt */
public final class RxBus {
    /**
     * Static description of the postCheckLogin execution, built in the static block for the aspect
     * advice.
     */
    public static final JoinPoint.StaticPart postCheckLoginPart;
    public static final BusProvider Companion;
    /**
     * Serialized, so posts from several threads reach subscribers one at a time. Being a publish
     * processor, it gives each event only to subscribers present when it is posted, with no
     * replay.
     */
    public final FlowableProcessor<Object> bus;

    private static final class SingletonHolder {
        public static final SingletonHolder NULL_INSTANCE = null;
        /**
         * Built when SingletonHolder is first initialized, which the first getBus call triggers;
         * the JVM runs this once.
         */
        public static final RxBus instance = new RxBus(null);

        public static final RxBus getInstance() {
            return instance;
        }
    }

    public static final class BusProvider {
        public BusProvider(DefaultConstructorMarker marker) {
        }

        /**
         * Every accessor in this class ends here, so all callers share the one instance.
         */
        public final RxBus getBus() {
            SingletonHolder holder = SingletonHolder.NULL_INSTANCE;
            return SingletonHolder.getInstance();
        }

        /** The callers' other names for getBus. */
        public final RxBus getInstance() {
            return getBus();
        }

        public final RxBus getDefault() {
            return getBus();
        }
    }

    /** Kotlin callers use RxBus.getBusProvider() for the shared bus itself. */
    public static RxBus getBusProvider() {
        return Companion.getBus();
    }

    public static RxBus getBus() {
        return Companion.getBus();
    }

    static {
        Factory lk = new Factory("RxBus.kt", RxBus.class);
        // The signature names postCheckLogin with one Object parameter named o, and has to match
        // that method.
        JoinPoint.StaticPart staticPart = lk.makeSJP("method-execution", lk.makeMethodSig("11", "postCheckLogin", "com.fenrelor.wzgame.app.RxBus", "java.lang.Object", "o", "", "void"), 0);
        postCheckLoginPart = staticPart;
        Companion = new BusProvider(null);
    }

    /** The companion under the names the callers use (RxBus.busProvider, RxBus.INSTANCE); after the static block, which sets it. */
    public static final BusProvider busProvider = Companion;
    public static final BusProvider INSTANCE = Companion;

    /**
     * Both constructors build the same processor; the marker argument only tells them apart.
     */
    public RxBus() {
        FlowableProcessor<Object> serialized = PublishProcessor.create().toSerialized();
        Intrinsics.checkNotNullExpressionValue(serialized, "PublishProcessor.create<Any>().toSerialized()");
        this.bus = serialized;
    }

    public RxBus(DefaultConstructorMarker marker) {
        FlowableProcessor<Object> serialized = PublishProcessor.create().toSerialized();
        Intrinsics.checkNotNullExpressionValue(serialized, "PublishProcessor.create<Any>().toSerialized()");
        this.bus = serialized;
    }

    // Posts the event through the aspect advice, which decides whether the body runs.
    public final void postCheckLogin(Object o) {
        try {
            JoinPoint joinPoint = Factory.makeJP(postCheckLoginPart, this, this, o);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, o, joinPoint};
            aspect.aroundExecution(new PostCheckLoginClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A null event is rejected; any other event goes straight to the processor.
     */
    public static final void postCheckLoginBody(RxBus rxBus, Object o) {
        if (o != null) {
            rxBus.bus.onNext(o);
        } else {
            Intrinsics.checkNotNullParameter(null, "o");
            throw null;
        }
    }

    public final <T> Flowable<T> toFlowable(Class<T> cls) {
        if (cls != null) {
            // ofType keeps only events that are instances of cls, subclasses included, and casts
            // them.
            Flowable<T> ofType = this.bus.ofType(cls);
            Intrinsics.checkNotNullExpressionValue(ofType, "bus.ofType(eventType)");
            return ofType;
        } else {
            Intrinsics.checkNotNullParameter(null, "eventType");
            throw null;
        }
    }

    public final <T> Disposable subscribeTo(Class<T> cls, Consumer<T> consumer) {
        if (cls == null) {
            Intrinsics.checkNotNullParameter(null, "eventType");
            throw null;
        } else if (consumer != null) {
            Flowable ofType = this.bus.ofType(cls);
            Intrinsics.checkNotNullExpressionValue(ofType, "bus.ofType(eventType)");
            // Events pass through the app's schedulers before they reach consumer. An error goes
            // to the shared RxBusErrorConsumer and, as with any Rx subscription, ends that one
            // subscription.
            Flowable scheduled = ViewUtils.applySchedulers(ofType);
            RxBusErrorConsumer errorConsumer = RxBusErrorConsumer.INSTANCE;
            Disposable subscribe = scheduled.subscribe(consumer, errorConsumer);
            Intrinsics.checkNotNullExpressionValue(subscribe, "bus.ofType(eventType).sc\u2026t.cause}\")\n            })");
            // The caller owns the returned disposable and must dispose it to stop receiving
            // events.
            return subscribe;
        } else {
            Intrinsics.checkNotNullParameter(null, "act");
            throw null;
        }
    }

    /** The callers' name for subscribeTo. */
    public final <T> Disposable subscribe(Class<T> cls, Consumer<T> consumer) {
        return subscribeTo(cls, consumer);
    }

    /** The callers' name for postCheckLogin: the event is posted once the user is logged in. */
    public final void postLogged(Object o) {
        postCheckLogin(o);
    }

    /**
     * Publishes right away, without the aspect advice that postCheckLogin uses; null is rejected.
     */
    public final void post(Object obj) {
        if (obj != null) {
            this.bus.onNext(obj);
        } else {
            Intrinsics.checkNotNullParameter(null, "o");
            throw null;
        }
    }

    // Throws any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
