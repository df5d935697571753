/*
 * Drives the app's connectivity receiver through a sequence of active-network states and records
 * each netType that arrives on RxBus as a NetworkStatusEvent. For each state, the shadow
 * ConnectivityManager is set, the broadcast is sent and the main looper is advanced so that the
 * receiver and the bus deliver before the next state. The list of recorded types is then compared
 * as a whole, so both the values and their order matter.
 */
package com.fenrelor.wzgame.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import io.reactivex.disposables.Disposable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import unnamed.NetworkStatusEvent;
import unnamed.RxBus;

/** A connectivity broadcast reaches the manifest's receiver, which posts the network status on the bus. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class NetworkConnectChangedReceiverTest {

    @Test
    public void connectivityChangePostsNoneWifiMobileOrOther() {
        // Frame callbacks are paused and spaced 16 ms apart, so they run only when the looper
        // clock is advanced.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Integer> posted = new ArrayList<>();
        // RxBus is a process-wide instance, which is why this subscription is disposed in the
        // finally block and does not outlive the test.
        Disposable d = RxBus.Companion.getInstance().toFlowable(NetworkStatusEvent.class).subscribe(e -> posted.add(e.netType));
        try {
            // Expected codes in order: no active network gives 1, connected Wi-Fi 4, mobile 3,
            // Ethernet 2, and disconnected Wi-Fi falls back to 1, the same as no network.
            NetworkInfo[] states = {
                    null,
                    network(ConnectivityManager.TYPE_WIFI, true),
                    network(ConnectivityManager.TYPE_MOBILE, true),
                    network(ConnectivityManager.TYPE_ETHERNET, true),
                    network(ConnectivityManager.TYPE_WIFI, false),
            };
            for (NetworkInfo state : states) {
                shadowOf(cm).setActiveNetworkInfo(state);
                // The intent is addressed to the app's own package so that the receiver declared
                // in its manifest gets the broadcast.
                app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.getPackageName()));
                // Advancing 100 ms runs the receiver and the bus delivery for this state before
                // the next state replaces it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } finally {
            d.dispose();
        }
        assertEquals(Arrays.asList(1, 4, 3, 2, 1), posted);
    }

    private static NetworkInfo network(int type, boolean connected) {
        // Arguments are the detailed state, the network type, subtype 0, available, and the coarse
        // state, kept consistent with the connected flag.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
