/*
 * Fills in AssetPathFetcher for streams: loadData opens the asset with AssetManager.open, and
 * cleanup closes the stream kept from that call.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an asset as an InputStream and closes it on cleanup.
 */
public class AssetStreamFetcher extends AssetPathFetcher<InputStream> {
    public AssetStreamFetcher(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    public void a(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public InputStream a(AssetManager assetManager, String path) throws IOException {
        // An IOException here, for example when no asset exists at the path, reaches loadData,
        // which reports it through onLoadFailed.
        return assetManager.open(path);
    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }
}
