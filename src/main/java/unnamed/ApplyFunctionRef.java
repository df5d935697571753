/*
 * Wraps the apply method of a bound EmitterFactories.SuccessEmitter as a one-argument Kotlin
 * function. It reports a name, owner class and JVM signature for reflection, and invoke forwards a
 * non-null argument to apply and returns the unit instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload3.core.DownloadService;

public final class ApplyFunctionRef extends ReflectiveFunctionBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        // A null argument falls through to a NullPointerException naming p1.
        if (obj != null) {
            ((EmitterFactories.SuccessEmitter) this.boundReceiver).apply(obj);
            return KotlinUnit.instance;
        }
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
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

    public ApplyFunctionRef(DownloadService.f target) {
        super(1, target);
    }
}
