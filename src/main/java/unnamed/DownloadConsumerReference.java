/*
 * Kotlin function reference to a one-argument apply method; it reports its name, owner class and
 * JVM signature for reflection and forwards each invoke call to the bound receiver.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload3.core.DownloadService;

public final class DownloadConsumerReference extends ReflectiveFunctionBase implements Function1 {
    public DownloadConsumerReference(DownloadService.f p) {
        super(1, p);
    }

    @Override
    public final String getName() {
        return "apply";
    }

    @Override
    public final KClass getOwner() {
        return ReflectionFactory.a(DownloadService.f.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for one Object parameter and a void return, matching the name reported
        // above.
        return "apply(Ljava/lang/Object;)V";
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument fails the Kotlin null check, so apply is never reached.
        if (p1 == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }
        ((EmitterFactories.SuccessEmitter) receiver).apply(p1);
        return KotlinUnit.instance;
    }
}
