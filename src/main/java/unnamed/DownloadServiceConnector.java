package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenrelor.core.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

import zlc.season.rxdownload3.core.DownloadService;

/**
 * Binds the download service once (its box set up from DownloadConfig) and hands its binder to each
 * action, at once when it is bound, else as soon as it binds.
 */
public final class DownloadServiceConnector {
    private static DownloadService.b binder;
    private static boolean binding;
    private static final List<Function1> waiting = new ArrayList<>();

    private DownloadServiceConnector() {
    }

    public static void bind(Function1 action) {
        DownloadService.b bound;
        synchronized (DownloadServiceConnector.class) {
            bound = binder;
            if (bound == null) {
                waiting.add(action);
                if (binding) return;
                binding = true;
            }
        }
        if (bound != null) {
            action.invoke(bound);
            return;
        }
        if (DownloadService.boxFactory == null) {
            DownloadService.boxFactory = new Callable<ServiceState>() {
                @Override
                public ServiceState call() {
                    return new ServiceState();
                }
            };
        }
        Context context = BaseApplication.getAppContext();
        context.bindService(new Intent(context, DownloadService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                List<Function1> actions;
                synchronized (DownloadServiceConnector.class) {
                    binder = (DownloadService.b) service;
                    actions = new ArrayList<>(waiting);
                    waiting.clear();
                }
                for (Function1 each : actions) each.invoke(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (DownloadServiceConnector.class) {
                    binder = null;
                    binding = false;
                }
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
