/*
 * Resource holding a non-null file, with a fixed size of 1 and nothing to release on recycle.
 */
package unnamed;

import java.io.File;

public class FileDataResource implements Resource {
    public final Object data;

    public FileDataResource(File file) {
        ViewUtils.checkNotNull(file, "Argument must not be null");
        this.data = file;
    }

    @Override
    public Class getResourceClass() {
        // Runtime class of the stored file, so a File subclass is reported as itself.
        return this.data.getClass();
    }

    @Override
    public final Object get() {
        return this.data;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
