package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The app's storage layout (shared ExampleKit folders, download and cache dirs) with and without external storage. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class StoragePathsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mountedStorageUsesSharedKitFoldersAndTheAppsExternalDirs() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        StoragePaths paths = new StoragePaths(app);
        assertEquals(root + "/ExampleKit/public/Rchannel", paths.getRchannelDir());
        assertEquals(root + "/ExampleKit/public/db", paths.getDbPath());
        String download = paths.getDownloadDir();
        assertEquals(root + "/Android/data/com.fenrelor.game/files/download/", download);
        assertTrue(new File(download).delete());
        assertEquals(download, paths.getDownloadDir());
        assertTrue("made again after deletion", new File(download).isDirectory());
        assertEquals(root + "/Android/data/com.fenrelor.game/cache/logs/", paths.getCacheSubdir("logs"));

        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(root + "/ExampleDevKit/public/Rchannel", new StoragePaths(app).getRchannelDir());
    }

    @Test
    public void unmountedStorageFallsBackToTheAppsOwnDirs() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        StoragePaths paths = new StoragePaths(app);
        String cache = app.getCacheDir().getAbsolutePath();
        assertEquals(cache + "/ExampleKit/public/Rchannel", paths.getRchannelDir());
        String download = paths.getDownloadDir();
        assertEquals(app.getFilesDir().getPath() + "/download/", download);
        assertTrue(new File(download).isDirectory());
        assertEquals(app.getCacheDir().getPath() + "/logs/", paths.getCacheSubdir("logs"));
    }
}
