package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** UriRouter's route table (ttwjgh://nav/..., web links) and its error toasts. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class UriRouterTest {
    private Activity activity;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void routeTableOpensEachScreen() {
        assertEquals("NewGameServerFragment", open("ttwjgh://nav/act/open_service"));
        assertEquals("NewGameListFragment", open("ttwjgh://nav/game/list/up_shelves"));
        assertEquals("GameSearchFragment", open("ttwjgh://nav/game/search"));
        assertEquals("GameLabelListFragment 热门", open("ttwjgh://nav/game/label_list?labelName=热门"));
        assertEquals("GameDetailActivity 12", open("ttwjgh://nav/game/detail?gameId=12"));
        assertEquals("GameH5ListFragment", open("ttwjgh://nav/game/bt_h5?selectedTab=h5"));
        assertEquals("GameBTListFragment", open("ttwjgh://nav/game/bt_h5?selectedTab=bt"));
        assertEquals("GameBTListFragment", open("ttwjgh://nav/game/bt_h5"));
        assertEquals("LoginActivity", open("ttwjgh://nav/mine/login"));
        assertEquals("RegisterFragment", open("ttwjgh://nav/mine/register"));
        assertEquals("ResetPasswordFragment", open("ttwjgh://nav/mine/change_password"));
        assertEquals("SettingFragment", open("ttwjgh://nav/mine/setting"));
        assertEquals("HomeActivity 2", open("ttwjgh://nav/mine/game_history"));
        assertEquals("HomeActivity 0", open("ttwjgh://nav/home?selectedTab=game"));
        assertEquals("HomeActivity 1", open("ttwjgh://nav/home?selectedTab=feature"));
        assertEquals("HomeActivity 2", open("ttwjgh://nav/home?selectedTab=charge"));
        assertEquals("HomeActivity 3", open("ttwjgh://nav/home?selectedTab=mine"));
        assertEquals("HomeActivity 0", open("ttwjgh://nav/home"));
        assertEquals("RAWebViewActivity https://portal.example/a", open("https://portal.example/a"));
        assertEquals("RAWebViewActivity www.portal.example", open("www.portal.example"));
        // the login-guarded screens ask a guest to log in first
        for (String guarded : new String[] {"mine/user_profile", "mine/package", "mine/order_record",
                "act/detail/pkg?rechargepackageId=7&gameId=3"}) {
            assertEquals(guarded, "LoginActivity", open("ttwjgh://nav/" + guarded));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void unknownOrBadLinksToastAndOpenNothing() {
        String[][] cases = {
                {"ttwjgh://nav/game/nothing", "不支持的跳转链接，请升级到最新版本"},
                {"ttwjgh://nav/game/label_list", "不支持的跳转链接，请升级到最新版本"},
                {"ttwjgh://other/mine/login", "不支持的跳转链接，请升级到最新版本"},
                {"ttwjgh://nav/game/detail?gameId=abc", "跳转链接参数错误"},
                {"ttwjgh://nav/game/detail", "跳转链接参数错误"},
        };
        for (String[] c : cases) {
            assertTrue(c[0], UriRouter.RouterHolder.INSTANCE.handleUrl(activity, c[0], NavigationHelper.instance)
                    == c[1].startsWith("跳转"));
            idle();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertNull(c[0], shadowOf(activity).getNextStartedActivity());
        }
        assertFalse(UriRouter.RouterHolder.INSTANCE.handleUrl(activity, "ftp://portal.example/a", NavigationHelper.instance));
    }

    /** Follows the link; names the screen it opened (activity or hosted fragment) with its main extra. */
    private String open(String url) {
        assertTrue(url, UriRouter.RouterHolder.INSTANCE.handleUrl(activity, url, NavigationHelper.instance));
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNull(url + " opens one screen", shadowOf(activity).getNextStartedActivity());
        String fragment = started.getStringExtra("extra_fragment_class");
        String name = fragment != null ? fragment : started.getComponent().getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        if (started.hasExtra("extra_game_label_name")) return name + " " + started.getStringExtra("extra_game_label_name");
        if (started.hasExtra("extra_game_id")) return name + " " + started.getIntExtra("extra_game_id", -1);
        if (started.hasExtra("extra_selected_tab")) return name + " " + started.getSerializableExtra("extra_selected_tab");
        if (started.hasExtra("url")) return name + " " + started.getStringExtra("url");
        return name;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
