package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

/**
 * Produces the GIF's original encoded bytes rather than decoded frames.
 */
public class BytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        // Reads the raw encoded GIF data held by the drawable's decoder (a read-only view of it).
        ByteBuffer byteBuffer = toTranscode.get().getBuffer();
        // Copying from a read-only duplicate leaves the decoder's own buffer position unchanged.
        return new BytesResource(
                ByteBufferUtil.toBytes(byteBuffer));
    }
}
