package unnamed;

import io.reactivex.MaybeEmitter;

/**
 * Waits for a download-service answer of yes or no and emits it on the emitter.
 */
public final class DownloadObserver {
    public final MaybeEmitter emitter;

    public DownloadObserver(MaybeEmitter emitter) {
        this.emitter = emitter;
    }
}
