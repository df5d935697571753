package unnamed;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import zlc.season.rxdownload3.core.MissionBox;

/**
 * The missions the download service runs. It starts with the missions kept in the mission table;
 * at most DownloadConfig.maxDownloads of them download at once.
 */
public class ServiceState extends MissionBox {
    /** The box's missions (the same list as c). */
    @SuppressWarnings("unchecked")
    public final List<BindTarget> targets = c;
    public final Semaphore dispatcher;

    /** A box as DownloadConfig sets it up: its mission table and how many missions download at once. */
    public ServiceState() {
        BaseMissionTable table = DownloadConfig.missionTable;
        dispatcher = new Semaphore(Math.max(1, DownloadConfig.maxDownloads), true);
        if (table != null) {
            for (DownloadMission mission : table.readAllMissions()) {
                targets.add(new BindTarget(mission, dispatcher, false, true, 0));
            }
        }
    }

    /** Stops every mission. */
    @Override
    public Maybe<Object> a() {
        for (BindTarget target : new ArrayList<>(targets)) target.stop();
        return Maybe.just(DownloadAnyKt.ANY);
    }

    /** Starts every mission. */
    @Override
    public Maybe<Object> c() {
        for (BindTarget target : new ArrayList<>(targets)) target.start();
        return Maybe.just(DownloadAnyKt.ANY);
    }

    /** Copies the name and folder of the given mission to the box's equal mission and keeps it. */
    @Override
    public Maybe<Object> f(Object mission) {
        for (BindTarget target : targets) {
            if (target.mission.equals(mission)) {
                DownloadMission changed = (DownloadMission) mission;
                target.mission.setSaveName(changed.getSaveName());
                target.mission.setSavePath(changed.getSavePath());
                target.mission.setOverwrite(changed.getOverwrite());
                target.mission.setResumable(changed.getResumable());
                if (target.persist && target.dbActor != null) target.dbActor.saveMission(target);
                return Maybe.just(DownloadAnyKt.ANY);
            }
        }
        return Maybe.error(new RuntimeException("Mission not create"));
    }
}
