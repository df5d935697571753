package unnamed;

import java.io.File;

/**
 * Writes data of one type to a file of the disk cache.
 */
public interface DataLoader<T> {
    /** Returns true when the data was written completely. */
    boolean encode(T data, File file, RequestOptions options);
}
