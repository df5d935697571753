/*
 * Function reference named apply that takes one argument: invoking it with a non-null value
 * forwards that value to the receiver's apply and returns Unit. The name, owner and signature
 * getters describe the referenced function to Kotlin reflection.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload3.core.DownloadService;

public final class ApplyReference extends FunctionReference implements Function1 {

    public ApplyReference(DownloadService.f receiver) {
        super(1, receiver);
    }


    public final String getName() {
        return "apply";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DownloadService.f.class);
    }

    public final String getSignature() {
        return "apply(Ljava/lang/Object;)V";
    }

    public Object invoke(Object o) {

        // A null argument fails the Kotlin parameter check for p1 before anything is forwarded to
        // the receiver.
        if (o == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        } else {
            ((EmitterFactories.SuccessEmitter)this.receiver).apply(o);
        }

        return Unit.INSTANCE;
    }
}
