package unnamed;

import android.util.Log;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

/**
 * String building as compiled Kotlin does it (string templates, toString of data classes) and
 * the message a screen shows for a failed request.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** Kotlin's string + any: "null" for a null value. */
    public static String concat(String start, Object value) {
        return Intrinsics.stringPlus(start, value);
    }

    public static String append(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String finish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String buildPath(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** Logs "prefix value" at info level under the tag. */
    public static void log(String prefix, Object value, String tag) {
        Log.i(tag, prefix + value);
    }

    /** Ends the trace section that Fresco's systrace began last. */
    public static void endSection() {
        FrescoSystrace.endSection();
    }

    /** Reports a failure to the callback as a TaskError. */
    public static void dispatchError(int code, String message, String detail, TaskCallback callback) {
        if (callback != null) {
            callback.onError(new TaskError(code, message, detail));
        }
    }

    /**
     * The message to show for a failed request, or null when there is none to show in the view.
     * A request error (ApiException) gives its message. A transport failure that was not mapped
     * shows its own toast (bad network, connection error or timeout) and gives null. Any other
     * error gives its localized message; when it has none, the unknown-error toast is shown and
     * null returned. view is the screen that made the request; paramName names the throwable for
     * the null check.
     */
    public static String getErrorMessage(Object view, Throwable th, String paramName) {
        Intrinsics.checkExpressionValueIsNotNull(th, paramName);
        if (th instanceof ApiException) {
            return th.getMessage();
        }
        if (th instanceof SocketTimeoutException) {
            ConnectTimeoutToastActionKt.ConnectTimeoutToastAction();
            return null;
        }
        if (th instanceof ConnectException) {
            ConnectErrorToastActionKt.ConnectErrorToastAction();
            return null;
        }
        if (th instanceof UnknownHostException) {
            BadNetworkToastActionKt.BadNetworkToastAction();
            return null;
        }
        String message = th.getLocalizedMessage();
        if (message == null) {
            UnknownErrorToastCoroutineKt.unknownErrorToastCoroutine();
        }
        return message;
    }

    public static String errorMessage(Object view, Throwable th, String paramName) {
        return getErrorMessage(view, th, paramName);
    }

    public static String describeError(Object view, Throwable th, String paramName) {
        return getErrorMessage(view, th, paramName);
    }

    public static String parseErrorMessage(Object view, Throwable th, String paramName) {
        return getErrorMessage(view, th, paramName);
    }

    public static String handleError(Object view, Throwable th, String paramName) {
        return getErrorMessage(view, th, paramName);
    }

    public static String messageOf(Object view, Throwable th, String paramName) {
        return getErrorMessage(view, th, paramName);
    }
}
