package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Re-encodes an image by decoding to a Bitmap, with optional downsampling and an orientation
 * transform.
 */
public class BitmapTranscoder implements ImageEncoder {
    public final boolean enableDownsampling;
    public final int maxBitmapSize;

    public BitmapTranscoder(boolean enableDownsampling, int maxBitmapSize) {
        this.enableDownsampling = enableDownsampling;
        this.maxBitmapSize = maxBitmapSize;
    }

    /**
     * Null and unrecognised formats fall back to JPEG; WEBP is chosen only when
     * DefaultImageFormats.a accepts the format.
     */
    public static Bitmap.CompressFormat toCompressFormat(ImageFormat imageFormat) {
        if (imageFormat == null) {
            return Bitmap.CompressFormat.JPEG;
        }
        if (imageFormat == DefaultImageFormats.a) {
            return Bitmap.CompressFormat.JPEG;
        }
        if (imageFormat == DefaultImageFormats.b) {
            return Bitmap.CompressFormat.PNG;
        }
        int i = Build.VERSION.SDK_INT;
        return DefaultImageFormats.a(imageFormat) ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
    }

    @Override
    public TranscodeResult encode(EncodedImage encodedImage, OutputStream outputStream, ResizeOptions resizeOptions, ImageDecodeOptions2 imageDecodeOptions, ImageFormat imageFormat, Integer num) {
        boolean z;
        Bitmap bitmap;
        Bitmap bitmap2;
        int a;
        // Quality defaults to 85 on the 0–100 compress scale.
        if (num == null) {
            num = Integer.valueOf(85);
        }
        // Null resize options fall back to ResizeOptions.a, here and in canEncodeData.
        ResizeOptions resizeOptions2 = resizeOptions == null ? ResizeOptions.a : resizeOptions;
        // Without downsampling the sample size stays 1, which decodes at full resolution.
        if (!this.enableDownsampling) {
            a = 1;
        } else {
            a = ViewUtils.computeSampleSize(resizeOptions2, imageDecodeOptions, encodedImage, this.maxBitmapSize);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of N keeps every Nth pixel per side; for example, 4 turns 4000x3000 into
        // 1000x750.
        options.inSampleSize = a;
        try {
            bitmap = BitmapFactory.decodeStream(encodedImage.b(), null, options);
        } catch (OutOfMemoryError e) {
            FLog.a("SimpleImageTranscoder", "Out-Of-Memory during transcode", e);
            return new TranscodeResult(2);
        }
        if (bitmap == null) {
            if (((LoggingDelegate) FLog.a).a(6)) {
                ((LoggingDelegate) FLog.a).a(6, "SimpleImageTranscoder", "Couldn't decode the EncodedImage InputStream ! ");
            }
            return new TranscodeResult(2);
        }
        ArrayList arrayList = ExifUtils.INVERTED_ORIENTATIONS;
        encodedImage.f();
        Matrix matrix = null;
        // Values 2, 7, 4 and 5 give a mirror alone or a rotation followed by a horizontal mirror;
        // any other value gives no transform.
        if (arrayList.contains(encodedImage.e)) {
            int a2 = ExifUtils.invertedOrientation(resizeOptions2, encodedImage);
            matrix = new Matrix();
            if (a2 != 2) {
                if (a2 != 7) {
                    if (a2 != 4) {
                        if (a2 == 5) {
                            // postScale applies the mirror after the rotation, and swapping the
                            // order changes the result for 90-degree turns.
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
            // A zero angle skips the matrix and the extra bitmap copy.
            int b = ExifUtils.rotationAngle(resizeOptions2, encodedImage);
            if (b != 0) {
                matrix = new Matrix();
                matrix.setRotate(b);
            }
        }
        bitmap2 = bitmap;
        try {
            if (matrix != null) {
                // With a matrix, a transformed bitmap is created; the finally block recycles both
                // bitmaps.
                bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }
            bitmap2.compress(toCompressFormat(imageFormat), num.intValue(), outputStream);
            // Result code 0 means downsampled and 1 means full resolution.
            if (a > 1) {
                z = false;
            } else {
                z = true;
            }
            return new TranscodeResult(z ? 1 : 0);
        } catch (OutOfMemoryError e2) {
            FLog.a("SimpleImageTranscoder", "Out-Of-Memory during transcode", e2);
            return new TranscodeResult(2);
        } finally {
            bitmap2.recycle();
            bitmap.recycle();
        }
    }

    /**
     * True only when downsampling is enabled and the computed sample size is above 1.
     */
    @Override
    public boolean canEncodeData(EncodedImage encodedImage, ResizeOptions resizeOptions, ImageDecodeOptions2 imageDecodeOptions) {
        if (resizeOptions == null) {
            resizeOptions = ResizeOptions.a;
        }
        if (this.enableDownsampling && ViewUtils.computeSampleSize(resizeOptions, imageDecodeOptions, encodedImage, this.maxBitmapSize) > 1) {
            return true;
        }
        return false;
    }

    /**
     * Only DefaultImageFormats.k and DefaultImageFormats.a are accepted.
     */
    @Override
    public boolean canEncode(ImageFormat imageFormat) {
        return imageFormat == DefaultImageFormats.k || imageFormat == DefaultImageFormats.a;
    }

    @Override
    public String getEncoderId() {
        return "SimpleImageTranscoder";
    }
}
