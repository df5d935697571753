/*
 * Works out which distribution channel id this install belongs to and keeps it in static fields
 * for the rest of the app. init must run before getChannel returns anything but the default. It
 * reads, in turn, a saved id from a properties file, a channel block read from the APK by
 * ViewUtils.readChannel, and an encrypted JSON text carried in the name of a META-INF entry. Each
 * later source overrides the earlier ones, and the saved file is rewritten when the fallback or
 * the encrypted source decides the id. getChannel then answers from curCp, then channelCache, then
 * "g_10000".
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.model.ChannelInfo;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道获取
 */
public class ChannelReader {

    /**
     * Priority order: a cp_id from the encrypted entry wins, then the cached channel, then the
     * default. Before init runs, curCp is "" and channelCache is null, so the result is "g_10000".
     */
    public static String getChannel() {
        Log.i(TAG, String.format(Locale.CHINA, "getChannel, channelCahche = %s,  curCp = %s", channelCache, curCp));
        if (!ViewUtils.isEmpty(curCp)) {
            return curCp;
        }
        if (channelCache != null && !channelCache.isEmpty()) {
            return channelCache;
        }

        return ("g_10000");
    }

    /**
     * Null until init runs; afterwards it holds the saved, APK or decrypted id, whichever source
     * came last.
     */
    public static String channelCache;
    /**
     * Starts empty so that getChannel falls through to channelCache; it is set only when
     * tryGetChannelInfo returned JSON during init.
     */
    public static String curCp = "";

    /**
     * Parsed from the same APK channel string as channelInfoV1, but with ChannelInfoTypeToken2;
     * Gson gives null for a null string.
     */
    public static ChannelInfo channelInfo;

    /**
     * Any id starting with "g_" counts, including the default "g_10000"; null gives false.
     */
    public static boolean isGuildChannel(String channel) {
        return (channel != null && channel.startsWith("g_"));
    }

    public static void init(Context ctx) {
        Log.i(TAG, "init");
        // 加载存在本地的渠道id
        channelCache = PropertiesUtil.getProperty(AppEnvironment.cache.getRchannelDir() + "/" + AppEnvironment.cache.getChannelConfigName(), "channel");

        //  APK 包的渠道获取
        ChannelInfo channelInfoV1 = (ChannelInfo) ViewUtils.getGson().fromJson(getChannelFromApk(ctx), new ChannelInfoTypeToken().getType());

        // Runs only when no saved id was read; the chosen id is then written back so that the next
        // launch finds it at the top of init.
        if (ViewUtils.isEmpty(channelCache)) {
            // 1、之前的渠道获取
            Log.i(TAG, "getChannelByV1");
            if (channelInfoV1 != null) {
                channelCache = channelInfoV1.getChannelId();
            }

            if (ViewUtils.isBlank(channelCache)) {
                channelCache = "g_10000";
            }

            if (!ViewUtils.isEmpty(channelCache)) {
                Log.i(TAG, "save channel");
                Properties properties = new Properties();
                properties.put("channel", channelCache);
                PropertiesUtil.saveProperties(AppEnvironment.cache.getRchannelDir(), AppEnvironment.cache.getChannelConfigName(), properties);
            }
        }

        // 包尾部的渠道信息
        if (null != channelInfoV1) {
            // The APK's own channel replaces a saved one on every launch, but this branch does not
            // rewrite the file.
            Log.i(TAG, StringUtils.newBuilder("load pkg tail channel : ").append(channelInfoV1.getChannelId()).toString());
            channelCache = channelInfoV1.getChannelId();
        }

        // 尝试从加密信息中取渠道
        JSONObject tmpChannelJson = tryGetChannelInfo();
        StringUtils.log("try get channel form apk :", tmpChannelJson, TAG);

        // When decryption and parsing worked, cp_id becomes both curCp and channelCache and is
        // saved, so this source outranks all the others. A JSON object without cp_id keeps the
        // current channelCache.
        if (null != tmpChannelJson) {
            curCp = tmpChannelJson.optString("cp_id", channelCache);
            channelCache = curCp;

            // 更新文件信息
            Properties properties = new Properties();
            properties.put("channel", channelCache);
            PropertiesUtil.saveProperties(AppEnvironment.cache.getRchannelDir(), AppEnvironment.cache.getChannelConfigName(), properties);
            Log.e(TAG, "update cur info curCp " + channelCache);
            Log.e(TAG, "cover channel_guild.properties with : " + properties);
        }

        // 获取渠道信息
        channelInfo = (ChannelInfo) ViewUtils.getGson().fromJson(getChannelFromApk(ctx), new ChannelInfoTypeToken2().getType());

        // 看看上次的渠道信息是什么
        String lastChannel = SimpleCacheHelper.getCache(CHANNEL_CHACHE_STRING, String.class);
        ChannelInfo lastInfo = (ChannelInfo) ViewUtils.getGson().fromJson(lastChannel, new ChannelInfoTypeToken().getType());

        Log.i(TAG, StringUtils.newBuilder("channel : ").append(channelCache).toString());
    }

