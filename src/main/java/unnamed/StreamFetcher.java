/*
 * Supplies LocalUriFetcher with the ContentResolver-specific parts: opening the Uri, closing the
 * stream and naming InputStream as the data type.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a local Uri as an InputStream.
 */
public class StreamFetcher extends LocalUriFetcher<InputStream> {
    public StreamFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public InputStream loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        InputStream inputStream = contentResolver.openInputStream(uri);
        // openInputStream can return null instead of throwing; turning that into
        // FileNotFoundException gives callers one failure type and never passes on a null stream.
        if (inputStream == null) {
            throw new FileNotFoundException("InputStream is null for: " + uri);
        }
        return inputStream;
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
