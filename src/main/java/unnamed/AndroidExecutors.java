package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** ResultTask's UI executor (bolts' AndroidExecutors): e posts to the main thread. */
public final class AndroidExecutors {
    public static final AndroidExecutors a = new AndroidExecutors();

    public final Executor e = new Handler(Looper.getMainLooper())::post;
}
