/*
 * Kotlin function reference to apply(Throwable) on a DownloadService.c receiver. getOwner, getName
 * and getSignature describe the target method. invoke casts the receiver to
 * EmitterFactories.ErrorEmitter, passes the throwable to it, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload3.core.DownloadService;

public final class ThrowableApplyReference extends ReflectiveFunctionBase implements Function1 {
    @Override
    public final KClass getOwner() {
        return ReflectionFactory.a(DownloadService.c.class);
    }

    @Override
    public final String getName() {
        return "apply";
    }

    @Override
    public final String getSignature() {
        return "apply(Ljava/lang/Throwable;)V";
    }

    public ThrowableApplyReference(DownloadService.c receiver) {
        super(1, receiver);
    }

    @Override
    public Object invoke(Object obj) {
        Throwable e = (Throwable) obj;
        // A null throwable fails the Kotlin check for parameter "p1" and throws before reaching
        // the receiver.
        if (e == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }
        ((EmitterFactories.ErrorEmitter) this.receiver).apply(e);
        return KotlinUnit.instance;
    }
}
