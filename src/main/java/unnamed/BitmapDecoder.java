package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;

/**
 * There are two decode forms: one uses the whole encoded image, the other only a prefix of the
 * given byte length. Both take a region and a target colour space, and both return the bitmap as a
 * CloseableReference.
 */
public interface BitmapDecoder {

    /**
     * Decodes a bitmap from the given {@link EncodedImage}.
     *
     * @param bytesRef the encoded image.
     * @param bitmapConfig The Bitmap.Config that will be used to decode the bitmap.
     * @param regionToDecode image region to decode.
     * @param targetColorSpace color space to decode into.
     * @return a closeable reference of decoded Bitmap
     */
    CloseableReference<Bitmap> decode(
            EncodedImage bytesRef,
            Bitmap.Config bitmapConfig,
            Rect regionToDecode,
            ColorSpace targetColorSpace);

    /**
     * Decodes a bitmap from the given {@link EncodedImage}, using the given amount of its bytes.
     *
     * @param encodedImage the encoded image.
     * @param bitmapConfig the {@link Bitmap.Config} to decode the image with.
     * @param regionToDecode image region to decode.
     * @param length Amount of bytes of the encoded bitmap that should be used to decode a bitmap.
     * @param targetColorSpace color space to decode into.
     * @return a closeable reference of decoded Bitmap
     */
    CloseableReference<Bitmap> decode(
            EncodedImage encodedImage,
            Bitmap.Config bitmapConfig,
            Rect regionToDecode,
            int length,
            ColorSpace targetColorSpace);
}
