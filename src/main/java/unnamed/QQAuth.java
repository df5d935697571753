/*
 * Constructor that sets up app info and analytics reporting. It builds a TokenStore from the app
 * id, derives a report key from "Aqc" and the store's key, and then uses reflection to configure
 * and start a statistics library. Analytics are marked enabled only when every reflective step
 * succeeds. Afterwards it writes one entry to a private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class QQAuth {
    public TokenStore appInfo = null;

    public QQAuth(String appId, Context context) {
        LogUtils.debug("openSDK_LOG.QQAuth", "new QQAuth() --start");
        this.appInfo = new TokenStore(appId);
        new WbSafeEditSoLoader(this.appInfo);
        TokenStore info = this.appInfo;
        // Built from "Aqc" and the store's key, and later passed to startStatService.
        java.lang.String concat = StringUtils.concat("Aqc", info.key);
        try {
            StatHelper.statConfigClass = Class.forName("com.tencent.stat.StatConfig");
            StatHelper.statServiceClass = Class.forName("com.tencent.stat.StatService");
            // The result is discarded, so the lookup serves only as a presence check: a missing
            // method throws and skips the rest of the setup.
            StatHelper.statServiceClass.getMethod("reportQQ", new Class[]{Context.class, String.class});
            StatHelper.trackCustomEventMethod = StatHelper.statServiceClass.getMethod("trackCustomEvent", new Class[]{Context.class, String.class, String[].class});
            StatHelper.statServiceClass.getMethod("commitEvents", new Class[]{Context.class, Integer.TYPE});
            StatHelper.enableStatServiceMethod = StatHelper.statConfigClass.getMethod("setEnableStatService", new Class[]{Boolean.TYPE});
            // Runs after the method handles above are stored in StatHelper's static fields.
            StatHelper.init(context, info);
            StatHelper.statConfigClass.getMethod("setAutoExceptionCaught", new Class[]{Boolean.TYPE}).invoke(StatHelper.statConfigClass, new Object[]{false});
            StatHelper.statConfigClass.getMethod("setEnableSmartReporting", new Class[]{Boolean.TYPE}).invoke(StatHelper.statConfigClass, new Object[]{true});
            // Reports are sent every 1440 minutes, which is 24 hours.
            StatHelper.statConfigClass.getMethod("setSendPeriodMinutes", new Class[]{Integer.TYPE}).invoke(StatHelper.statConfigClass, new Object[]{1440});
            Class<?> cls = Class.forName("com.tencent.stat.StatReportStrategy");
            StatHelper.statConfigClass.getMethod("setStatSendStrategy", new Class[]{cls}).invoke(StatHelper.statConfigClass, new Object[]{cls.getField("PERIOD").get(null)});
            StatHelper.statServiceClass.getMethod("startStatService", new Class[]{Context.class, String.class, String.class}).invoke(StatHelper.statServiceClass, new Object[]{context, concat, Class.forName("com.tencent.stat.common.StatConstants").getField("VERSION").get(null)});
            // Set last, so any earlier failure leaves enabled as it was.
            StatHelper.enabled = true;
        } catch (Exception e) {
            // Failures are logged and swallowed, and construction continues to the preferences
            // write.
            LogUtils.error("OpenConfig", StringUtils.builder("start4QQConnect exception: ").append(e.getStackTrace().toString()).toString());
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE).edit();
        edit.putString("bcb3903995", "3.3.5.lite");
        // apply writes asynchronously and does not block the constructor.
        edit.apply();
        LogUtils.debug("openSDK_LOG.QQAuth", "new QQAuth() --end");
    }
}
