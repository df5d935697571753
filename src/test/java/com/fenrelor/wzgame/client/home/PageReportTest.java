/*
 * Drives a user through the home screens under Robolectric, then checks what happens to the
 * analytics rows the app recorded. The rows are stored in page_table and stay there while the
 * apistub server refuses uploads through a system property. Once refusal is lifted they reach the
 * server and leave the table. Recorded events are compared as event|pageId|clientTimestamp keys,
 * built both from the DAO and the tracker's in-memory list and from what the server reports on its
 * /apistub/events endpoint. await keeps the main looper running until each condition holds or 30 s
 * pass.
 */
package com.fenrelor.wzgame.client.home;

import static com.fenrelor.wzgame.testing.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.dc.entity.EventPageInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.NavigationHelper;
import unnamed.PageEventDao;
import unnamed.SimpleCacheHelper;

/**
 * Analytics upload: the pages and clicks of a user moving through the home screens are stored
 * on the tracker's 10-second heartbeat and sent to the event server; while the server refuses them
 * (the stand-in's apistub.refuseEvents) the rows stay in page_table and go out on a later heartbeat.
 */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class PageReportTest {
    /**
     * System property the apistub server reads. It is set to "true" for the first phase so uploads
     * are refused, and tearDown clears it so a failing run cannot leave the server refusing for
     * the next test.
     */
    private static final String REFUSE = "apistub.refuseEvents";

    @Before
    public void setUp() {
        // With the choreographer paused and a fixed 16 ms frame delay, frame callbacks advance
        // only while the main looper is idled, so layout and animation timing follow the idle
        // calls.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void tearDown() {
        // Runs even when the test fails midway, so the refusal never outlives this test.
        System.clearProperty(REFUSE);
    }

    @Test
    public void storedEventsGoOutOnTheHeartbeatAndWaitWhileRefused() throws Exception {
        // Refusal is switched on before any screen exists, so the first heartbeat's upload is
        // rejected and the rows have to wait in page_table.
        System.setProperty(REFUSE, "true");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // startHome only records a start intent on the application; next(HomeActivity.class) takes
        // that intent back out so the real HomeActivity can be built with it.
        NavigationHelper.instance.startHome(from, 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next(HomeActivity.class)).setup().get();
        // Each idle keeps a page on screen for a while before the next click. The checks below
        // expect a start on 精选首页, a quit on 游戏首页 and the title click of 游戏首页.
        idle(1500);
        home.findViewById(R.id.tab_feature).performClick();
        idle(1500);
        home.findViewById(R.id.tab_game).performClick();
        idle(1000);
        home.gameFragment.requireView().findViewById(R.id.layout_title).performClick();
        // Builds whatever activity the title click started, or a plain Activity when next returns
        // null, moving the user off the game home page.
        Robolectric.buildActivity(Activity.class, next(null)).setup();
        idle(1000);

        // Events may still sit in the tracker's in-memory pageInfos or may already be flushed to
        // page_table, so the union of both is taken. pageInfos is copied into a new list before
        // its keys are built.
        Set<String> recorded = keys(new PageEventDao().loadPages(Long.MAX_VALUE));
        recorded.addAll(keys(new ArrayList<>(SimpleCacheHelper.tracker.pageInfos)));
        // Each expected entry is a prefix without the timestamp, which differs from run to run.
        // startsWith accepts any recorded row with that event and page.
        for (String event : new String[] {"start|精选首页|", "quit|游戏首页|", "游戏首页_更多按钮点击|游戏首页|"}) {
            assertTrue(event + " recorded: " + recorded, recorded.stream().anyMatch(k -> k.startsWith(event)));
        }

        // a heartbeat stores them; the upload it starts is refused, so the rows stay
        assertNotNull("the heartbeat stores the recorded events in page_table",
                await(() -> keys(new PageEventDao().loadPages(Long.MAX_VALUE)).containsAll(recorded) ? true : null));
        // Two more seconds after the rows appear give the refused upload time to complete, so the
        // following checks see its outcome rather than a request still in flight.
        idle(2000);
        assertTrue(keys(new PageEventDao().loadPages(Long.MAX_VALUE)).containsAll(recorded));
        // received filters by kind, so an empty page list means the server kept nothing from the
        // refused request.
        assertTrue("the refused upload left nothing at the server", received("page").isEmpty());

        // a later heartbeat sends them, and the sent rows leave page_table
        System.clearProperty(REFUSE);
        // Page and click uploads are gathered together because the recorded keys include both
        // kinds. The probe returns null until every recorded key has arrived, and the app's 10 s
        // heartbeat has to retry inside await's 30 s window.
        assertNotNull("every stored event reaches the server", await(() -> {
            Set<String> sent = new HashSet<>();
            for (JsonObject e : received("page")) sent.add(key(e));
            for (JsonObject e : received("click")) sent.add(key(e));
            return sent.containsAll(recorded) ? true : null;
        }));
        // Only the recorded rows must be gone. retainAll drops any newer rows the app stored in
        // the meantime, so later events cannot fail this check.
        assertNotNull("sent rows are gone from page_table", await(() -> {
            Set<String> left = keys(new PageEventDao().loadPages(Long.MAX_VALUE));
            left.retainAll(recorded);
            return left.isEmpty() ? true : null;
        }));
        // received copied each upload's eventSign into its events, so the first page event carries
        // the sign of its upload. The sign must be 32 lowercase hex characters.
        JsonObject upload = received("page").get(0);
        assertTrue(upload.toString(), upload.get("eventSign").getAsString().matches("[0-9a-f]{32}"));
        assertFalse("the heartbeat reports itself too", received("heartbeat").isEmpty());
    }

    /**
     * Builds the same event|pageId|clientTimestamp string that keys builds from DAO rows, so
     * server events and stored rows compare as plain strings.
     */
    private static String key(JsonObject event) {
        return event.get("event").getAsString() + "|" + event.get("pageId").getAsString() + "|" + event.get("clientTimestamp").getAsLong();
    }

    /** event|pageId|clientTimestamp of each row. */
    private static Set<String> keys(List<EventPageInfo> rows) {
        // A HashSet collapses duplicate rows, and callers change the returned set with addAll and
        // retainAll.
        Set<String> keys = new HashSet<>();
        for (EventPageInfo r : rows) keys.add(r.getEvent() + "|" + r.getPageId() + "|" + r.getClientTimestamp());
        return keys;
    }

    /** The events the stand-in received on the kind's path (page, click, heartbeat). */
    private static List<JsonObject> received(String kind) throws Exception {
        // app.api.host holds the server's host and port. The events endpoint answers with a body
        // array of every upload received, each with a kind, an eventSign and a body holding an
        // events array.
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("app.api.host") + "/apistub/events").openConnection();
        JsonObject reply = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement upload : reply.getAsJsonArray("body")) {
            // Uploads of other kinds are skipped.
            if (!kind.equals(upload.getAsJsonObject().get("kind").getAsString())) continue;
            for (JsonElement e : upload.getAsJsonObject().getAsJsonObject("body").getAsJsonArray("events")) {
                JsonObject event = e.getAsJsonObject();
                // Each event gets its upload's eventSign so callers can check the sign per event.
                event.add("eventSign", upload.getAsJsonObject().get("eventSign"));
                events.add(event);
            }
        }
        return events;
    }

    /** Lets the app run (its heartbeat beats every 10 s) until probe gives a value, at most 30 s. */
    private static <T> T await(Callable<T> probe) throws Exception {
        // The deadline is 30 s of wall time in nanoseconds. The probe runs once before any idling,
        // so a condition that already holds returns at once. Each round idles the looper 200 ms
        // and sleeps 100 ms so background threads progress. On timeout the last probe value, null,
        // is returned and the caller's assertNotNull fails.
        long end = System.nanoTime() + 30_000_000_000L;
        T value;
        while ((value = probe.call()) == null && System.nanoTime() < end) {
            idle(200);
            Thread.sleep(100);
        }
        return value;
    }

    /** The newest activity the app started (of cls, or any when null). */
    private static Intent next(Class<?> cls) {
        // Drains every intent the application recorded and keeps the last one that matches, so the
        // queue is empty afterwards. Intents without a component match only when cls is null.
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (cls == null || (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()))) found = i;
        }
        return found;
    }
}
