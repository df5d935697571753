/*
 * File opener that hands out read-only parcel file descriptors as the loader's data type.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.FileLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens files as read-only descriptors, and close expects data produced by open.
 */
public class ParcelFileDescriptorFactory implements FileLoader.FileOpener {
    /**
     * Anything other than a ParcelFileDescriptor fails this cast with ClassCastException.
     */
    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // A missing or unopenable file surfaces as FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
