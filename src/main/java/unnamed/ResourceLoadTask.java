/*
 * Transcodes an encoded image as a background task: doInBackground writes a transcoded copy of
 * resource into a pooled buffer and wraps it in a new EncodedImage that carries the source's
 * metadata. Success, failure and cancellation each close the source resource before the consumer
 * is told, and onResult closes any result image it is handed.
 */
package unnamed;

import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;


public class ResourceLoadTask extends AbstractFetchTask {
    public final WebpTranscodeProducer owner;
    public final EncodedImage resource;

    public ResourceLoadTask(WebpTranscodeProducer owner, Consumer consumer1, Logger2 logger,
                     String taskId, String taskDetail, EncodedImage resource) {
        super(consumer1, logger, taskId, taskDetail);
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public void onResult(Object result) {
        EncodedImage.closeSafely((EncodedImage) result);
    }

    @Override
    public EncodedImage doInBackground() throws Exception {
        PooledByteBufferOutputStream r = owner.pooledByteBufferFactory.newOutputStream();

        try {
            WebpTranscodeProducer.transcode(resource, r);
            CloseableReference reference = CloseableReference.of(r.toByteBuffer());

            EncodedImage xferImg;
            // closeSafely runs even if building the image or copying its metadata throws, so the
            // local reference is released on that path as well.
            try {
                xferImg = new EncodedImage(reference);
                xferImg.copyMetaDataFrom(resource);
            } finally {
                CloseableReference.closeSafely(reference);
            }

            return xferImg;
        } finally {
            // The stream is closed on both normal return and exception, after toByteBuffer has
            // taken its contents.
            r.close();
        }
    }

    @Override
    public void onSuccess(Object result) {
        EncodedImage image = (EncodedImage)result;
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
        Logger2 logger = this.logger;
        String tag = this.callerContext;
        String detail = this.id;
        logger.isEnabled(tag);
        logger.logWithContext(tag, detail, null);
        // Cancellation is logged with a null extra map before the consumer is told.
        consumer.onCancellation();
    }
}
