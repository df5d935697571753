/*
 * A Kotlin function-reference object for the one-argument "apply" member on DownloadService.f. It
 * reports its name, owner and JVM signature for reflection, and when invoked it hands the argument
 * to the bound receiver's emit.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import zlc.season.rxdownload3.core.DownloadService;

public final class ApplyFunction extends ReflectiveFunctionBase implements UnaryFunction {
    @Override
    public final String getName() {
        return "apply";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // The owner is looked up through Kotlin reflection from the DownloadService.f class.
        return Reflection.getOrCreateKotlinClass(DownloadService.f.class);
    }

    @Override
    public final String getSignature() {
        // The JVM signature takes one Object and returns void, which is why invoke returns the
        // Kotlin Unit value.
        return "apply(Ljava/lang/Object;)V";
    }

    @Override
    public Object invoke(Object p1) {
        ((EmitterFactories.SuccessEmitter) receiver).emit(p1);
        return KotlinUnit.instance;
    }

    public ApplyFunction(DownloadService.f receiver) {
        super(1, receiver);
    }
}
