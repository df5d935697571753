/*
 * Decodes data into a transcoded resource by trying its decode paths in list order until one
 * yields a result. Each path decodes with a pooled list, passes the decoded resource through the
 * callback, then transcodes it. GlideExceptions from failed paths are collected and reported
 * together if none succeeds.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final Pools.Pool<List<Exception>> listPool;
    public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;

    /**
     * An empty path list is rejected, so decodeResource always has at least one path to try. The
     * failure message is built once here from the simple class names, for example "Failed
     * LoadPath{InputStream->Bitmap->Drawable}".
     */
    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceTypeClass,
                    Class<Transcode> transcodeClass,
                    List<DecodePath<Data, ResourceType, Transcode>> decodePaths, Pools.Pool<List<Exception>> listPool) {
        this.listPool = listPool;
        if (decodePaths.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        } else {
            this.decodePaths = decodePaths;
            failureMessage =
                    "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceTypeClass
                            .getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
        }
    }

    /**
     * The caller supplies the exceptions list, which this method only appends to. For two paths
     * where the first throws and the second returns a resource, the list ends up holding one
     * exception and the second path's result is returned.
     */
    public final Resource<Transcode> decodeResource(DataRewinder<Data> rewinder, RequestOptions options,
                                                          int width, int height,
                                                          DecodePath.DecodeCallback<ResourceType> callback,
                                                          List<Exception> exceptions)
            throws GlideException {
        int size = decodePaths.size();

        Resource result = null;
        for (int i = 0; i < size; ++i) {
            DecodePath path = decodePaths.get(i);

            try {
                // The list is released in the finally block, so it goes back to the pool even when
                // decode throws.
                List pooled = (List) path.listPool.acquire();
                Resource decoded;
                try {
                    decoded = path.decode(rewinder, width, height, options, pooled);
                } finally {
                    path.listPool.release(pooled);
                }
                Resource transformed = ((DecodeTask.ResourceCallback) callback).onResourceDecoded(decoded);
                result = path.transcoder.transcode(transformed);
            } catch (GlideException e) {
                exceptions.add(e);
            }

            // A path that returns null without throwing adds nothing to exceptions, and the loop
            // just moves on.
            if (result != null) {
                break;
            }
        }

        if (result == null) {
            // The exceptions are copied into a new list, so later changes to the caller's list do
            // not alter the thrown exception.
            throw new GlideException(this.failureMessage, new ArrayList(exceptions));
        } else {
            return result;
        }
    }

    @Override
    public String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(decodePaths.toArray(new DecodePath[decodePaths.size
                ()])) + '}';
    }
}
