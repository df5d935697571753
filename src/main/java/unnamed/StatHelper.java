package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Handles of the Tencent MTA classes (com.tencent.stat), looked up through reflection by QQAuth so
 * that statistics run only when those classes are present.
 */
public final class StatHelper {
    public static Class<?> statConfigClass;
    public static Class<?> statServiceClass;
    public static Method trackCustomEventMethod;
    public static Method enableStatServiceMethod;
    /** Set once every lookup and setup call succeeded. */
    public static boolean enabled;

    private StatHelper() {
    }

    /**
     * Turns the stat service on for the app the token store belongs to. Throws what the reflective
     * call throws; QQAuth catches it.
     */
    public static void init(Context context, TokenStore info) throws Exception {
        enableStatServiceMethod.invoke(statConfigClass, Boolean.TRUE);
    }
}
