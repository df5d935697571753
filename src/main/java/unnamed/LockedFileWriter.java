/*
 * Opens a file for writing and holds an exclusive lock on its channel until close. If taking the
 * lock throws, the constructor closes the stream before the exception leaves. close releases the
 * lock and then closes the stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

public final class LockedFileWriter implements Closeable {
    public final FileOutputStream stream;
    public final FileLock lock;

    public LockedFileWriter(File file) throws IOException {
        this.stream = new FileOutputStream(file);
        boolean success = false;
        FileLock lock;
        try {
            // FileChannel.lock blocks until an exclusive lock on the whole file is granted.
            lock = this.stream.getChannel().lock();
            success = true;
        } finally {
            if (!success) {
                this.stream.close();
            }
        }

        if (lock == null) {
            this.stream.close();
        }

        this.lock = lock;
    }

    @Override
    public void close() throws IOException {
        // The finally block closes the stream even when releasing the lock throws.
        try {
            if (this.lock != null) {
                this.lock.release();
            }
        } finally {
            this.stream.close();
        }
    }
}
