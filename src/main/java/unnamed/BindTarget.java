package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

import retrofit2.Response;

/**
 * One download mission as the download service runs it: probes the URL, downloads the file with
 * progress, and emits every status change to its observers: waiting for a place, pending (probing),
 * downloading, completed, cancelled (stopped, or failed with the error) and deleted. Starting again
 * after a stop goes on from the bytes the partial file holds.
 */
public class BindTarget {
    /** Where the file goes: the folder and the file name, known once the URL was probed. */
    public static final class SaveInfo {
        public String directory;
        public String fileName;

        SaveInfo(String directory, String fileName) {
            this.directory = directory;
            this.fileName = fileName;
        }
    }

    public final DownloadMission mission;
    /** Lets a limited number of missions download at once. */
    public final Semaphore dispatcher;
    public final boolean autoStart;
    /** Whether the mission is kept in the mission table. */
    public final boolean persist;
    public final BaseMissionTable dbActor;
    public SaveInfo saveInfo;
    /** The length the server gave, -1 when it gave none. */
    public long contentLength = -1;
    /** The file's size as last known (downloaded bytes, or the full length once done). */
    public long size;
    /** The path of the finished file, once the URL was probed. */
    public String resolvedPath;

    /**
     * One thread a mission (ended when idle), so a restart runs after the stopped transfer has closed
     * its file; an Executor, not an ExecutorService, so Rx cancels a task by a flag, not an interrupt.
     */
    private final Scheduler transfer = Schedulers.from(new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>())::execute);

    private final BehaviorProcessor<BindArg> processor = BehaviorProcessor.create();
    private BindArg status = new BindArg(0, -1, false);
    private Disposable disposable;

    /**
     * Kotlin's constructor with defaults: a set bit 8 of defaults means persist takes its default,
     * true.
     */
    public BindTarget(DownloadMission mission, Semaphore dispatcher, boolean autoStart, boolean persist, int defaults) {
        this.mission = mission;
        this.dispatcher = dispatcher;
        this.autoStart = autoStart;
        this.persist = (defaults & 8) != 0 || persist;
        this.dbActor = DownloadConfig.missionTable;
        this.saveInfo = new SaveInfo(mission.getSavePath(), mission.getSaveName());
        processor.onNext(status);
        if (autoStart) start();
    }

    /** Sets the mission's status and emits it. */
    public static void setStatus(BindTarget target, BindArg status) {
        target.status = status;
        if (status.total > 0) target.size = status.flag ? status.downloaded : status.total;
        target.processor.onNext(status);
    }

    /** Every status from the current one on. */
    public Flowable<BindArg> observe() {
        return processor.onBackpressureLatest();
    }

    /** The mission's current status. */
    public Maybe<Object> getStatus() {
        return Maybe.<Object>just(status);
    }

    /** Where the finished file is (after probing, from the probed folder and name). */
    public String resolvePath() {
        saveInfo = new SaveInfo(mission.getSavePath(), mission.getSaveName());
        return saveInfo.directory + File.separator + saveInfo.fileName;
    }

    public File getFile() {
        return new File(resolvePath());
    }

    public synchronized boolean isRunning() {
        return disposable != null && !disposable.isDisposed();
    }

    /** Starts the download unless it runs already; waits while the dispatcher has no free place. */
    public synchronized Maybe<Object> start() {
        if (isRunning()) return Maybe.just(DownloadAnyKt.ANY);
        setStatus(this, new WaitingBindArg(status));
        // 0: no place yet, 1: holds a place, 2: ended (a place got later is given back at once)
        final AtomicInteger place = new AtomicInteger();
        disposable = Maybe.fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        try {
                            dispatcher.acquire();
                        } catch (InterruptedException e) {
                            // stopped while waiting for a place: end without a value
                            return null;
                        }
                        if (!place.compareAndSet(0, 1)) dispatcher.release();
                        setStatus(BindTarget.this, new PendingBindArg(status));
                        return DownloadAnyKt.ANY;
                    }
                })
                .subscribeOn(Schedulers.io())
                // The transfer runs on a thread a stop does not interrupt: the download loop sees the
                // stop and ends by itself, leaving the partial file closed.
                .observeOn(transfer)
                .flatMap(new Function<Object, Maybe<Object>>() {
                    @Override
                    public Maybe<Object> apply(Object o) {
                        return DownloadApi.INSTANCE.probeDownload(BindTarget.this);
                    }
                })
                .flatMapPublisher(new Function<Object, Publisher<BindArg>>() {
                    @Override
                    public Publisher<BindArg> apply(Object o) {
                        return download();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (place.getAndSet(2) == 1) dispatcher.release();
                    }
                })
                .subscribe(new Consumer<BindArg>() {
                    @Override
                    public void accept(BindArg progress) {
                        setStatus(BindTarget.this, progress);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        setStatus(BindTarget.this, new CancelledBindArg(status, error));
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        size = status.downloaded > 0 ? status.downloaded : getFile().length();
                        setStatus(BindTarget.this, new CompletedBindArg(new BindArg(size, size, false)));
                        if (persist && dbActor != null) dbActor.saveMission(BindTarget.this);
                    }
                });
        return Maybe.just(DownloadAnyKt.ANY);
    }

    private Flowable<BindArg> download() {
        final MissionDownloader downloader = new MissionDownloader(this);
        if (downloader.isDownloaded() && !mission.getOverwrite()) return Flowable.empty();
        long done = downloader.tempFile.length();
        // Handed over on transfer so that a stop cancels the read loop (which ends by itself) and not
        // the HTTP call, whose closed socket would fail the loop after its subscriber is gone.
        return DownloadApi.INSTANCE.downloadRange(this, done > 0 ? "bytes=" + done + "-" : "").observeOn(transfer)
                .flatMapPublisher(new Function<Response<ResponseBody>, Publisher<BindArg>>() {
            @Override
            public Publisher<BindArg> apply(Response<ResponseBody> response) {
                return downloader.downloadWithProgress(response);
            }
        });
    }

    /** Stops a running download (a pause: the status becomes cancelled with no reason). */
    public synchronized Maybe<Object> stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            setStatus(this, new CancelledBindArg(status, null));
        }
        disposable = null;
        return Maybe.just(DownloadAnyKt.ANY);
    }

    /** Stops the mission, removes its files and, when kept, its row. */
    public Maybe<Object> delete(boolean deleteFile) {
        stop();
        if (deleteFile) {
            File file = getFile();
            file.delete();
            new File(file.getPath() + ".download").delete();
        }
        if (persist && dbActor != null) dbActor.deleteMission(this);
        size = 0;
        setStatus(this, new DeletedBindArg(new BindArg(0, -1, false)));
        return Maybe.just(DownloadAnyKt.ANY);
    }

}
