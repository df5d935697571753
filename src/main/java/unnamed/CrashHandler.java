/*
 * Handles an uncaught exception in several steps. It logs the exception and flushes the log. It
 * then appends a report (version code, current date and stack trace) to UncaughtException.txt
 * under the "logs" cache subdirectory. Last, it ends the crash: a process whose name contains
 * "push" is killed directly, other processes go to the saved default handler, and System.exit(0)
 * runs when no default handler was given.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler defaultUEH) {
        this.context = context;
        this.defaultHandler = defaultUEH;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger.logException("AppDefaultUEH", "Uncaught exception: ", e);
        Logger.flush();
        StringBuilder sb = new StringBuilder(300);
        // The report starts with a newline so that successive crash entries in the file stay
        // separated.
        sb.append("\n").append("version code: ").append(AppInfo.getVersionCode()).append("\n");
        sb.append(new Date().toString()).append("\n");
        //write exception msg
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        sb.append(sw.toString());
        //append log to file
        String path = AppEnvironment.cache.getCacheSubdir("logs") + "UncaughtException.txt";
        String content = sb.toString();
        if (!TextUtils.isEmpty(content)) {
            BufferedWriter writer = null;
            try {
                ViewUtils.ensureFileExists(path);
                // FileWriter is opened in append mode, so each crash adds to the file instead of
                // replacing it.
                writer = new BufferedWriter(new FileWriter(path, true));
                writer.write(content);
                writer.flush();
            } catch (IOException ioException) {
                // A write failure is only logged, so the handler still goes on to end the process.
                Logger.logThrowable("FileUtils", ioException);
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ioException) {
                        Logger.logThrowable("FileUtils", ioException);
                    }
                }
            }
        }
        if (defaultHandler != null) {
            boolean isPush = false;
            List<ActivityManager.RunningAppProcessInfo> allProcess = ProcessUtils.getRunningProcesses(context);
            int pid = android.os.Process.myPid();
            // Searches for the running process entry whose pid matches this one; if none matches,
            // isPush stays false and the default handler is used.
            for (ActivityManager.RunningAppProcessInfo processInfo : allProcess) {
                if (pid == processInfo.pid) {
                    Logger.logInfo("AppDefaultUEH", new StringBuilder().append("process name = ").append(processInfo.processName).toString());
                    if (processInfo.processName.contains("push")) {
                        isPush = true;
                    }
                    break;
                }
            }
            if (isPush) {
                android.os.Process.killProcess(pid);
            } else {
                defaultHandler.uncaughtException(t, e);
            }
        } else {
            // Without a default handler the process exits with status 0.
            System.exit(0);
        }
    }
}