    private static final String TAG = "ChannelReaderUtil";
    private static final String CHANNEL_CHACHE_STRING = "last_channel_info_cache@ChannelReaderUtil";

    /**
     * 试着获取渠道信息， 基于DES加密
     */
    private static JSONObject tryGetChannelInfo() {
        Context context = App.appContext;
        String apkStr = "";
        Log.e(TAG, "getChannelFromApk");
        String sourceDir = context.getApplicationInfo().sourceDir;
        // 渠道信息藏在 META-INF 下某个条目的名字里
        String prefix = StringUtils.concat("META-INF/", "#RQX");
        // Stays "" when no entry matches or the zip cannot be opened, so the length check below
        // fails and decryption is skipped.
        String entryName = "";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // Only the first matching entry, in the zip's enumeration order, is used.
                if (name.startsWith(prefix)) {
                    entryName = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: the prefix "META-INF/#RQX" has 13 characters, so an entry named that prefix
        // plus "abc" yields "abc", while an entry named exactly the prefix yields nothing.
        if (entryName.length() > prefix.length()) {
            apkStr = entryName.substring(prefix.length());
        }

        String info = null;
        if (!ViewUtils.isEmpty(apkStr)) {
            try {
                byte[] aesKey = ViewUtils.getBytes("DES_KEY_PLACEHOLDER");
                byte[] desIV =
                        ViewUtils.getBytes("qiuqinongguo8zijieyishang");

                // DESKeySpec uses the first 8 bytes of the array and throws InvalidKeyException if
                // there are fewer.
                DESKeySpec keySpec = new DESKeySpec(aesKey);
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("des");
                SecretKey secretKey = keyFactory.generateSecret(keySpec);
                Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                IvParameterSpec iv = new IvParameterSpec(desIV);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
                // The ciphertext is the entry-name suffix after ViewUtils.decode. doFinal needs a
                // length that is a multiple of 8 bytes, otherwise it throws
                // IllegalBlockSizeException; a wrong key or altered data usually surfaces as
                // BadPaddingException.
                byte[] decodeData = ViewUtils.decode(apkStr);
                byte[] result = cipher.doFinal(decodeData);
                if (result != null) {
                    // Uses the platform default charset, which is UTF-8 on Android.
                    info = new String(result);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            }
        }

        if (null != info) {
            JSONObject rst = null;

            try {
                // Text that is not a JSON object makes rst null, which the caller treats like no
                // entry at all.
                rst = new JSONObject(info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return rst;
        }

        return null;
    }

    /**
     * 获取渠道
     */
    public static String getChannelFromApk(Context mContext) {
        //从apk包中获取
        String apkPath = null;
        try {
            ApplicationInfo appinfo = mContext.getApplicationInfo();
            if(appinfo == null) {
                apkPath = null;
            } else {
                apkPath = appinfo.sourceDir;
            }

        } catch(Throwable e) {
            e.printStackTrace();
        }
        Log.i(TAG, "getApkPath , apkPath = " + apkPath);

        String channel = null;
        File apkFile = new File(apkPath);
        try {
            // Read errors are only printed, so the method returns null; init then gets a null
            // ChannelInfo from Gson.
            channel = ViewUtils.readChannel(apkFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "getChannelByV1 , channel = " + channel);

        return channel;
    }
}
