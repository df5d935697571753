/*
 * Serves native libraries to the loader from the app's native library directory by passing loading
 * and unpacking to a DirectorySoSource over that directory. Where possible the held context is
 * reduced to the application context. refreshNativeLibDir checks whether the installed package's
 * library directory has moved; if it has, it rebuilds the delegate and switches to the new package
 * context. setLoadFlags rebuilds the delegate over the current context's directory.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.util.Log;

import com.facebook.soloader.DirectorySoSource;
import com.facebook.soloader.SoSource;

import java.io.File;
import java.io.IOException;

// SoLoader 通用的 Source
public class NativeLibrarySource extends SoSource {
    public DirectorySoSource directorySource;
    public Context context;
    public int flags;

    public NativeLibrarySource(Context context, int flags) {
        this.context = context.getApplicationContext();
        // If getApplicationContext returns null, the original context is kept so later calls still
        // have one, which means that context stays referenced.
        if (this.context == null) {
            Log.w("SoLoader", "context.getApplicationContext returned null, holding reference to original context.");
            this.context = context;
        }
        this.flags = flags;
        this.directorySource = new DirectorySoSource(new File(this.context.getApplicationInfo().nativeLibraryDir), flags);
    }

    public boolean refreshNativeLibDir() throws IOException {
        try {
            File oldSODir = new File(this.context.getApplicationInfo().nativeLibraryDir);
            // A new package context reads the currently installed application info, which can
            // differ from the info cached in the held context.
            Context privateContext = this.context.createPackageContext(this.context.getPackageName(), 0);
            File currentSODir = new File(privateContext.getApplicationInfo().nativeLibraryDir);
            if (!oldSODir.equals(currentSODir)) {
                Log.d("SoLoader", "Native library directory updated from " + oldSODir + " to " + currentSODir);
                // Bit 1 is added to the kept flags before the new delegate is built, and it stays
                // set on later refreshes.
                flags |= 1;
                directorySource = new DirectorySoSource(currentSODir, flags);
                // After the switch, the next refresh compares against the new directory, so an
                // unchanged directory then returns false.
                this.context = privateContext;
                return true;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // A missing own package is turned into an unchecked exception.
            throw new RuntimeException(ex);
        }
        return false;
    }

    @Override
    public String toString() {
        return directorySource.toString();
    }

    @Override
    public int loadLibrary(String soName, int loadFlags, StrictMode.ThreadPolicy threadPolicy) throws IOException {
        return directorySource.loadLibrary(soName, loadFlags, threadPolicy);
    }

    // The served SoLoader's DirectorySoSource keeps its flags final: a new one takes the new flags.
    public void setLoadFlags(int loadFlags) throws IOException {
        directorySource = new DirectorySoSource(new File(this.context.getApplicationInfo().nativeLibraryDir), loadFlags);
    }

    @Override
    public File unpackLibrary(String soName) throws IOException {
        return directorySource.unpackLibrary(soName);
    }
}
