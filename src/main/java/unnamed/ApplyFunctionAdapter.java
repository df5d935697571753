/*
 * Kotlin one-argument function object bound to a receiver. invoke forwards a non-null argument to
 * the receiver's apply method and returns Unit. getName, getOwner and getSignature describe that
 * bound method for reflection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload3.core.DownloadService;

public final class ApplyFunctionAdapter extends ReflectiveFunctionBase implements Function1 {

    /**
     * The receiver must also be an EmitterFactories.SuccessEmitter or the cast throws
     * ClassCastException, and a null argument throws NullPointerException before apply is reached.
     */
    @Override
    public Object invoke(Object p1) {
        if (p1 == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        } else {
            ((EmitterFactories.SuccessEmitter) this.receiver).apply(p1);
            return KotlinUnit.instance;
        }
    }

    @Override
    public final String getName() {
        return "apply";
    }

    @Override
    public final KClass getOwner() {
        return ReflectionFactory.getOrCreateKotlinClass(DownloadService.f.class);
    }

    @Override
    public final String getSignature() {
        return "apply(Ljava/lang/Object;)V";
    }

    public ApplyFunctionAdapter(DownloadService.f receiver) {
        super(1, receiver);
    }
}
