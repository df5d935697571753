/*
 * Recursive file-tree helpers. One deletes a file or a whole directory tree depth first, and the
 * other sums the byte lengths of all files under a directory.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory. The first child that cannot be removed stops the walk and returns false, and the
     * remaining entries stay in place.
     */
    public static final boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            Intrinsics.checkNotNullExpressionValue(children, "children");
            for (String child : children) {
                if (!deleteRecursively(new File(file, child))) {
                    return false;
                }
            }
        }
        // This is reached with null only when the argument itself was null, and it raises a
        // NullPointerException.
        if (file == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return file.delete();
    }

    /**
     * Adds file lengths and recurses into subdirectories. For example, files of 10 and 20 bytes
     * plus a subfolder holding 5 bytes give 35. A null argument, a plain file (listFiles returns
     * null) or any other exception is printed, and the sum so far is returned, which is 0 if
     * nothing was counted.
     */
    public static final long calculateDirectorySize(File file) throws Exception {
        long size = 0L;
        try {
            if (file != null) {
                File[] listFiles = file.listFiles();
                Intrinsics.checkNotNullExpressionValue(listFiles, "fileList");
                for (int i = 0; i < listFiles.length; i++) {
                    File child = listFiles[i];
                    Intrinsics.checkNotNullExpressionValue(child, "fileList[i]");
                    size += child.isDirectory() ? calculateDirectorySize(listFiles[i]) : listFiles[i].length();
                }
                return size;
            }
            Intrinsics.throwNpe();
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        }
        throw null;
    }
}
