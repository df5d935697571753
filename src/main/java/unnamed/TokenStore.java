package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class TokenStore {

    /**
     * Time in milliseconds when the token expires.
     */
    public long expireTime = -1;

    public String tokenType;

    public String token;

    public String key;

    public static SharedPreferences prefs;

    public TokenStore(final String key) {
        this.key = key;
    }

    /**
     * Sets the token as well as the expiry time. Without 'expiresIn' the expiration
     * time is set to '0'.
     *
     * @param token     to be stored as a member variable
     * @param expiresIn string containing an integer number of seconds before token expiration
     * @throws NumberFormatException if expiresIn exists, but does not contain a parsable Long.
     */
    public void setTokenWithExpiry(String token, String expiresIn) throws NumberFormatException {
        this.token = token;

        this.expireTime = 0;

        // If expiresIn exists, reset the expire time.
        if (expiresIn != null) {
            final long current = System.currentTimeMillis();
            final long expiresInMilli = (Long.parseLong(expiresIn)) * 1000;
            this.expireTime = current + expiresInMilli;
        }
    }

    /**
     * Fetches instance of SharedPreferences where TokenStore will store tokens
     *
     * @return instance of SharedPreferences
     */
    @TargetApi(11)
    public static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = ViewUtils.getAppContext().getSharedPreferences("token_info_file", Context.MODE_PRIVATE);
        }

        return prefs;
    }

    /**
     * 删除相应key的token
     *
     * @param key
     */
    public void removeByKey(String key) {
        String internalKey = Base64.encodeToString(StringCodec.toBytes(key), Base64.NO_WRAP);
        TokenStore.getPrefs().edit().remove(internalKey).commit();
    }
}
