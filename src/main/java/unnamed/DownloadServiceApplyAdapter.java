/*
 * Function-reference adapter: it passes one non-null value to apply on the receiver, treated as an
 * EmitterFactories.SuccessEmitter, and returns the unit instance. getName, getOwner and
 * getSignature describe the reference as apply(Object) on DownloadService.f.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload3.core.DownloadService;

public final class DownloadServiceApplyAdapter extends ReflectiveFunctionBase implements Function1 {
    @Override
    public Object invoke(Object value) {
        // A null argument is reported as parameter p1 before the receiver is touched.
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(null, "p1");
            throw null;
        }
        ((EmitterFactories.SuccessEmitter) receiver).apply(value);
        return KotlinUnit.instance;
    }

    public DownloadServiceApplyAdapter(DownloadService.f fVar) {
        super(1, fVar);
    }

    @Override
    public final String getName() {
        return "apply";
    }

    @Override
    public final KClass getOwner() {
        return ReflectionFactory.getKotlinClass(DownloadService.f.class);
    }

    @Override
    public final String getSignature() {
        return "apply(Ljava/lang/Object;)V";
    }
}
