/*
 * Kotlin function of one argument that takes a DownloadService.b item. It wraps the stored
 * MaybeEmitter once as a success path and once as an error path, and gets a Maybe from
 * DownloadService.a(item.this$0).c(). ReportHelper.subscribe then routes values through
 * DownloadConsumerReference to the success side and errors through ThrowableApplyReference to the
 * error side.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import zlc.season.rxdownload3.core.DownloadService;
import zlc.season.rxdownload3.core.DownloadService$sam$io_reactivex_functions_Consumer$0;

/**
 * Subscribes to the service's Maybe and forwards its result or error to the emitter.
 */
public final class DownloadMaybeSubscriber extends Lambda implements Function1 {
    public final MaybeEmitter emitter;

    public DownloadMaybeSubscriber(MaybeEmitter maybeEmitter) {
        // Arity 1 matches the single argument that invoke accepts.
        super(1);
        this.emitter = maybeEmitter;
    }

    @Override
    public Object invoke(Object obj) {
        DownloadService.b item = (DownloadService.b) obj;
        // A null item fails the Kotlin null check for parameter "it" and throws before anything is
        // subscribed.
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        MaybeEmitter maybeEmitter = this.emitter;
        Intrinsics.checkNotNullExpressionValue(maybeEmitter, "emitter");
        EmitterFactories.SuccessEmitter successEmitter = new EmitterFactories.SuccessEmitter(maybeEmitter);
        MaybeEmitter maybeEmitter2 = this.emitter;
        Intrinsics.checkNotNullExpressionValue(maybeEmitter2, "emitter");
        EmitterFactories.ErrorEmitter errorEmitter = new EmitterFactories.ErrorEmitter(maybeEmitter2);
        Maybe<Object> maybe = DownloadService.a(item.this$0).c();
        DownloadConsumerReference consumer = new DownloadConsumerReference(successEmitter);
        DownloadService$sam$io_reactivex_functions_Consumer$0 samConsumer = new DownloadService$sam$io_reactivex_functions_Consumer$0(consumer);
        ReportHelper.subscribe(new ThrowableApplyReference(errorEmitter), maybe, samConsumer);
        // Returns the Unit value; the outcome reaches the emitter only through the subscription.
        return KotlinUnit.instance;
    }
}
