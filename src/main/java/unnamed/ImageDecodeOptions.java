package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.facebook.imagepipeline.decoder.ImageDecoder;

/**
 * How an image is decoded; made by ImageDecodeOptionsBuilder.build and fixed afterwards.
 */
public class ImageDecodeOptions {
    /** JPEG quality for progressive decoding, 0..100. */
    public final int quality;
    public final Bitmap.Config bitmapConfig;
    public final ColorSpace colorSpace;
    /** Decode a preview frame of an animated image instead of waiting for all frames. */
    public final boolean decodePreviewFrame;
    public final boolean useLastFrameForPreview;
    public final boolean decodeAllFrames;
    /** Decode only the first frame, even of an animated image. */
    public final boolean forceStaticImage;
    public final ImageDecoder customImageDecoder;

    public ImageDecodeOptions(ImageDecodeOptionsBuilder b) {
        this.quality = b.quality;
        this.bitmapConfig = b.bitmapConfig;
        this.colorSpace = b.colorSpace;
        this.decodePreviewFrame = b.decodePreviewFrame;
        this.useLastFrameForPreview = b.useLastFrameForPreview;
        this.decodeAllFrames = b.decodeAllFrames;
        this.forceStaticImage = b.forceStaticImage;
        this.customImageDecoder = b.customImageDecoder;
    }

    public static ImageDecodeOptionsBuilder newBuilder() {
        return new ImageDecodeOptionsBuilder();
    }

    @Override
    public String toString() {
        return "ImageDecodeOptions{quality=" + quality + ", bitmapConfig=" + bitmapConfig.name()
                + ", decodePreviewFrame=" + decodePreviewFrame + ", useLastFrameForPreview=" + useLastFrameForPreview
                + ", decodeAllFrames=" + decodeAllFrames + ", forceStaticImage=" + forceStaticImage + "}";
    }
}
