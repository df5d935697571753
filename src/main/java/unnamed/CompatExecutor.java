/*
 * CompatExecutorBase subclass targeting API level 11; TAG holds the class's simple name.
 */
package unnamed;

import android.annotation.TargetApi;

@TargetApi(11)
public class CompatExecutor extends CompatExecutorBase {
    private static final String TAG = CompatExecutor.class.getSimpleName();

    public CompatExecutor(ResourcePool pool, BitmapDecoder bitmapDecoder, DiskCache
            diskCache) {
    }

}
