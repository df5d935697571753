/*
 * Kotlin function reference that wraps an apply(Throwable) method as a one-argument Function1 so
 * it can be passed where a lambda is expected. getName, getOwner and getSignature describe the
 * referenced method for reflection, and invoke performs the call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import zlc.season.rxdownload3.core.DownloadService;

public final class DownloadErrorHandler extends FunctionReference implements Function1 {
    public DownloadErrorHandler(DownloadService.c callback) {
        super(1, callback);
    }

    @Override
    public final String getName() {
        return "apply";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DownloadService.c.class);
    }

    @Override
    public final String getSignature() {
        return "apply(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        // The argument arrives untyped through Function1 and is cast to Throwable before the null
        // check.
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            ((EmitterFactories.ErrorEmitter) receiver).apply(throwable);
            // Unit is returned because Function1 must yield a value even though the target returns
            // void.
            return Unit.INSTANCE;
        } else {
            // A null throwable is rejected under the Kotlin parameter name p1 before apply is
            // reached.
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }
    }
}
