package com.fenrelor.wzgame.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/** Lets the app run for ms of its clock: the main looper in 100 ms steps, with short real pauses so
 *  that OkHttp and Rx background threads deliver meanwhile. */
public final class MainLooper {
    private MainLooper() {
    }

    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
