package unnamed;

import android.app.Application;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.io.File;
import java.util.List;

/**
 * The download engine as the app sees it (DownloadRepository implements it): every call takes the
 * app's DownloadInfo.
 */
public interface DownloadManager {
    /** Configures the engine; App.onCreate calls it once. */
    void init(Application app);

    Maybe<Object> deleteMission(DownloadInfo downloadInfo, boolean deleteFile);

    Flowable<DownloadStatus> observeDownload(DownloadInfo downloadInfo, boolean autoStart);

    Maybe<Object> stopMission(DownloadInfo downloadInfo);

    Maybe<Object> clearMission(DownloadInfo downloadInfo);

    Maybe<Object> startMission(DownloadInfo downloadInfo);

    Maybe<List<DownloadInfo>> getAllMissions();

    Maybe<Object> createAll(List<DownloadInfo> downloadInfos, boolean autoStart);

    Maybe<File> getFileByUrl(String url);

    Maybe<File> getDownloadedFile(DownloadInfo downloadInfo);
}
