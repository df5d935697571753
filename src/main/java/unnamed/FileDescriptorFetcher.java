/*
 * loadResource asks the ContentResolver for an AssetFileDescriptor in read mode and returns its
 * ParcelFileDescriptor. close releases that descriptor once the caller is done with it.
 * getDataClass reports which data type this fetcher yields.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a local Uri as a ParcelFileDescriptor.
 */
public class FileDescriptorFetcher extends LocalUriFetcher<ParcelFileDescriptor> {
    public FileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        // A null result becomes a FileNotFoundException that names the Uri, so the caller gets the
        // declared failure and never a null descriptor.
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return assetFileDescriptor.getParcelFileDescriptor();
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
