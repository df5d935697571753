/*
 * Wraps a receiver as a one-argument Kotlin function reference named apply. The reflection getters
 * describe the target to Kotlin reflection, and invoke passes a non-null argument on to the
 * receiver's apply.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import zlc.season.rxdownload3.core.DownloadService;

public final class ApplyReference2 extends FunctionReference implements Function1 {
    @Override
    public final String getName() {
        return "apply";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DownloadService.f.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for apply taking an Object and returning void. Keep it in step with getName().
        return "apply(Ljava/lang/Object;)V";
    }

    /**
     * The 1 is the arity handed to FunctionReference along with the bound receiver, which invoke
     * later casts and calls.
     */
    public ApplyReference2(DownloadService.f receiver) {
        super(1, receiver);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument goes to Kotlin's parameter check, which throws an exception naming p1.
        // The throw after it raises NullPointerException if that check ever returns.
        if (obj == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }
        ((EmitterFactories.SuccessEmitter) this.receiver).apply(obj);
        return Unit.INSTANCE;
    }
}
