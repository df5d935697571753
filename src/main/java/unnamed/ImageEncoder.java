package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Image encoder interface.
 */
public interface ImageEncoder {
    String getEncoderId();

    /**
     * Writes the result to outputStream and may throw IOException.
     */
    TranscodeResult encode(
            EncodedImage encodedImage,
            OutputStream outputStream,
            ResizeOptions resizeOptions,
            ImageDecodeOptions2 imageDecodeOptions,
            ImageFormat outputFormat,
            Integer quality)
            throws IOException;

    /**
     * Unlike canEncodeData, this takes only the target format, not the image or options.
     */
    boolean canEncode(ImageFormat imageFormat);

    boolean canEncodeData(
            EncodedImage encodedImage,
            ResizeOptions resizeOptions,
            ImageDecodeOptions2 imageDecodeOptions);
}
