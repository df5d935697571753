// Stand-in for com.mob.MobSDK (MobTech SDK, not served): keeps the application context the app
// initializes it with; nothing leaves the app.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
