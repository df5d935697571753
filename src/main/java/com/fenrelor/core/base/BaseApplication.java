/*
 * Application that, on start, publishes itself as the static appContext, registers
 * ActivityStackCallbacks over its activityStack, initializes MMKV and stores the default MMKV
 * instance in MmkvStore.mmkv.
 */
package com.fenrelor.core.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityStackCallbacks;
import unnamed.MmkvStore;

public class BaseApplication extends Application {
    /**
     * The same Stack instance is handed to ActivityStackCallbacks in registerActivityCallbacks.
     */
    public final Stack<Activity> activityStack = new Stack<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getAppContext works for every later step of onCreate.
        appContext = this;
        registerActivityCallbacks();
        MMKV.initialize(this);
        // Fails fast with IllegalStateException if MMKV.initialize left no root directory.
        if (MMKV.rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        long defaultHandle = MMKV.getDefaultMMKV(1, null);
        MMKV mmkv = new MMKV(defaultHandle);
        Intrinsics.checkNotNullExpressionValue(mmkv, "MMKV.defaultMMKV()");
        MmkvStore.mmkv = mmkv;
    }

    public final void registerActivityCallbacks() {
        ActivityStackCallbacks lifecycleCallbacks =
                new ActivityStackCallbacks(activityStack);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Throws UninitializedPropertyAccessException naming "context" if called before onCreate has
     * set appContext.
     */
    public static final Context getAppContext() {
        Context context = appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return context;
    }
}
