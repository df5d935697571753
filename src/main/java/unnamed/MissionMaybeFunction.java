/*
 * Callback that runs with a download service binder, looks up the bound task for a mission, and
 * relays that task's status into a Maybe emitter. It wraps success and error handlers around the
 * same emitter and scans the service's task list for an equal mission. It then subscribes those
 * handlers to either the task's status or an error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import java.util.Iterator;

import zlc.season.rxdownload3.core.DownloadService;
import zlc.season.rxdownload3.core.DownloadService$sam$io_reactivex_functions_Consumer$0;

public final class MissionMaybeFunction extends Lambda implements Function1 {
    public final MaybeEmitter parent;
    public final EmitterFactories6 this$0;

    public MissionMaybeFunction(EmitterFactories6 emitterFactories6, MaybeEmitter maybeEmitter) {
        super(1);
        this.this$0 = emitterFactories6;
        this.parent = maybeEmitter;
    }

    @Override
    public Object invoke(Object p1) {
        DownloadService.b serviceBinder = (DownloadService.b) p1;
        Object found = null;
        // A null binder, or below a null mission, fails the Kotlin null check before any lookup or
        // subscription.
        if (serviceBinder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        DownloadMission mission = this.this$0.mission;
        MaybeEmitter emitter = this.parent;
        Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
        EmitterFactories.SuccessEmitter successEmitter = new EmitterFactories.SuccessEmitter(emitter);
        MaybeEmitter emitter2 = this.parent;
        Intrinsics.checkNotNullExpressionValue(emitter2, "emitter");
        EmitterFactories.ErrorEmitter errorEmitter = new EmitterFactories.ErrorEmitter(emitter2);
        if (mission == null) {
            Intrinsics.checkNotNullParameter(null, "mission");
            throw null;
        }
        // Find the task that belongs to this mission
        Iterator<BindTarget> it = DownloadService.a(serviceBinder.this$0).c.iterator();
        while (it.hasNext()) {
            BindTarget candidate = it.next();
            // Intrinsics.areEqual compares with equals and tolerates nulls; the first equal
            // mission wins and later ones are ignored.
            if (Intrinsics.areEqual(candidate.mission, mission)) {
                found = candidate;
                break;
            }
        }
        BindTarget task = (BindTarget) found;
        // With no matching task, the subscriber gets an error carrying the message Mission not
        // create instead of a status.
        Maybe next = task != null ? task.getStatus()
                : ReportHelper.maybeError("Mission not create", "Maybe.error(RuntimeExcep\u2026on(\"Mission not create\"))");
        DownloadConsumerReference successFunction = new DownloadConsumerReference(successEmitter);
        DownloadService$sam$io_reactivex_functions_Consumer$0 downloadServiceConsumer =
                new DownloadService$sam$io_reactivex_functions_Consumer$0(successFunction);
        // Statuses reach the emitter through DownloadConsumerReference inside the consumer
        // adapter; errors are handed to ThrowableApplyReference around the error emitter.
        ReportHelper.subscribe(new ThrowableApplyReference(errorEmitter), next, downloadServiceConsumer);
        return KotlinUnit.instance;
    }
}
