package unnamed;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

/**
 * Emits the current status of a mission of the download service, or an error when the service has
 * no such mission.
 */
public final class EmitterFactories6 implements MaybeOnSubscribe<Object> {
    public final DownloadMission mission;

    public EmitterFactories6(DownloadMission mission) {
        this.mission = mission;
    }

    @Override
    public void subscribe(MaybeEmitter<Object> emitter) {
        DownloadServiceConnector.bind(new MissionMaybeFunction(this, emitter));
    }
}
