/*
 * Kotlin function run with a DownloadService.b binder for one subscription. It reuses the
 * BindTarget already registered for an equal mission, or creates and registers a new one, and
 * subscribes to that target's stream. Updates then flow through EmitterCallback to the held
 * emitter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.Iterator;

import zlc.season.rxdownload3.core.DownloadService;
import zlc.season.rxdownload3.core.DownloadService$sam$io_reactivex_functions_Consumer$0;

public final class MissionInvoker extends Lambda implements Function1 {
    public final MissionOnSubscribe onSubscribe;
    public final FlowableEmitter emitter;

    public MissionInvoker(MissionOnSubscribe onSubscribe, FlowableEmitter emitter) {
        super(1);
        this.onSubscribe = onSubscribe;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object arg) {
        DownloadService.b binder = (DownloadService.b) arg;
        Object found = null;
        // A null argument goes to the Kotlin check, which throws naming it.
        if (binder == null) {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        // Mission and autoStart come from the MissionOnSubscribe that created this invoker.
        MissionOnSubscribe source = this.onSubscribe;
        DownloadMission mission = source.mission;
        boolean autoStart = source.autoStart;
        EmitterCallback callback = new EmitterCallback(this);
        if (mission == null) {
            Intrinsics.checkParameterIsNotNull(null, "mission");
            throw null;
        }
        ServiceState state = DownloadService.a(binder.this$0);
        Iterator<BindTarget> iterator = state.targets.iterator();
        // 查找已绑定该任务的目标
        while (iterator.hasNext()) {
            BindTarget candidate = iterator.next();
            // Missions are matched by equality, not identity, so equal missions share one target
            // and this path never adds a second.
            if (Intrinsics.areEqual(candidate.mission, mission)) {
                found = candidate;
                break;
            }
        }
        BindTarget target = (BindTarget) found;
        Flowable flowable;
        if (target != null) {
            flowable = target.observe();
        } else {
            // autoStart is only used when the target is new. A reused target keeps the settings it
            // was created with.
            BindTarget newTarget = new BindTarget(mission, state.dispatcher, autoStart, false, 8);
            state.targets.add(newTarget);
            flowable = newTarget.observe();
        }
        CallbackFunction function = new CallbackFunction(callback);
        // The callback is wrapped twice, first as CallbackFunction and then as a reactive
        // Consumer, before subscribing.
        flowable.subscribe(new DownloadService$sam$io_reactivex_functions_Consumer$0(function));
        return KotlinUnit.instance;
    }
}
