package unnamed;

import android.util.TypedValue;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;

/** dp conversion for views and the coroutine stack-trace recovery switch. */
public final class Utils {
    private Utils() {
    }

    /** value dp in whole pixels of the view's display. */
    public static int dp(View view, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                view.getResources().getDisplayMetrics());
    }

    /** True when kotlinx.coroutines stack-trace recovery is off, so a cause is thrown as it is. */
    public static boolean isRecoverySkipped(Throwable cause) {
        return !DebugKt.getRECOVER_STACK_TRACES();
    }

    /** The cause copied with the caller's coroutine frames added to its stack trace. */
    public static Throwable recoverFromStackFrame(Throwable cause, CoroutineStackFrame frame) {
        if (frame instanceof Continuation) {
            return StackTraceRecoveryKt.recoverStackTrace(cause, (Continuation<?>) frame);
        }
        return cause;
    }
}
