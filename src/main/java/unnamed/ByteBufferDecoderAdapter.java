package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferDecoderAdapter implements TypedDecoder {
    public final StreamDecoder decoder;

    public ByteBufferDecoderAdapter(StreamDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // The source must be a ByteBuffer. Any other type fails with ClassCastException.
        InputStream is = ByteBufferUtils.toStream((ByteBuffer) source);
        return this.decoder.decode(is, width, height, options);
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) throws IOException {
        // Same cast rule as decode. The value returned does not depend on the supports call.
        ByteBuffer buffer = (ByteBuffer) source;
        this.decoder.supports(buffer);
        return true;
    }
}
