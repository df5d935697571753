package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** ResultTask's UI executor (bolts' AndroidExecutors): e posts to the main thread. */
public final class q {
    public static final q a = new q();

    public final Executor e = new Handler(Looper.getMainLooper())::post;
}
