package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One way from data to a transcoded resource: the first of its decoders that handles the data
 * decodes it, and its transcoder turns the decoded resource into the requested type. LoadPath
 * borrows an exception list from listPool for each decode and hands the decoded resource to its
 * callback before it transcodes it.
 */
public class DecodePath<DataType, ResourceType, Transcode> {
    public final Class<DataType> dataClass;
    public final List<? extends TypedDecoder<DataType, ResourceType>> decoders;
    public final Transcoder<ResourceType, Transcode> transcoder;
    public final Pools.Pool<List<Exception>> listPool;
    public final String failureMessage;

    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
                      List<? extends TypedDecoder<DataType, ResourceType>> decoders,
                      Transcoder<ResourceType, Transcode> transcoder, Pools.Pool<List<Exception>> listPool) {
        this.dataClass = dataClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
        failureMessage = "Failed DecodePath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName()
                + "->" + transcodeClass.getSimpleName() + "}";
    }

    /**
     * Decodes with the first decoder that handles the data (rewound before each look); the failures
     * of the others are added to exceptions, and none decoding throws with them.
     */
    public Resource<ResourceType> decode(DataRewinder<DataType> rewinder, int width, int height, RequestOptions options,
                                         List<Exception> exceptions) throws GlideException {
        Resource<ResourceType> result = null;
        for (TypedDecoder<DataType, ResourceType> decoder : decoders) {
            try {
                DataType data = rewinder.rewindAndGet();
                if (decoder.handles(data, options)) {
                    data = rewinder.rewindAndGet();
                    result = decoder.decode(data, width, height, options);
                }
            } catch (IOException | RuntimeException e) {
                exceptions.add(e);
            }
            if (result != null) {
                break;
            }
        }
        if (result == null) {
            throw new GlideException(failureMessage, new ArrayList<Throwable>(exceptions));
        }
        return result;
    }

    @Override
    public String toString() {
        return "DecodePath{ dataClass=" + dataClass + ", decoders=" + decoders + ", transcoder=" + transcoder + '}';
    }

    /** Told of each decoded resource; it may return another (a transformed one) in its place. */
    public interface DecodeCallback<ResourceType> {
        Resource<ResourceType> onResourceDecoded(Resource<ResourceType> resource);
    }

    /** Turns a decoded resource into the requested type. */
    public interface Transcoder<Z, R> {
        Resource<R> transcode(Resource<Z> toTranscode);
    }
}
