/*
 * Connects the app's DownloadInfo model to DownloadEngine as a singleton. Each operation turns a
 * DownloadInfo into a CustomMission, a DownloadMission that also carries the whole DownloadInfo as
 * URL-encoded JSON, and delegates to DownloadEngine.INSTANCE. getAllMissions reverses this and
 * rebuilds each DownloadInfo from that payload. init sets up the engine configuration. create,
 * start and delete forward to the interface methods.
 */
package unnamed;

import android.app.Application;

import com.fenrelor.core.base.BaseApplication;
import com.fenrelor.core.net.download.DownloadStatusTransformer;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import com.google.gson.JsonSyntaxException;

/**
 * 下载Repository
 */
public final class DownloadRepository implements DownloadManager {

  private static final class RepositoryHolder {

    /**
     * The holder class is loaded on the first getInstance call, so the shared instance is created
     * then and only once.
     */
    public static DownloadRepository instance = new DownloadRepository();

    public static final DownloadRepository getInstance() {
      return instance;
    }

  }

  public DownloadRepository() {
  }

  public static final DownloadRepository getInstance() {
    return RepositoryHolder.getInstance();
  }

  @Override
  public void init(Application app) {
    AppConfig.Builder builder = ((AppConfig.Builder) null).create(app);
    // The engine runs as a service, allows at most 2 concurrent download requests and does not
    // download again, saves to the app files directory by default, uses DownloadMissionTable for
    // mission records, and notifies on both success and failure.
    builder.downloadService = true;
    builder.allowReDownload = false;
    builder.defaultPath = BaseApplication.getAppContext().getFilesDir().getAbsolutePath();
    builder.table = new DownloadMissionTable(app);
    builder.maxDownloadRequests = 2;
    builder.interceptor = new DownloadInterceptor();
    builder.showSuccessNotification = true;
    builder.showFailureNotification = true;
    AppConfig.INSTANCE.init(builder);
  }

  @Override
  public Maybe<Object> deleteMission(final DownloadInfo downloadInfo, final boolean deleteFile) {
    return DownloadEngine.INSTANCE.deleteMission(toMission(downloadInfo), deleteFile);
  }

  @Override
  public Flowable<DownloadStatus> observeDownload(DownloadInfo downloadInfo, boolean autoStart) {
    // The engine's status stream passes through DownloadStatusTransformer to produce
    // DownloadStatus values for callers.
    Flowable flowable = DownloadEngine.INSTANCE.create(toMission(downloadInfo), autoStart)
            .compose(DownloadStatusTransformer.INSTANCE);
    return flowable;
  }

  @Override
  public Maybe<Object> stopMission(DownloadInfo downloadInfo) {
    return DownloadEngine.INSTANCE.stopMission(toMission(downloadInfo));
  }

  @Override
  public Maybe<Object> clearMission(DownloadInfo downloadInfo) {
    return DownloadEngine.INSTANCE.clearMission(toMission(downloadInfo));
  }

  @Override
  public Maybe<Object> startMission(DownloadInfo downloadInfo) {
    return DownloadEngine.INSTANCE.startMission(toMission(downloadInfo));
  }

  @Override
  public Maybe<List<DownloadInfo>> getAllMissions() {
    Maybe maybe = DownloadEngine.INSTANCE.getAllMission()
        .map(new Function<List<? extends DownloadMission>, List<? extends DownloadInfo>>() {
          @Override
          public List<DownloadInfo> apply(List<? extends DownloadMission> t) {
            Iterable missions = CollectionUtils.toIterable((Collection) t);

            // Plain missions are kept, and so are CustomMissions with an ext payload; a
            // CustomMission whose ext is null is dropped.
            ArrayList filtered = new ArrayList();
            for (Object element : missions) {
              DownloadMission mission = (DownloadMission) element;
              // drop encoded entries that carry no download info
              if (!(mission instanceof CustomMission
                  && ((CustomMission) mission).ext == null)) {
                filtered.add(element);
              }
            }
            ArrayList<DownloadInfo> result =
                new ArrayList<>(ViewUtils.collectionSizeOrDefault(filtered, 10));
            for (Object element : filtered) {
              result.add(toDownloadInfo((DownloadMission) element));
            }
            return result;
          }

        });
    return maybe;
  }

