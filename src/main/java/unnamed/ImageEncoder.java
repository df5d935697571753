/*
 * Contract for encoders that report an id, say which formats and images they accept, and write an
 * encoded image to an output stream.
 */
package unnamed;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.transcoder.ImageTranscodeResult;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Image encoder interface.
 */
public interface ImageEncoder {
    String getEncoderId();

    /**
     * Go by the types: the third argument is RotationOptions, the fourth ResizeOptions, then the
     * output format and quality.
     */
    ImageTranscodeResult encode(
            EncodedImage encodedImage,
            OutputStream outputStream,
            RotationOptions resizeOptions,
            ResizeOptions imageDecodeOptions,
            ImageFormat outputFormat,
            Integer quality)
            throws IOException;

    boolean canEncode(ImageFormat imageFormat);

    /**
     * Image-level check that takes rotation options then resize options, in the same order as
     * encode.
     */
    boolean canEncodeData(
            EncodedImage encodedImage,
            RotationOptions resizeOptions,
            ResizeOptions imageDecodeOptions);
}
