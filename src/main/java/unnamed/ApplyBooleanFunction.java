/*
 * Kotlin function-reference object that unboxes its Boolean argument, passes it to onSuccess of
 * the emitter reached through the receiver, and returns Unit. getName, getOwner and getSignature
 * describe the referenced apply method for Kotlin reflection.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload3.core.DownloadService;

public final class ApplyBooleanFunction extends ReflectiveFunctionBase implements Function1 {
    @Override
    public Object invoke(Object p1) {
        // A null or non-Boolean argument fails here, at the cast or the unboxing.
        boolean booleanValue = (Boolean) p1;
        ((DownloadObserverAdapter) this.receiver).observer.emitter.onSuccess(booleanValue);
        return KotlinUnit.instance;
    }

    public ApplyBooleanFunction(DownloadService.a observer) {
        super(1, observer);
    }

    @Override
    public final String getName() {
        return "apply";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DownloadService.a.class);
    }

    @Override
    public final String getSignature() {
        return "apply(Z)V";
    }
}