  @Override
  public Maybe<Object> createAll(List<DownloadInfo> downloadInfos, boolean autoStart) {
    DownloadEngine engine = DownloadEngine.INSTANCE;
    // Every DownloadInfo is converted one by one, so the engine receives missions in the same
    // order as the input list.
    ArrayList missions = new ArrayList<>(ViewUtils.collectionSizeOrDefault(downloadInfos, 10));
    Iterator<DownloadInfo> iterator = downloadInfos.iterator();
    while (iterator.hasNext()) {
      missions.add(toMission(iterator.next()));
    }
    return engine.createAll(missions, autoStart);
  }

  @Override
  public Maybe<File> getFileByUrl(String url) {
    return DownloadEngine.INSTANCE.getFileByUrl(url);
  }

  @Override
  public Maybe<File> getDownloadedFile(DownloadInfo downloadInfo) {
    return DownloadEngine.INSTANCE.getDownloadedFile(toMission(downloadInfo));
  }

  /*
   * The rxdownload3 names the presenters call: create gives every status of the download (adding
   * it, and starting it when autoStart), start starts it, delete stops and removes it (with its
   * files when deleteFile).
   */
  public Flowable<DownloadStatus> create(DownloadInfo downloadInfo, boolean autoStart) {
    return observeDownload(downloadInfo, autoStart);
  }

  public Maybe<Object> start(DownloadInfo downloadInfo) {
    return startMission(downloadInfo);
  }

  public Maybe<Object> delete(DownloadInfo downloadInfo, boolean deleteFile) {
    return deleteMission(downloadInfo, deleteFile);
  }

  /**
   * Converts for the engine. A null fileName becomes an empty name and a null localFilePath
   * becomes the app files directory, while url, overwrite and enableNotification are copied as
   * they are.
   */
  public final DownloadMission toMission(DownloadInfo downloadInfo) {
    String url = downloadInfo.downloadUrl;

    String fileName = downloadInfo.fileName;
    if (fileName == null) {
      fileName = "";
    }

    String filePath = downloadInfo.localFilePath;
    if (filePath == null) {
      filePath = BaseApplication.getAppContext().getFilesDir().getAbsolutePath();
    }

    String encodedDownloadInfo;
    try {
      encodedDownloadInfo = URLEncoder.encode(ViewUtils.getGson().toJson(downloadInfo), "UTF-8");
    } catch (Exception encodeException) {
      // If serializing or encoding fails, the mission carries an empty payload instead of failing
      // the call.
      encodedDownloadInfo = "";
    }

    DownloadMission mission = new DownloadMission(url, fileName, filePath,
        downloadInfo.overwrite, downloadInfo.enableNotification);
    return new CustomMission(encodedDownloadInfo, mission);
  }

  public final DownloadInfo toDownloadInfo(DownloadMission mission) {
    try {
      DownloadInfo downloadInfo;
      if (mission instanceof CustomMission) {
        try {
          Object decoded = ViewUtils.getGson().fromJson(
              URLDecoder.decode(((CustomMission) mission).ext, "UTF-8"),
              DownloadInfo.class);
          downloadInfo = (DownloadInfo) decoded;
          // The engine's save name and path overwrite the values from the JSON, so names or paths
          // the engine filled in are reflected.
          downloadInfo.fileName = mission.getSaveName();
          downloadInfo.localFilePath = mission.getSavePath();
        } catch (JsonSyntaxException decodeException) {
          downloadInfo = new DownloadInfo(0, mission.getUrl(), mission.getSaveName(), null, mission.getSavePath(),
              false, mission.getResumable(), null, null, null, null, null, null, null, 16297);
        }
      } else {
        downloadInfo = new DownloadInfo(0, mission.getUrl(), mission.getSaveName(), null, mission.getSavePath(),
            false, mission.getResumable(), null, null, null, null, null, null, null, 16297);
      }
      return downloadInfo;
    } catch (Throwable thrown) {
      // Any Throwable from the conversion is rethrown unchanged; writing "throw" here lets the
      // compiler see that the method cannot fall through.
      throw sneakyThrow(thrown);
    }
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
    // throwable propagates without wrapping.
    throw (T) thrown;
  }

}
