package unnamed;

import java.nio.ByteBuffer;

/**
 * Produces the GIF's original encoded bytes rather than decoded frames.
 */
public class BytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode) {
        // Reads the raw encoded GIF data held by the drawable's decoder.
        ByteBuffer byteBuffer = ((StandardGifDecoder) toTranscode.get().state.frameLoader.gifDecoder).rawData.asReadOnlyBuffer();
        // Copying from a read-only duplicate leaves the decoder's own buffer position unchanged.
        return new BytesResource(
                ByteBufferUtil.toBytes(byteBuffer));
    }
}
