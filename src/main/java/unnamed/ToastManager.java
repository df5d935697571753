package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;


import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shows the app's toasts. Short toasts reuse one Toast, so a new message replaces the one on
 * screen; long ones get a Toast of their own (ToastShowCoroutineKt.toastShow). Calls from any
 * thread are carried out on the main thread.
 */
public final class ToastManager {
    public static final Companion Companion = new Companion();
    /** The shared manager: instance.get() and instance.getManager() both return it. */
    public static final Holder instance = new Holder();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The reused short toast; made on the main thread at the first short message. */
    public Toast toast;

    public ToastManager(DefaultConstructorMarker marker) {
    }

    public static ToastManager getInstance() {
        return instance.get();
    }

    public void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public void show(final String msg, final int duration) {
        if (msg == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
                }
                ToastShowCoroutineKt.toastShow(ToastManager.this, duration, msg);
            }
        });
    }

    public void show(int resId) {
        show(getContext().getString(resId));
    }

    public void showMessage(int resId) {
        show(resId);
    }

    public void showToast(String msg) {
        show(msg);
    }

    private static Context getContext() {
        return ResourceUtils.appContext;
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public ToastManager getInstance() {
            return instance.get();
        }
    }

    /** Makes the shared manager on first use. */
    public static final class Holder {
        private volatile ToastManager manager;

        private Holder() {
        }

        public ToastManager get() {
            ToastManager result = manager;
            if (result == null) {
                synchronized (this) {
                    result = manager;
                    if (result == null) {
                        result = new ToastManager(null);
                        manager = result;
                    }
                }
            }
            return result;
        }

        public ToastManager getManager() {
            return get();
        }
    }
}
