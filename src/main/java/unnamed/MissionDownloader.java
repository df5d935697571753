/*
 * Downloads one mission's response body to disk and reports progress. The constructor builds the
 * final path from the mission's save directory and file name, adds a .download temp path and
 * creates the directory if it is missing. downloadWithProgress streams the body into the temp
 * file, appending when the reply is 206, and emits one shared status object, sampled at the
 * configured rate. When reading ends without cancellation, the data is flushed and the temp file
 * is renamed to the final name, which isDownloaded then finds.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.Closeable;
import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import retrofit2.Response;

public final class MissionDownloader {
    public final String path;
    public final String tempPath;
    public final BindTarget mission;
    public final File file;
    public final File tempFile;

    public MissionDownloader(BindTarget mission) {
        if (mission == null) {
            Intrinsics.checkParameterIsNotNull(null, "mission");
            throw null;
        }
        this.mission = mission;
        this.path = this.mission.saveInfo.directory + File.separator + this.mission.saveInfo.fileName;
        this.tempPath = this.path + ".download";
        this.file = new File(this.path);
        this.tempFile = new File(this.tempPath);
        File downloadFolder = new File(this.mission.saveInfo.directory);
        if (!downloadFolder.exists() || !downloadFolder.isDirectory()) {
            downloadFolder.mkdirs();
        }
    }

    public final boolean isDownloaded() {
        return this.file.exists();
    }

    public final Flowable<BindArg> downloadWithProgress(Response<ResponseBody> response) {
        if (response == null) {
            Intrinsics.checkParameterIsNotNull(null, "response");
            throw null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new RuntimeException("Response body is NULL");
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "response.body() ?: throw\u2026(\"Response body is NULL\")");
        // Milliseconds between progress samples, found by integer division; for example, a rate of
        // 4 per second gives 250, and a rate of 0 throws ArithmeticException.
        long timeBetweenProgresses = 1000 / DownloadConfig.progressRatePerSecond();
        final Counter counter = new Counter();
        // A 206 reply goes on after the bytes of the partial temp file; any other starts it anew.
        final boolean resume = response.code() == 206;
        counter.value = resume ? this.tempFile.length() : 0L;
        // Total size is the bytes already on disk plus the body length, or -1 when the body length
        // is unknown; for example, 4000 resumed bytes plus a 6000-byte body gives 10000.
        final long contentLength = body.contentLength() < 0 ? -1 : counter.value + body.contentLength();
        long counter3 = counter.value;
        String transferEncoding = response.headers().get("Transfer-Encoding");
        // Only an exact "chunked" header counts; a missing header is compared as an empty string
        // and gives false.
        final boolean chunk = Intrinsics.areEqual("chunked", transferEncoding == null ? "" : (Object) transferEncoding);
        final BindArg status = new BindArg(counter3, contentLength, chunk);
        // The same status object is passed to every onNext with only downloaded changed, so a
        // subscriber sees its latest value, not a snapshot.
        final DownloadingStatus downloadingStatus = new DownloadingStatus(status);
        // BUFFER holds every progress event until sample takes the latest one in each interval,
        // and emitLast true lets the final value through before completion.
        Flowable fromCallable = Flowable.create(new FlowableOnSubscribe() {
            @Override
            public final void subscribe(FlowableEmitter flowableEmitter) throws Exception {
                if (flowableEmitter == null) {
                    Intrinsics.checkParameterIsNotNull(null, "it");
                    throw null;
                }
                Source source = body.source();
                Throwable th = null;
                try {
                    // Appending keeps the partial bytes already in the file when resuming;
                    // otherwise the temp file is truncated and written from the start.
                    BufferedSink buffer = Okio.buffer(resume ? Okio.appendingSink(MissionDownloader.this.tempFile) : Okio.sink(MissionDownloader.this.tempFile));
                    Throwable th2 = null;
                    try {
                        Buffer buffer2 = buffer.buffer();
                        // Each read moves at most 8192 bytes into the sink's own buffer; -1 marks
                        // the end of the body.
                        long read = source.read(buffer2, 8192L);
                        // Cancellation is checked between reads, so a cancelled download stops
                        // with the partial temp file left in place and never renamed.
                        while (read != -1 && !flowableEmitter.isCancelled()) {
                            counter.value += read;
                            downloadingStatus.downloaded = counter.value;
                            flowableEmitter.onNext(downloadingStatus);
                            // Writes the full segments to the file, so the file is not held in memory.
                            buffer.emitCompleteSegments();
                            read = source.read(buffer2, 8192L);
                        }
                        if (!flowableEmitter.isCancelled()) {
                            // Flushing before the rename writes the last incomplete segment, so
                            // the final file holds every byte read.
                            buffer.flush();
                            MissionDownloader.this.tempFile.renameTo(MissionDownloader.this.file);
                            flowableEmitter.onComplete();
                        }
                    } catch (Throwable th3) {
                        th2 = th3;
                        throw th3;
                    } finally {
                        ViewUtils.closeFinally((Closeable) buffer, th2);
                    }
                } catch (Throwable th5) {
                    th = th5;
                    throw th5;
                } finally {
                    // The source is closed after the sink, in reverse order of opening, and a
                    // throwable from the body is passed along with it.
                    ViewUtils.closeFinally((Closeable) source, th);
                }
            }
        }, BackpressureStrategy.BUFFER).sample(timeBetweenProgresses, TimeUnit.MILLISECONDS, true);
        Intrinsics.checkExpressionValueIsNotNull(fromCallable, "Flowable.create<Status>(\u2026riod, MILLISECONDS, true)");
        return fromCallable;
    }
}
