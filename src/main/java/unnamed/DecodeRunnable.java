/*
 * Runs the decode off the calling thread as an AbstractFetchTask: doInBackground asks the owning
 * producer to decode the request's image, parses its metadata when one comes back, and reports to
 * the listener under requestId and producerName. onResult then closes whatever doInBackground
 * returned.
 */
package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * AbstractDecodeProducer's fetch task: reads the request's image with decodeFromUri, parses its
 * metadata and tells the listener whether this producer produced the result.
 */
public class DecodeRunnable extends AbstractFetchTask {
    public final AbstractDecodeProducer owner;
    public final ImageRequest imageRequest;
    public final Logger2 listener;
    public final String producerName;
    public final String requestId;

    public DecodeRunnable(AbstractDecodeProducer owner, Consumer<EncodedImage> consumer, Logger2 logger, String producerName,
                          String id, ImageRequest imageRequest, Logger2 listener, String requestId) {
        super(consumer, logger, producerName, id);
        this.owner = owner;
        this.imageRequest = imageRequest;
        this.listener = listener;
        this.producerName = producerName;
        this.requestId = requestId;
    }

    @Override
    public Object doInBackground() throws Exception {
        EncodedImage encodedImage = owner.decodeFromUri(imageRequest);
        if (encodedImage == null) {
            // No image from the owner: the flag is set to false and the task's result is null.
            listener.setFlag(requestId, producerName, false);
            return null;
        }
        // Metadata is parsed before the flag is set to true, so a parse that throws leaves the
        // flag unset.
        encodedImage.parseMetaData();
        listener.setFlag(requestId, producerName, true);
        return encodedImage;
    }

    @Override
    public void onResult(Object result) {
        // The result is null when nothing was decoded; closeSafely accepts null.
        EncodedImage.closeSafely((EncodedImage) result);
    }
}
