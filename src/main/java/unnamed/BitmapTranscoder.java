/*
 * Re-encodes an EncodedImage through Android bitmaps. encode decodes the stream with
 * BitmapFactory, using a sample size when downsampling is enabled. It then applies an EXIF flip or
 * a rotation with a Matrix and compresses into the output stream in a format chosen by
 * toCompressFormat. Status 0 means the image was resized, 1 means it was not, and 2 means an
 * error. canEncodeData reports whether downsampling would shrink the image, and canEncode limits
 * input to JPEG and HEIF.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import com.facebook.common.logging.FLog;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.transcoder.DownsampleUtil;
import com.facebook.imagepipeline.transcoder.ImageTranscodeResult;
import com.facebook.imagepipeline.transcoder.JpegTranscoderUtils;

import java.io.OutputStream;
import java.util.List;

public class BitmapTranscoder implements ImageEncoder {
    public final boolean enableDownsampling;
    /**
     * Upper bound passed to DownsampleUtil.determineSampleSize when choosing how much to shrink.
     */
    public final int maxBitmapSize;

    public BitmapTranscoder(boolean enableDownsampling, int maxBitmapSize) {
        this.enableDownsampling = enableDownsampling;
        this.maxBitmapSize = maxBitmapSize;
    }

    public static Bitmap.CompressFormat toCompressFormat(ImageFormat imageFormat) {
        // A null format, JPEG, and any format not matched below all compress as JPEG. PNG maps to
        // PNG, and WebP variants map to WEBP.
        if (imageFormat == null) {
            return Bitmap.CompressFormat.JPEG;
        }
        if (imageFormat == DefaultImageFormats.JPEG) {
            return Bitmap.CompressFormat.JPEG;
        }
        if (imageFormat == DefaultImageFormats.PNG) {
            return Bitmap.CompressFormat.PNG;
        }
        int i = Build.VERSION.SDK_INT;
        return DefaultImageFormats.isWebpFormat(imageFormat) ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
    }

    @Override
    public ImageTranscodeResult encode(EncodedImage encodedImage, OutputStream outputStream, RotationOptions resizeOptions, ResizeOptions imageDecodeOptions, ImageFormat imageFormat, Integer num) {
        boolean z;
        Bitmap bitmap;
        Bitmap bitmap2;
        int a;
        // With no quality given, compression uses 85 on the 0–100 scale.
        if (num == null) {
            num = Integer.valueOf(85);
        }
        // Null rotation options mean the rotation is taken from the image's EXIF data.
        RotationOptions resizeOptions2 = resizeOptions == null ? RotationOptions.autoRotate() : resizeOptions;
        // Sample size 1 decodes at full size. A size of 2 would halve both width and height, for
        // example 4000x3000 to 2000x1500.
        if (!this.enableDownsampling) {
            a = 1;
        } else {
            a = DownsampleUtil.determineSampleSize(resizeOptions2, imageDecodeOptions, encodedImage, this.maxBitmapSize);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = a;
        try {
            bitmap = BitmapFactory.decodeStream(encodedImage.getInputStream(), null, options);
        } catch (OutOfMemoryError e) {
            FLog.e("SimpleImageTranscoder", "Out-Of-Memory during transcode", e);
            return new ImageTranscodeResult(2);
        }
        if (bitmap == null) {
            if (FLog.isLoggable(6)) {
                FLog.e("SimpleImageTranscoder", "Couldn't decode the EncodedImage InputStream ! ");
            }
            return new ImageTranscodeResult(2);
        }
        List arrayList = JpegTranscoderUtils.INVERTED_EXIF_ORIENTATIONS;
        encodedImage.parseMetaData();
        Matrix matrix = null;
        // Orientations in the inverted list need a mirror. 2 mirrors horizontally, 4 rotates 180°
        // then mirrors, 5 rotates 90° then mirrors, and 7 rotates −90° then mirrors. Any other
        // value leaves no matrix.
        if (arrayList.contains(encodedImage.getExifOrientation())) {
            int a2 = JpegTranscoderUtils.getForceRotatedInvertedExifOrientation(resizeOptions2, encodedImage);
            matrix = new Matrix();
            if (a2 != 2) {
                if (a2 != 7) {
                    if (a2 != 4) {
                        if (a2 == 5) {
                            matrix.setRotate(90.0f);
                            matrix.postScale(-1.0f, 1.0f);
                        } else {
                            matrix = null;
                        }
                    } else {
                        matrix.setRotate(180.0f);
                        matrix.postScale(-1.0f, 1.0f);
                    }
                } else {
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                }
            } else {
                matrix.setScale(-1.0f, 1.0f);
            }
        } else {
            // Otherwise only a plain rotation is applied. An angle of 0 leaves matrix null, and
            // the decoded bitmap is compressed as it is.
            int b = JpegTranscoderUtils.getRotationAngle(resizeOptions2, encodedImage);
            if (b != 0) {
                matrix = new Matrix();
                matrix.setRotate(b);
            }
        }
        // bitmap2 is the decoded bitmap itself unless a transform creates a new one. The finally
        // block recycles both on success and on out-of-memory alike.
        bitmap2 = bitmap;
        try {
            if (matrix != null) {
                bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }
            bitmap2.compress(toCompressFormat(imageFormat), num.intValue(), outputStream);
            // A sample size above 1 reports status 0, resized. Size 1 reports 1, no resizing.
            if (a > 1) {
                z = false;
            } else {
                z = true;
            }
            return new ImageTranscodeResult(z ? 1 : 0);
        } catch (OutOfMemoryError e2) {
            FLog.e("SimpleImageTranscoder", "Out-Of-Memory during transcode", e2);
            return new ImageTranscodeResult(2);
        } finally {
            bitmap2.recycle();
            bitmap.recycle();
        }
    }

    @Override
    public boolean canEncodeData(EncodedImage encodedImage, RotationOptions resizeOptions, ResizeOptions imageDecodeOptions) {
        // True only when downsampling is enabled and the computed sample size exceeds 1. For
        // example, a size of 2 returns true and a size of 1 returns false.
        if (resizeOptions == null) {
            resizeOptions = RotationOptions.autoRotate();
        }
        if (this.enableDownsampling && DownsampleUtil.determineSampleSize(resizeOptions, imageDecodeOptions, encodedImage, this.maxBitmapSize) > 1) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canEncode(ImageFormat imageFormat) {
        return imageFormat == DefaultImageFormats.HEIF || imageFormat == DefaultImageFormats.JPEG;
    }

    @Override
    public String getEncoderId() {
        return "SimpleImageTranscoder";
    }
}
