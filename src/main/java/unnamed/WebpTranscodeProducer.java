package unnamed;

import java.io.InputStream;
import java.util.concurrent.Executor;

public class WebpTranscodeProducer implements Producer<EncodedImage> {

  public final Executor executor;
  public final PooledByteBufferFactory pooledByteBufferFactory;
  public final Producer<EncodedImage> inputProducer;

  public WebpTranscodeProducer(Executor executor,
      PooledByteBufferFactory pooledByteBufferFactory,
      Producer<EncodedImage> inputProducer) {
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
      Consumer2<EncodedImage> consumer,
      ProducerContext producerContext) {
    inputProducer.produceResults(
        new TranscodeConsumer(consumer, producerContext),
        producerContext);
  }

  public final void scheduleTranscode(
      EncodedImage encodedImage,
      final Consumer2<EncodedImage> consumer,
      final ProducerContext context) {
    if (encodedImage == null) {
      throw new NullPointerException();
    }
    EncodedImage encodedImageCopy = EncodedImage.copyOf(encodedImage);
    final ResourceLoadTask task = new ResourceLoadTask(
        this,
        consumer,
        ((FetchState2)context).listener,
        "WebpTranscodeProducer",
        ((FetchState2)context).requestId,
        encodedImageCopy);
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
          final Reader outputStream) throws Exception {
    InputStream imageInputStream = encodedImage.getInputStream();
    ImageFormat imageFormat = ImageFormatDetector.detect(imageInputStream);
    if (imageFormat != DefaultImageFormats.WEBP_SIMPLE && imageFormat != DefaultImageFormats.WEBP_EXTENDED) {
      if (imageFormat != DefaultImageFormats.WEBP_LOSSLESS && imageFormat != DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA) {
        throw new IllegalArgumentException("Wrong image format");
      }
      WebpSupport.transcoder.transcodeToPng(imageInputStream, outputStream);
      encodedImage.imageFormat = DefaultImageFormats.PNG;
    } else {
      WebpSupport.transcoder.transcodeToJpeg(imageInputStream, outputStream, 80);
      encodedImage.imageFormat = DefaultImageFormats.JPEG;
    }
  }

  private class TranscodeConsumer extends BaseConsumer<EncodedImage> {

    public final ProducerContext context;
    public TriState shouldTranscode;

    public TranscodeConsumer(Consumer2<EncodedImage> consumer, ProducerContext context) {
      super(consumer);
      this.context = context;
      this.shouldTranscode = TriState.UNSET;
    }

    @Override
    public void onNewResult(EncodedImage newResult, int status) {
      if (shouldTranscode == TriState.UNSET && newResult != null) {
        ImageFormat imageFormat = ImageFormatDetector.detect(newResult.getInputStream());
        if (DefaultImageFormats.isWebpFormat(imageFormat)) {
          WebpTranscoder imageFormatChecker = WebpSupport.transcoder;
          shouldTranscode = imageFormatChecker == null ? TriState.NO :
              TriState.of(!imageFormatChecker.isNativelySupported(imageFormat));
        } else if (imageFormat == ImageFormat.UNKNOWN) {
          shouldTranscode = TriState.UNSET;
        } else {
          shouldTranscode = TriState.NO;
        }
      }
      if (shouldTranscode == TriState.NO) {
        ((AbstractConsumer) consumer).deliverResult(newResult, status);
        return;
      }
      if (!AbstractConsumer.isLast(status)) {
        return;
      }
      if (shouldTranscode == TriState.YES && newResult != null) {
        scheduleTranscode(newResult, consumer, context);
      } else {
       ((AbstractConsumer) consumer).deliverResult(newResult, status);
      }
    }
  }
}
