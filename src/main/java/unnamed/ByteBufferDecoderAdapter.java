/*
 * Lets a Downsampler decode images held in a ByteBuffer: decode wraps the buffer as an InputStream
 * and passes it on with the requested width, height and options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferDecoderAdapter implements ResourceDecoder {
    public final Downsampler decoder;

    public ByteBufferDecoderAdapter(Downsampler decoder) {
        this.decoder = decoder;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        // The source must be a ByteBuffer; any other type fails here with a ClassCastException
        // before the decoder is reached.
        InputStream is = ByteBufferUtil.toStream((ByteBuffer) source);
        return this.decoder.decode(is, width, height, options);
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        // Same cast rule as decode. The value returned does not depend on the handles call.
        ByteBuffer buffer = (ByteBuffer) source;
        this.decoder.handles(buffer);
        return true;
    }
}
