package com.fenrelor.wzgame.testing;

import android.content.Context;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco's SoLoader.init() fails under Robolectric (no nativeLibraryDir) and Android's .so files can't
 * load on the JVM anyway: init does nothing.
 */
@Implements(className = "com.facebook.soloader.SoLoader", isInAndroidSdk = false)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {}

    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {}
}
