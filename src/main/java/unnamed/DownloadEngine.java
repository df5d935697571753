package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The download engine behind DownloadRepository: keeps one BindTarget per mission in a
 * ServiceState box (built on first use from DownloadConfig, so after AppConfig.init) and runs the
 * requests on it.
 */
public final class DownloadEngine {
    public static final DownloadEngine INSTANCE = new DownloadEngine();

    private ServiceState box;

    private DownloadEngine() {
    }

    private synchronized ServiceState box() {
        if (box == null) {
            box = new ServiceState();
        }
        return box;
    }

    /** The box's target of mission, or null. */
    private synchronized BindTarget find(DownloadMission mission) {
        for (BindTarget target : box().targets) {
            if (target.mission.equals(mission)) {
                return target;
            }
        }
        return null;
    }

    /** The box's target of mission; a new one (kept in the mission table) when there is none. */
    private synchronized BindTarget targetOf(DownloadMission mission, boolean autoStart) {
        BindTarget target = find(mission);
        if (target == null) {
            target = new BindTarget(mission, box().dispatcher, false, true, 0);
            box().targets.add(target);
            if (target.persist && target.dbActor != null) {
                target.dbActor.saveMission(target);
            }
        }
        if (autoStart) {
            target.start();
        }
        return target;
    }

    /** Every status of mission from now on; the mission is added when new, started when autoStart. */
    public Flowable<BindArg> create(DownloadMission mission, boolean autoStart) {
        return targetOf(mission, autoStart).observe();
    }

    /** Adds each mission (starting it when autoStart). */
    public Maybe<Object> createAll(List<DownloadMission> missions, boolean autoStart) {
        for (DownloadMission mission : missions) {
            targetOf(mission, autoStart);
        }
        return Maybe.just(DownloadAnyKt.ANY);
    }

    /** Starts mission. */
    public Maybe<Object> startMission(DownloadMission mission) {
        return targetOf(mission, false).start();
    }

    /** Stops mission; nothing when the box does not know it. */
    public Maybe<Object> stopMission(DownloadMission mission) {
        BindTarget target = find(mission);
        return target != null ? target.stop() : Maybe.just(DownloadAnyKt.ANY);
    }

    /** Deletes mission: stops it, removes its row and, when deleteFile, its files. */
    public Maybe<Object> deleteMission(DownloadMission mission, boolean deleteFile) {
        BindTarget target = find(mission);
        return target != null ? target.delete(deleteFile) : Maybe.just(DownloadAnyKt.ANY);
    }

    /** Clears mission from the box: stops it and forgets it, keeping its files and row. */
    public synchronized Maybe<Object> clearMission(DownloadMission mission) {
        BindTarget target = find(mission);
        if (target != null) {
            target.stop();
            box().targets.remove(target);
        }
        return Maybe.just(DownloadAnyKt.ANY);
    }

    /** All missions of the box. */
    public synchronized Maybe<List<DownloadMission>> getAllMission() {
        List<DownloadMission> missions = new ArrayList<>();
        for (BindTarget target : box().targets) {
            missions.add(target.mission);
        }
        return Maybe.just(missions);
    }

    /** The file of mission. */
    public Maybe<File> getDownloadedFile(DownloadMission mission) {
        BindTarget target = find(mission);
        return Maybe.just(target != null ? target.getFile()
                : new BindTarget(mission, box().dispatcher, false, false, 0).getFile());
    }

    /** The file of the mission downloading url; empty when none does. */
    public synchronized Maybe<File> getFileByUrl(String url) {
        for (BindTarget target : box().targets) {
            if (target.mission.getUrl().equals(url)) {
                return Maybe.just(target.getFile());
            }
        }
        return Maybe.empty();
    }
}
