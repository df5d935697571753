package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Policy configuration of the QQ connect SDK for one app id: the JSON last fetched from
 * policy_conf, kept in SharedPreferences and refreshed in the background by PolicyConfigFetcher
 * once it is older than its "Common_frequency" (hours, 24 when absent).
 */
public final class PolicyConfigManager {
    public static final String PREFS = "openSdk.config";

    public final Context context;
    public final String appId;
    public JSONObject config;
    public long lastUpdate;
    /** 1 while a fetch runs, else 0. */
    public int state;

    public PolicyConfigManager(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        SharedPreferences prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            config = new JSONObject(prefs.getString("config_" + appId, "{}"));
        } catch (JSONException e) {
            config = new JSONObject();
        }
        lastUpdate = prefs.getLong("update_" + appId, 0L);
    }

    public static Context getContext(PolicyConfigManager owner) {
        return owner.context;
    }

    public static void setState(PolicyConfigManager owner, int state) {
        owner.state = state;
    }

    /** Keeps a successful reply (ret 0) as the configuration and stores it. */
    public static void applyConfig(PolicyConfigManager owner, JSONObject result) {
        if (result == null || result.optInt("ret", -1) != 0) {
            return;
        }
        owner.config = result;
        owner.lastUpdate = System.currentTimeMillis();
        owner.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("config_" + owner.appId, result.toString())
                .putLong("update_" + owner.appId, owner.lastUpdate)
                .apply();
    }

    /** Starts a fetch unless one runs or the stored configuration is still fresh. */
    public void refresh() {
        if (state != 0) {
            return;
        }
        int hours = config.optInt("Common_frequency", 24);
        if (System.currentTimeMillis() - lastUpdate < hours * 3600000L) {
            return;
        }
        state = 1;
        Bundle params = new Bundle();
        params.putString("appid", appId);
        params.putString("appid_for_getting_config", appId);
        params.putString("status_os", Build.VERSION.RELEASE);
        params.putString("status_machine", Build.MODEL);
        params.putString("status_version", String.valueOf(Build.VERSION.SDK_INT));
        new PolicyConfigFetcher(this, params).start();
    }

    public int getInt(String key) {
        return config.optInt(key);
    }

    public boolean getBoolean(String key) {
        return config.optBoolean(key);
    }
}
