package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload3.core.DownloadService;

public final class ApplyReference2 extends NG implements Function1 {
    @Override
    public final String c() {
        return "apply";
    }

    @Override
    public final gH d() {
        return VG.a(DownloadService.f.class);
    }

    @Override
    public final String f() {
        // JVM descriptor for apply taking an Object and returning void. Keep it in step with c().
        return "apply(Ljava/lang/Object;)V";
    }

    public ApplyReference2(DownloadService.f receiver) {
        super(1, receiver);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument never reaches the receiver, because this branch always ends in a throw.
        if (obj == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }
        ((EmitterFactories.SuccessEmitter) this.c).apply(obj);
        return Unit.INSTANCE;
    }
}
