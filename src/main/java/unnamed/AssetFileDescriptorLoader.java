/*
 * Opens an asset path as a ParcelFileDescriptor for the AssetPathFetcher base, which is given the
 * manager and path at construction. a(AssetManager, String) opens the descriptor, a(Object) closes
 * one it opened, and a() reports the data class.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class AssetFileDescriptorLoader extends AssetPathFetcher {
    public AssetFileDescriptorLoader(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    public void a(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public Object a(AssetManager assetManager, String path) throws IOException {
        // Goes through openFd, so the asset has to be one that Android can open as a file
        // descriptor.
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    public Class<ParcelFileDescriptor> a() {
        return ParcelFileDescriptor.class;
    }
}
