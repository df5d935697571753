// Stand-in for com.yiyou.ra.rassistant.util.TdkUtil (private SDK, not available): the device-id
// bytes, here the MD5 of the device's ANDROID_ID.
package com.yiyou.ra.rassistant.util;

import android.app.ActivityThread;
import android.app.Application;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TdkUtil {
    /** 16 bytes that stay the same for this device and app signer (an empty ANDROID_ID hashes ""). */
    public static byte[] getA() {
        Application app = ActivityThread.currentApplication();
        String androidId = app == null ? null
                : Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            return MessageDigest.getInstance("MD5")
                    .digest((androidId == null ? "" : androidId).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
