/*
 * A Kotlin function reference of arity 1 that forwards a Throwable to a bound receiver. getName,
 * getOwner and getSignature report the referenced method as apply(Throwable) on DownloadService.c.
 * invoke casts the receiver to EmitterFactories.ErrorEmitter, so the receiver passed in must
 * implement that type or the call fails with a ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload3.core.DownloadService;

public final class ErrorHandlerFunction extends FunctionReference implements Function1 {
    public ErrorHandlerFunction(DownloadService.c callback) {
        // Arity 1, with the callback stored as the bound receiver that invoke later calls.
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

    /**
     * A null argument throws through Intrinsics.checkNotNullParameter. Otherwise the Throwable goes
     * to emitError and Unit is returned.
     */
    @Override
    public Object invoke(Object o) {
        // An argument that is not a Throwable fails here with a ClassCastException.
        Throwable p1 = (Throwable) o;
        if (p1 == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }
        ((EmitterFactories.ErrorEmitter) this.receiver).emitError(p1);
        return Unit.INSTANCE;
    }
}
