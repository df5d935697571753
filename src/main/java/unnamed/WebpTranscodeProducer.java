/*
 * Wraps an input producer and converts WebP images to JPEG or PNG when the platform cannot decode
 * them itself. Results pass through a TranscodeConsumer that checks the format of the first result
 * whose format is known. If the format needs no conversion, every result goes straight to the
 * downstream consumer. Otherwise intermediate results are dropped and only the final result is
 * handed to the executor. transcode does the conversion: simple and extended WebP become JPEG, and
 * lossless and alpha WebP become PNG.
 */
package unnamed;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.common.util.TriState;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.nativecode.WebpTranscoder;
import com.facebook.imagepipeline.nativecode.WebpTranscoderFactory;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelegatingConsumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.io.InputStream;
import java.util.concurrent.Executor;

public class WebpTranscodeProducer implements Producer<EncodedImage> {

  public final Executor executor;
  public final PooledByteBufferFactory pooledByteBufferFactory;
  public final Producer<EncodedImage> inputProducer;

  public WebpTranscodeProducer(Executor executor,
      PooledByteBufferFactory pooledByteBufferFactory,
      Producer<EncodedImage> inputProducer) {
    // Each dependency is checked before it is stored, so a bad argument fails at construction
    // rather than during a request.
    if (executor == null) {
      throw new NullPointerException();
    }
    this.executor = executor;
    if (pooledByteBufferFactory == null) {
      throw new NullPointerException();
    }
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    if (inputProducer == null) {
      throw new NullPointerException();
    }
    this.inputProducer = inputProducer;
  }

  @Override
  public void produceResults(
      Consumer<EncodedImage> consumer,
      ProducerContext producerContext) {
    // The downstream consumer is wrapped so every result from the input producer passes through
    // the format check.
    inputProducer.produceResults(
        new TranscodeConsumer(consumer, producerContext),
        producerContext);
  }

  public final void scheduleTranscode(
      EncodedImage encodedImage,
      final Consumer<EncodedImage> consumer,
      final ProducerContext context) {
    if (encodedImage == null) {
      throw new NullPointerException();
    }
    // The background task receives the clone returned by EncodedImage.cloneOrNull, not newResult
    // itself.
    EncodedImage encodedImageCopy = EncodedImage.cloneOrNull(encodedImage);
    final ResourceLoadTask task = new ResourceLoadTask(
        this,
        consumer,
        new ListenerLogger(context.getListener()),
        "WebpTranscodeProducer",
        context.getId(),
        encodedImageCopy);
    // The task carries the consumer, a logger over the context's listener, the producer name and
    // the request id.
    executor.execute(task);
  }


  /**
   * Transcodes a webp image, lossy ones to jpeg and the others to png.
   * @param encodedImage input image which is in webp
   * @param outputStream output stream in which the transcoded image will be written to
   * @throws Exception
   */
  public static void transcode(
          final EncodedImage encodedImage,
          final PooledByteBufferOutputStream outputStream) throws Exception {
    InputStream imageInputStream = encodedImage.getInputStream();
    ImageFormat imageFormat = ImageFormatChecker.getImageFormat_WrapIOException(imageInputStream);
    // Cases: WEBP_SIMPLE or WEBP_EXTENDED go to JPEG; WEBP_LOSSLESS or WEBP_EXTENDED_WITH_ALPHA go
    // to PNG; anything else, such as a JPEG input, throws.
    if (imageFormat != DefaultImageFormats.WEBP_SIMPLE && imageFormat != DefaultImageFormats.WEBP_EXTENDED) {
      if (imageFormat != DefaultImageFormats.WEBP_LOSSLESS && imageFormat != DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA) {
        throw new IllegalArgumentException("Wrong image format");
      }
      WebpTranscoderFactory.getWebpTranscoder().transcodeWebpToPng(imageInputStream, outputStream);
      encodedImage.setImageFormat(DefaultImageFormats.PNG);
    } else {
      // The last argument is the JPEG quality, 80. The image's format is updated afterwards to
      // match the new bytes.
      WebpTranscoderFactory.getWebpTranscoder().transcodeWebpToJpeg(imageInputStream, outputStream, 80);
      encodedImage.setImageFormat(DefaultImageFormats.JPEG);
    }
  }

  private class TranscodeConsumer extends DelegatingConsumer<EncodedImage, EncodedImage> {

    public final ProducerContext context;
    /**
     * UNSET until a result's format is known, then YES or NO for the rest of the request.
     */
    public TriState shouldTranscode;

    public TranscodeConsumer(Consumer<EncodedImage> consumer, ProducerContext context) {
      super(consumer);
      this.context = context;
      this.shouldTranscode = TriState.UNSET;
    }

    @Override
    public void onNewResultImpl(EncodedImage newResult, int status) {
      if (shouldTranscode == TriState.UNSET && newResult != null) {
        ImageFormat imageFormat = ImageFormatChecker.getImageFormat_WrapIOException(newResult.getInputStream());
        // A WebP format needs transcoding only when a transcoder exists and reports no native
        // support. With no transcoder the result is NO.
        if (DefaultImageFormats.isWebpFormat(imageFormat)) {
          WebpTranscoder imageFormatChecker = WebpTranscoderFactory.getWebpTranscoder();
          shouldTranscode = imageFormatChecker == null ? TriState.NO :
              TriState.valueOf(!imageFormatChecker.isWebpNativelySupported(imageFormat));
        } else if (imageFormat == ImageFormat.UNKNOWN) {
          // An unknown format stays UNSET, so the next result is checked again.
          shouldTranscode = TriState.UNSET;
        } else {
          shouldTranscode = TriState.NO;
        }
      }
      // When no conversion is needed, every result, intermediate ones included, is forwarded as
      // is.
      if (shouldTranscode == TriState.NO) {
        getConsumer().onNewResult(newResult, status);
        return;
      }
      // While the decision is YES or still UNSET, intermediate results are dropped and only the
      // last one goes on.
      if (!BaseConsumer.isLast(status)) {
        return;
      }
      if (shouldTranscode == TriState.YES && newResult != null) {
        scheduleTranscode(newResult, getConsumer(), context);
      } else {
       // A final result whose format is still unknown, or a null one, is forwarded unchanged.
       getConsumer().onNewResult(newResult, status);
      }
    }
  }
}
