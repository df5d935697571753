package unnamed;

import io.reactivex.MaybeEmitter;

import zlc.season.rxdownload3.core.DownloadService;

/**
 * The two ends of a download-service request: one hands the value it ended with, the other its
 * error, to the same MaybeEmitter.
 */
public final class EmitterFactories {
    private EmitterFactories() {
    }

    /** Emits the request's value as the Maybe's success. */
    public static final class SuccessEmitter implements DownloadService.f {
        public final MaybeEmitter emitter;

        public SuccessEmitter(MaybeEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public void apply(Object value) {
            emitter.onSuccess(value);
        }

        public void emit(Object value) {
            apply(value);
        }
    }

    /** Emits the request's error as the Maybe's error. */
    public static final class ErrorEmitter implements DownloadService.c {
        public final MaybeEmitter emitter;

        public ErrorEmitter(MaybeEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public void apply(Throwable throwable) {
            emitter.onError(throwable);
        }

        public void emitError(Throwable throwable) {
            apply(throwable);
        }
    }
}
