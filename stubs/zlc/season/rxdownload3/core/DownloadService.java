// Stand-in for zlc.season.rxdownload3.core.DownloadService (rxdownload3, not served): written from
// the app's callers only. The service holds the download engine's mission box and hands it out
// through the binder.
package zlc.season.rxdownload3.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.concurrent.Callable;

public class DownloadService extends Service {
    /** Builds the box the service holds; the download engine sets it before it binds the service. */
    public static Callable<? extends MissionBox> boxFactory;

    private MissionBox missionBox;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            missionBox = boxFactory.call();
        } catch (Exception e) {
            throw new IllegalStateException("DownloadService.boxFactory must be set before binding", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new b(this);
    }

    /** The service's mission box, typed as the caller expects it. */
    @SuppressWarnings("unchecked")
    public static <T extends MissionBox> T a(DownloadService service) {
        return (T) service.missionBox;
    }

    /** Receives a status; the app's observers implement it. */
    public interface a {
    }

    /** The binder a bound client gets; this$0 is the running service. */
    public static class b extends Binder {
        public final DownloadService this$0;

        public b(DownloadService service) {
            this.this$0 = service;
        }
    }

    /** Receives the error a request ended with. */
    public interface c {
        void apply(Throwable throwable);
    }

    /** Receives a bound service; the app's listeners implement it. */
    public interface e {
    }

    /** Receives the value a request ended with. */
    public interface f {
        void apply(Object value);
    }
}
