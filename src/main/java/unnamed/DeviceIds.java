/*
 * Static helpers that read device identifiers and cache the MAC address in a static field. On
 * Android M and later the MAC comes from the eth1 interface, or from wlan0 when eth1 is absent, as
 * colon-separated uppercase hex; earlier versions ask WifiManager. Lookup failures fall back to a
 * fixed address string. getDeviceId2 returns the telephony device id, or an empty string.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;

public class DeviceIds {

    public static String macAddress;

    public static String getMacAddress2(Context context) {
        // An empty or null cache counts as not cached, so the lookup runs again.
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StringBuffer sb = new StringBuffer();
            String macAddress = null;
            try {
                NetworkInterface netInterface = NetworkInterface.getByName("eth1");
                if (netInterface == null) {
                    netInterface = NetworkInterface.getByName("wlan0");
                }
                if (netInterface == null) {
                    macAddress = "02:00:00:00:00:02";
                        DeviceIds.macAddress = macAddress;
                    return DeviceIds.macAddress;
                }
                byte[] addr = netInterface.getHardwareAddress();
                // Each byte gives two hex digits and a colon, so bytes 0A and 1B give "0A:1B:"
                // before the trailing colon is removed.
                for (byte b : addr) {
                    sb.append(String.format("%02X:", b));
                }
                // getHardwareAddress can return null, which throws in the loop and ends in the
                // fallback below.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                macAddress = sb.toString();
                    DeviceIds.macAddress = macAddress;
                return DeviceIds.macAddress;
            } catch (Exception e) {
                e.printStackTrace();
                macAddress = "02:00:00:00:00:02";
                    DeviceIds.macAddress = macAddress;
                return DeviceIds.macAddress;
            }
        }

        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
                // The WifiInfo value is cached as is; if it is null, the next call treats it as
                // not cached.
                DeviceIds.macAddress = info.getMacAddress();
            return DeviceIds.macAddress;
        } catch (Exception e) {

        }
        // Reached only when the WifiManager path throws; this sets the static field, because the
        // local of the same name exists only inside the M branch.
        macAddress = "02:00:00:00:00:02";
        return DeviceIds.macAddress;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId2(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception here is printed and the empty default is returned.
            String id = tm.getDeviceId();
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

}
