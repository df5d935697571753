/*
 * Checks how ChannelReader picks the channel under Robolectric, where App.onCreate has already run
 * once before any test. The first test is one ordered sequence: each ChannelReader.init call sees
 * the saved properties file and the APK left by the steps before it. Two helpers set up that
 * state. save writes the properties file directly, and apk builds a ZIP whose comment carries the
 * channel JSON and makes it the application's sourceDir.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Where the channel comes from (saved file, APK comment, default) and which channels are guild ones. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class ChannelReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The properties file ChannelReader writes the channel to; the assertions read it back through
     * PropertiesUtil.
     */
    private final File saved = new File(AppEnvironment.cache.getRchannelDir(), "channel_guild.properties");

    @Test
    public void apkChannelIsSavedOnFirstStartAndWinsOverTheSavedOne() throws Exception {
        // App.onCreate found neither: the default is saved
        assertEquals("g_10000", PropertiesUtil.getProperty(saved.getPath(), "channel"));
        assertEquals("g_10000", ChannelReader.getChannel());

        // Removing the saved file makes init take the channel from the APK. The assertTrue also
        // fails the test if App.onCreate saved no file.
        assertTrue(saved.delete());
        apk("{\"channel_id\":\"g_77\",\"game_id\":5}");
        ChannelReader.init(app);
        assertEquals("g_77", ChannelReader.getChannel());
        assertEquals("g_77", PropertiesUtil.getProperty(saved.getPath(), "channel"));
        assertEquals(5, ChannelReader.channelInfo.getGameId());

        save("g_saved");
        apk(null);
        ChannelReader.init(app);
        assertEquals("a saved channel is kept", "g_saved", ChannelReader.getChannel());
        // With no comment in the APK, channelInfo stays null even though a channel is found in the
        // saved file.
        assertEquals(null, ChannelReader.channelInfo);

        apk("{\"channel_id\":\"g_88\"}");
        ChannelReader.init(app);
        assertEquals("the APK's channel wins", "g_88", ChannelReader.getChannel());
        assertEquals("but is not written over the saved one", "g_saved", PropertiesUtil.getProperty(saved.getPath(), "channel"));
    }

    @Test
    public void onlyChannelsStartingWithGAreGuildOnes() {
        assertTrue(ChannelReader.isGuildChannel("g_10000"));
        assertFalse(ChannelReader.isGuildChannel("a_10000"));
        // The check is case-sensitive, so an upper-case "G_" prefix is not a guild channel.
        assertFalse(ChannelReader.isGuildChannel("G_1"));
        assertFalse(ChannelReader.isGuildChannel(""));
        assertFalse(ChannelReader.isGuildChannel(null));
    }

    private void save(String channel) {
        Properties p = new Properties();
        p.put("channel", channel);
        assertTrue(PropertiesUtil.saveProperties(AppEnvironment.cache.getRchannelDir(), "channel_guild.properties", p));
    }

    /** An APK whose ZIP comment (the V1 channel block) holds the given JSON, made the app's own. */
    private void apk(String comment) throws Exception {
        // createTempFile gives each call a new file name, so a later APK never overwrites an
        // earlier one.
        File apk = File.createTempFile("channel", ".apk", app.getCacheDir());
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.closeEntry();
            // A null comment leaves the ZIP with no comment, so the APK carries no channel block.
            if (comment != null) zip.setComment(comment);
        }
        // ChannelReader.init reads the APK at this path, so the next init call picks up this
        // comment.
        app.getApplicationInfo().sourceDir = apk.getPath();
    }
}
