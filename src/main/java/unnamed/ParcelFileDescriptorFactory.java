package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens files as read-only descriptors, and close2 expects data produced by open.
 */
public class ParcelFileDescriptorFactory implements FileDataLoader.DataOpener {
    @Override
    public void close2(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file cannot be opened.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
