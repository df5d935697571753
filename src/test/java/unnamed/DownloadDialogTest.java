package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The md5 of a downloaded package is checked before the installer opens. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class DownloadDialogTest {
    private Application app;
    private File apk;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        app = RuntimeEnvironment.getApplication();
        forgetFileProviderRoots();
        apk = new File(app.getFilesDir(), "game_test.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("PK-not-really-an-apk".getBytes("UTF-8"));
        }
    }

    @Test
    public void matchingOrMissingMd5OpensTheInstaller() throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(java.nio.file.Files.readAllBytes(apk.toPath()))) hex.append(String.format("%02x", b));
        for (String md5 : new String[]{hex.toString().toUpperCase(), null}) {
            install(md5);
            Intent installer = null;
            for (int i = 0; i < 100 && installer == null; i++) installer = idle() ? shadowOf(app).getNextStartedActivity() : null;
            assertNotNull("md5 " + md5, installer);
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
        }
    }

    @Test
    public void md5MismatchRefusesToInstall() throws Exception {
        install("0123456789abcdef0123456789abcdef");
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("安装失败，安装包校验出错", ShadowToast.getTextOfLatestToast());
    }

    private void install(String md5) throws Exception {
        DownloadInfo info = new DownloadInfo();
        info.name = "剑影江湖";
        info.md5 = md5;
        new DownloadDialog().install(app, apk.getPath(), info);
    }

    /** FileProvider keeps each authority's roots in a static cache; each test has new app dirs. */
    private static void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private static boolean idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }
}
