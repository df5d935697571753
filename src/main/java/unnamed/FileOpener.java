/*
 * open builds one ACTION_VIEW intent for the file at path, chooses its Uri by platform level,
 * takes the MIME type from mimeTypeOf and starts the intent in a new task. A missing file, or any
 * failure to build the Uri or start the activity, is logged and dropped, so callers get neither a
 * result nor an exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a downloaded file with the app that handles its type; an APK opens the package installer.
 * From Android 7 the file is shared through the app's FileProvider ("&lt;package&gt;.fileprovider").
 */
public final class FileOpener {

    private FileOpener() {
    }

    public static void open(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            Logger.error("FileOpener", "file not found: " + path);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start even when context is not an activity, for example the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                // Without this read grant, the receiving app could not open the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, mimeTypeOf(path));
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logException("FileOpener", "cannot open " + path, e);
        }
    }

    private static String mimeTypeOf(String path) {
        // This check comes before the extension lookup and ignores case, so GAME.APK also gets the
        // installer type.
        if (path.toLowerCase().endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "*/*";
    }
}
