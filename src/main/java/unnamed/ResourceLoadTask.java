package unnamed;

import java.util.Map;

/**
 * Transcodes resource into a new EncodedImage in the background. The task owns resource and closes
 * it on success, failure and cancellation.
 */
public class ResourceLoadTask extends AbstractFetchTask<EncodedImage> {
    public final WebpTranscodeProducer owner;
    public final EncodedImage resource;

    public ResourceLoadTask(WebpTranscodeProducer owner, Consumer2 consumer1, Logger2 logger,
                     String taskId, String taskDetail, EncodedImage resource) {
        super(consumer1, logger, taskId, taskDetail);
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public void onResult(Object result) {
        // Closes a produced image that is handed here instead of being delivered.
        EncodedImage.closeSafely((EncodedImage) result);
    }

    @Override
    public EncodedImage doInBackground() throws Exception {
        Reader r = ((Source2) owner.pooledByteBufferFactory).newStream();

        try {
            WebpTranscodeProducer.transcode(resource, r);
            // The local reference is closed in finally, even if building the image or copying
            // metadata throws.
            CloseableReference reference = CloseableReference.of(((PooledReader) r).toBuffer());

            EncodedImage xferImg;
            try {
                xferImg = new EncodedImage(reference);
                xferImg.copyMetaDataFrom(resource);
            } finally {
                CloseableReference.closeQuietly(reference);
            }

            return xferImg;
        } finally {
            // The stream is closed whether transcoding succeeds or throws.
            r.close();
        }
    }

    @Override
    public void onSuccess(Object result) {
        EncodedImage image = (EncodedImage)result;
        // The input image is closed before the result is passed on.
        EncodedImage.closeSafely(resource);
        super.onSuccess(image);
    }

    @Override
    public void onFailure(Exception e) {
        EncodedImage.closeSafely(resource);
        super.onFailure(e);
    }

    @Override
    public void onCancelled() {
        EncodedImage.closeSafely(resource);
        Logger2 logger = this.listener;
        String tag = this.tag;
        String detail = this.url;
        logger.isEnabled(tag);
        // Cancellation is logged and reported to the request info without delivering any result.
        logger.logWithContext(tag, detail, (Map)null);
        ((Callback2) requestInfo).onCancellation();
    }
}
