/*
 * A Kotlin lambda run with a DownloadService.b value. It starts an update of the mission held by
 * its owner and forwards the outcome to a Maybe emitter. The success and error sides of that
 * emitter are wrapped separately, then joined to the update Maybe through ReportHelper.subscribe.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import zlc.season.rxdownload3.core.DownloadService;
import zlc.season.rxdownload3.core.DownloadService$sam$io_reactivex_functions_Consumer$0;
import zlc.season.rxdownload3.core.RemoteMissionBox$update$1;

public final class MissionUpdateFunction extends LambdaBase implements UnaryFunction {
    public final RemoteMissionBox$update$1 owner;
    public final MaybeEmitter emitter;

    @Override
    public Object invoke(Object result) {
        DownloadService.b it = (DownloadService.b) result;
        // The mission to update is read from the owner's b field each time the lambda runs.
        DownloadMission newMission = owner.b;
        EmitterFactories.SuccessEmitter onSuccess = new EmitterFactories.SuccessEmitter(emitter);
        EmitterFactories.ErrorEmitter onError = new EmitterFactories.ErrorEmitter(emitter);
        // The Maybe comes from calling f, with the mission, on the object that DownloadService.a
        // returns for the outer instance of it.
        Maybe<Object> maybe = DownloadService.a(it.this$0).f(newMission);
        // The success emitter is adapted twice, to a function reference and then to an RxJava
        // Consumer, so subscribe can take it.
        DownloadConsumerReference successFunction = new DownloadConsumerReference(onSuccess);
        DownloadService$sam$io_reactivex_functions_Consumer$0 consumer = new DownloadService$sam$io_reactivex_functions_Consumer$0(successFunction);
        ReportHelper.subscribe(new DownloadErrorHandler(onError), maybe, consumer);
        return KotlinUnit.instance;
    }

    public MissionUpdateFunction(RemoteMissionBox$update$1 owner, MaybeEmitter emitter) {
        super(1);
        this.owner = owner;
        this.emitter = emitter;
    }
}
