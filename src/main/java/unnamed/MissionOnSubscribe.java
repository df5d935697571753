package unnamed;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Emits the statuses of a mission of the download service, adding the mission to the service first
 * when it is new (and starting it when autoStart is set).
 */
public final class MissionOnSubscribe implements FlowableOnSubscribe<Object> {
    public final DownloadMission mission;
    public final boolean autoStart;

    public MissionOnSubscribe(DownloadMission mission, boolean autoStart) {
        this.mission = mission;
        this.autoStart = autoStart;
    }

    @Override
    public void subscribe(FlowableEmitter<Object> emitter) {
        DownloadServiceConnector.bind(new MissionInvoker(this, emitter));
    }
}
