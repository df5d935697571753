/*
 * Keeps two device identifiers in static fields. initSdk starts the MdidSdkHelper SDK with a
 * listener that is timestamped before the call. getDeviceId builds a lowercase hex string from the
 * bytes TdkUtil.getA() returns and caches it for later calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.fenrelor.core.base.BaseApplication;
import com.yiyou.ra.rassistant.util.TdkUtil;

public class DeviceIdHelper {
    public static final String TAG = "BB";
    public static String deviceId;
    public static String oaid = "";

    public static void initSdk(Context context) {
        OaidListener oaidListener = new OaidListener(new OaidHandler());
        oaidListener.startTime = System.currentTimeMillis();
        int initResult = MdidSdkHelper.InitSdk(context, true, oaidListener);
        // offset is how long InitSdk took to return; it is logged together with the result code.
        long offset = System.currentTimeMillis() - oaidListener.startTime;
        Log.d(OaidListener.class.getSimpleName(), "return value: " + initResult + " ,invoke offset = " + offset);
        System.out.println("return value: " + initResult + " ,invoke offset = " + offset);
    }

    public static String getOaid() {
        return oaid;
    }

    public static String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // Without storage permission an empty string is returned and nothing is cached, so a later
        // call tries again.
        if (!SimpleCacheHelper.hasStoragePermission(BaseApplication.appContext)) {
            return "";
        }
        // Locking on the TAG string serializes builders, but the cache check sits outside the
        // lock, so two threads may each build the value.
        synchronized (TAG) {
            byte[] devicesID = TdkUtil.getA();
            Logger.d(TAG, "getDevicesID length: " + devicesID.length);
            char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            StringBuffer stringBuffer = new StringBuffer(devicesID.length * 2);
            int length = devicesID.length + 0;
            for (int i = 0; i < length; i++) {
                byte b = devicesID[i];
                // Masking before the shift keeps negative bytes in range: byte 0xAB (-85) gives
                // (-85 & 240) >> 4 = 10 and -85 & 15 = 11, so "ab".
                stringBuffer.append(hexDigits[(b & 240) >> 4]);
                stringBuffer.append(hexDigits[b & 15]);
            }
            deviceId = stringBuffer.toString();
        }
        return deviceId;
    }
}
