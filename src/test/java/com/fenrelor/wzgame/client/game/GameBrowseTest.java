package com.fenrelor.wzgame.client.game;

import static com.fenrelor.wzgame.testing.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.home.HomeActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.NavigationHelper;

/**
 * Browsing the catalogue: each screen opened as NavigationHelper opens it, its presenter
 * loading from the stand-in server through the app's own API clients.
 */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameBrowseTest {

    private final NavigationHelper nav = NavigationHelper.INSTANCE;
    private Activity from;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        from = Robolectric.buildActivity(Activity.class).create().get();
    }

    /** The Game tab's recommended page: search hint, label tabs, banner, topic bar, new-game group; cached. */
    @Test
    public void gameTabShowsRecommendedHome() throws Exception {
        nav.startHome(from, 0);
        List<String> texts = texts(open(from));
        for (String s : new String[] {"推荐", "角色扮演", "BT", "H5", "开服", "新游推荐", "更多 >", "剑影江湖", "4.5折", "5.8万人在玩", "2个礼包"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // kept for the next start, which shows it before the fresh data comes
        assertTrue(unnamed.MmkvStore.mmkv.a("sp_home_info_cache", "").contains("新游推荐"));
    }

    /** The group's title opens the "more" list with every game of the group, not only the three shown. */
    @Test
    public void moreOfRecommendedGroupListsAllItsGames() throws Exception {
        nav.startHome(from, 0);
        Activity home = open(from);
        home.findViewById(R.id.layout_title).performClick();
        idle(300);
        List<String> texts = texts(open(home));
        for (String s : new String[] {"新游推荐", "星河战纪", "剑影江湖", "萌宠大作战", "三国H5", "3.0折"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
    }

    /** The bottom tab "精选" shows the featured games and the titled game lists. */
    @Test
    public void featureTabShowsFeaturedGames() throws Exception {
        nav.startHome(from, 0);
        HomeActivity home = (HomeActivity) open(from);
        home.findViewById(R.id.tab_feature).performClick();
        idle(1500);
        assertTrue(home.currentFragment instanceof GameFeatureFragment);
        List<String> texts = texts(home.currentFragment.requireView());
        for (String s : new String[] {"萌宠大作战：简介", "3.0折", "热门", "角色扮演"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // each titled list shows all its games: 热门 holds 剑影江湖 then 星河战纪
        List<String> hot = texts.subList(texts.indexOf("热门"), texts.indexOf("角色扮演"));
        assertTrue(hot.toString(), hot.contains("剑影江湖") && hot.contains("星河战纪") && hot.contains("2个礼包"));
        // the title bar's right image opens the game search
        home.findViewById(R.id.topbar_right_image).performClick();
        idle(300);
        texts = texts(open(home));
        assertTrue(texts.toString(), texts.contains("大家都在玩"));
    }

    /** A label's games, as a Game-tab page (one per label from the server) and as its own screen. */
    @Test
    public void labelListShowsGamesOfTheLabel() throws Exception {
        nav.startHome(from, 0);
        HomeActivity home = (HomeActivity) open(from);
        androidx.viewpager.widget.ViewPager pager = find(home.gameFragment.requireView(), androidx.viewpager.widget.ViewPager.class);
        assertEquals(6, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle(1500);
        Fragment page = home.gameFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GameLabelListFragment && f.isVisible() && f.getUserVisibleHint()).findFirst().orElse(null);
        List<String> texts = texts(page.requireView());
        assertTrue(texts.toString(), texts.contains("剑影江湖") && texts.contains("萌宠大作战") && !texts.contains("星河战纪"));

        nav.startGameLabelList(from, "策略");
        texts = texts(open(from));
        assertTrue(texts.toString(), texts.contains("星河战纪") && texts.contains("三国H5") && !texts.contains("萌宠大作战"));
    }

    /** New games (the topic bar's 新游), newest first, with discount and gift-package count. */
    @Test
    public void newGamesListShowsNewestFirst() throws Exception {
        List<String> texts = texts(fromTopicBar("新游"));
        int xinghe = texts.indexOf("星河战纪"), jianying = texts.indexOf("剑影江湖"), sanguo = texts.indexOf("三国H5");
        assertTrue(texts.toString(), xinghe >= 0 && xinghe < jianying && jianying < sanguo);
        assertTrue(texts.toString(), texts.contains("5.0折") && texts.contains("1个礼包"));
        assertTrue(texts.toString(), texts.get(xinghe + 3).matches("(\\d\\d月\\d\\d日|今日)上线"));
    }

    /** The topic bar's 开服: the "today" page lists today's servers, the "tomorrow" page tomorrow's. */
    @Test
    public void newServersSplitTodayAndTomorrow() throws Exception {
        FragmentActivity activity = (FragmentActivity) fromTopicBar("开服");
        assertTrue(texts(activity).containsAll(List.of("今日开服", "明日开服")));
        String today = "", tomorrow = "";
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (!(page instanceof NewGameServerListFragment) || page.getView() == null) continue;
                String shown = texts(page.requireView()).toString();
                if ("today".equals(page.requireArguments().getString("extra_new_server_tag"))) today = shown;
                else tomorrow = shown;
            }
        }
        assertTrue(today, today.contains("双线1服 今天 10:00") && today.contains("星河1服 今天 18:00") && !today.contains("萌宠3服"));
        assertTrue(tomorrow, tomorrow.contains("双线2服 明天 10:00") && tomorrow.contains("萌宠3服 明天 12:00") && !tomorrow.contains("星河1服"));
    }

    /** The topic bar's BT opens the BT list, its H5 the H5 list, each with its own games. */
    @Test
    public void btAndH5ListsShowTheirGames() throws Exception {
        List<String> bt = texts(fromTopicBar("BT"));
        assertTrue(bt.toString(), bt.contains("萌宠大作战") && !bt.contains("三国H5"));
        List<String> h5 = texts(fromTopicBar("H5"));
        assertTrue(h5.toString(), h5.contains("三国H5") && !h5.contains("萌宠大作战"));
    }

    /** Search opens on the promoted games; the IME search shows the matching games. */
    @Test
    public void searchShowsPromotedGamesThenResults() throws Exception {
        nav.startGameSearch(from, "剑影江湖");
        Activity search = open(from);
        List<String> texts = texts(search);
        assertTrue(texts.toString(), texts.containsAll(List.of("大家都在玩", "剑影江湖", "星河战纪")));
        texts = search(search, "萌宠");
        assertTrue(texts.toString(), texts.contains("萌宠大作战") && !texts.contains("星河战纪"));
    }

    /**
     * A keyword nothing matches clears the promoted games; a blank one searches the recommended
     * key; typing suggests the names containing it, case ignored; clearing the box shows the promoted games again.
     */
    @Test
    public void searchRules() throws Exception {
        nav.startGameSearch(from, "星河");
        Activity search = open(from);
        List<String> texts = search(search, "没有这个游戏");
        assertFalse(texts.toString(), texts.contains("剑影江湖") || texts.contains("星河战纪") || texts.contains("大家都在玩"));
        assertTrue("the empty hint shows: " + texts, texts.contains("没有找到你想要的游戏"));
        texts = search(search, "  ");
        assertTrue(texts.toString(), texts.contains("星河战纪") && !texts.contains("剑影江湖"));
        EditText input = find(search.getWindow().getDecorView(), EditText.class);
        input.setText("h5");
        idle(500);
        texts = texts(search);
        assertTrue(texts.toString(), texts.contains("三国H5") && !texts.contains("星河战纪"));
        input.setText("");
        idle(500);
        assertTrue(texts(search).toString(), texts(search).containsAll(List.of("大家都在玩", "剑影江湖", "星河战纪")));
    }

    /** Typing suggests only names that hold the letters: "U" is not "5" ('5' + 32), so 三国H5 is not suggested. */
    @Test
    public void typingSuggestsOnlyNamesHoldingTheLetters() throws Exception {
        nav.startGameSearch(from, "星河");
        Activity search = open(from);
        find(search.getWindow().getDecorView(), EditText.class).setText("U");
        idle(500);
        assertFalse(texts(search).toString(), texts(search).contains("三国H5"));
    }

    /** Opens the Game tab and taps the topic bar's item of that name; the screen it opens. */
    private Activity fromTopicBar(String name) throws Exception {
        nav.startHome(from, 0);
        Activity home = open(from);
        ArrayList<View> names = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(names, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : names) {
            if (v.getId() == R.id.nav_name) ((View) v.getParent()).performClick();
        }
        idle(300);
        return open(home);
    }

    private static List<String> search(Activity activity, String keyword) throws Exception {
        EditText input = find(activity.getWindow().getDecorView(), EditText.class);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        return texts(activity);
    }

    /** Starts the activity the given one asked for, as Android would, and lets it load. */
    private static Activity open(Activity starter) throws Exception {
        Intent intent = shadowOf(starter).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(2000);
        return activity;
    }


    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T e = find(((ViewGroup) v).getChildAt(i), cls);
                if (e != null) return e;
            }
        }
        return null;
    }
}
