package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Reads and writes small .properties files (the saved channel in channel_guild.properties).
 */
public final class PropertiesUtil {
    public static final String TAG = "PropertiesUtil";

    private PropertiesUtil() {
    }

    /** The value of key in the file at path, or null when the file or the key is missing. */
    public static String getProperty(String path, String key) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            properties.load(in);
            return properties.getProperty(key);
        } catch (IOException e) {
            Logger.logThrowable(TAG, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Writes properties to dir/fileName, creating dir; returns false when it cannot be written. */
    public static boolean saveProperties(String dir, String fileName, Properties properties) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            Logger.e(TAG, "cannot create %s", dir);
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, fileName));
            properties.store(out, null);
            return true;
        } catch (IOException e) {
            Logger.logThrowable(TAG, e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
