/*
 * Sets up the application process and gives global access to it. attachBaseContext runs first and
 * starts the device-ID libraries and MultiDex. onCreate then stores the static instance, builds
 * the lazily created AppComponent to start the download manager, and initialises caches, the
 * environment, crash handling, resources, channel, images, logging and analytics in a fixed order.
 * Companion.getInstance throws until onCreate has stored the instance, so code running from
 * attachBaseContext must not call it.
 */
package com.fenrelor.wzgame.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.bun.miitmdid.core.JLibrary;
import com.mob.MobSDK;
import com.fenrelor.core.base.BaseApplication;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AnalyticsHelper;
import unnamed.AppComponent;
import unnamed.AppComponent2;
import unnamed.AppEnvironment;
import unnamed.CacheCallback;
import unnamed.ChannelReader;
import unnamed.CrashHandler;
import unnamed.DefaultConfigFactory;
import unnamed.DeviceIdHelper;
import unnamed.DownloadRepository;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;

public final class App extends BaseApplication {

    /**
     * Kotlin property metadata, filled by the static block, where index 0 describes the app
     * component property.
     */
    public static final KProperty[] properties;
    /**
     * The component is built by DefaultConfigFactory.instance on the first getAppComponent call;
     * Kotlin's default lazy is synchronized, so concurrent first calls still yield one instance.
     */
    public final Lazy componentLazy = LazyKt.lazy(DefaultConfigFactory.instance);

    @SuppressLint("StaticFieldLeak")
    public static App instance;

    /**
     * The result comes from componentLazy, so the first call, normally the one in onCreate, pays
     * the construction cost.
     */
    public final AppComponent getAppComponent() {
        Lazy componentLazy = this.componentLazy;
        KProperty property = properties[0];
        return (AppComponent) componentLazy.getValue();
    }


    public final static class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Throws UninitializedPropertyAccessException if onCreate has not yet assigned
         * App.instance.
         */
        public final App getInstance() {
            App instance = App.instance;
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            return instance;
        }

        public final Context getAppContext() {
            return BaseApplication.getAppContext();
        }
    }

    public static App getInstance() {
        return Companion.getInstance();
    }

    static {
        // Property reference metadata for the lazily created app component
        KProperty[] props = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(App.class), "mAppComponent", "getMAppComponent()Lcom/fenrelor/wzgame/di/component/AppComponent;");
        Reflection.property1(property);
        props[0] = property;
        properties = props;
        // The static block assigns the Companion field declared below it, so static getInstance
        // works as soon as the class is loaded.
        Companion = new Companion(null);
    }

    public static final Companion Companion;

    @Override
    public void attachBaseContext(Context base) {
        // A null base makes checkNotNullParameter throw a NullPointerException naming the
        // parameter.
        if (base == null) {
            Intrinsics.checkNotNullParameter(null, "base");
            throw null;
        }
        // The super call attaches the base context first, so this already has a valid context when
        // it is passed to the helpers below.
        super.attachBaseContext(base);
        JLibrary.InitEntry(base);
        DeviceIdHelper.initSdk(this);
        // MultiDex is installed here so classes in secondary dex files can be loaded by the time
        // onCreate runs.
        MultiDex.install(this);
    }

    public Activity currentActivity () {
        // Returns the most recently pushed activity from BaseApplication's stack; a null entry
        // makes the next check throw.
        Activity currentActivity = activityStack.lastElement();
        Intrinsics.checkNotNullExpressionValue(currentActivity, "store.lastElement()");
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers so any of them that calls getInstance succeeds.
        instance = this;
        ((DownloadRepository) ((AppComponent2) getAppComponent()).getDownloadManager()).init(this);
        SimpleCacheHelper.initReservoir(this);
        AppEnvironment.init(this);
        // The previous default handler is passed into CrashHandler, so it is not lost when the new
        // one is installed.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        ResourceUtils.init(this);
        ChannelReader.init(this);
        ImageLoader.instance.init(this);
        Logger.init(this);
        MobSDK.init(this);
        AnalyticsHelper.init(this);
        SimpleCacheHelper.init(this, new CacheCallback(null, 1));
    }
}
