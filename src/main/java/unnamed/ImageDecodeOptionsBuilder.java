/*
 * Holds mutable decode settings (quality 100 and ARGB_8888 by default, every flag false and no
 * custom decoder), and build passes the whole builder to the ImageDecodeOptions constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.facebook.imagepipeline.decoder.ImageDecoder;

/**
 * Builder class for {@code ImageDecodeOptions}.
 */
public class ImageDecodeOptionsBuilder {

  public int quality = 100;
  public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
  public ColorSpace colorSpace;

  public boolean decodePreviewFrame;
  public boolean useLastFrameForPreview;
  public boolean decodeAllFrames;
  public boolean forceStaticImage;

  public ImageDecoder customImageDecoder;

  public ImageDecodeOptions build() {
    ImageDecodeOptions imageDecodeOptions = new ImageDecodeOptions(this);
    return imageDecodeOptions;
  }
}
