/*
 * Works out the app's storage locations and creates subdirectories on demand. The constructor
 * writes every path into static fields, so each new instance overwrites the values all instances
 * see. External storage is preferred whenever it is mounted, with the app's own files or cache
 * folder as the fallback. Subdirectory paths are built from the current base, created with mkdirs
 * if missing, and cached in a 50-entry LruCache so later calls skip rebuilding them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import androidx.collection.LruCache;

import java.io.File;

/**
 * 存储路径辅助类,主要用于获取各种存储路径；
 * 子目录路径使用 LruCache 缓存
 */
public class StoragePaths {
    public static final String TAG = "Xs";

    public static String internalPath;
    public static String externalPath;
    /**
     * These start as empty strings rather than null, so before any instance exists getCacheSubdir
     * builds a relative path such as "thumbs/".
     */
    public static String cachePath = "";
    public static String externalCachePath = "";
    public static String dbPath;
    public static String rchannelPath;
    /**
     * Keys are plain subdirectory names for getSubdir and prefixed names for getCacheSubdir. Past
     * 50 entries, the least recently used path is evicted and rebuilt on its next request.
     */
    public LruCache<String, String> pathCache;

    public StoragePaths(Context context) {
        pathCache = new LruCache<>(50);
        String packageName = context.getPackageName();

        // use Environment API get external storage paths.
        String externalRootPath =
                Environment.getExternalStorageDirectory().getPath();
        LogUtils.debug(TAG, "externalRootPath = " + externalRootPath);

        // Each root ends in "/" so a directory name can be appended directly.
        internalPath = context.getFilesDir().getPath() + "/";
        // With external root /storage/emulated/0 and package com.example.app, this gives
        // /storage/emulated/0/Android/data/com.example.app/files/.
        externalPath = String.format("%s/Android/data/%s/files/", externalRootPath, packageName);
        cachePath = context.getCacheDir().getPath() + "/";
        externalCachePath = String.format("%s/Android/data/%s/cache/", externalRootPath, packageName);

        String DbWorkPath;
        // The database root is the external storage directory when it is mounted, otherwise the
        // app cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//获得sd卡路径
            DbWorkPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            DbWorkPath = context.getApplicationContext().getCacheDir().getAbsolutePath();
            LogUtils.warning(TAG, "WARNING! External storage unmounted. use application storage instead.");
        }
        // Debuggable builds use the dev-kit folder name and release builds the other one. Both go
        // under "public", and StringUtils.buildPath receives the separator and "db".
        dbPath = !isDebuggable(context) ?
                StringUtils.buildPath(StringUtils.newBuilder(DbWorkPath).append(File.separator).append("ExampleKit").append(File.separator).append("public"),
                    File.separator, "db")
                    :  StringUtils.buildPath(StringUtils.newBuilder(DbWorkPath).append(File.separator).append("ExampleDevKit").append(File.separator).append("public"),
                    File.separator, "db");

        String RchannelPath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//获得sd卡路径
            RchannelPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            RchannelPath = context.getApplicationContext().getCacheDir().getAbsolutePath();
            LogUtils.warning(TAG, "WARNING! External storage unmounted. use application storage instead.");
        }
            // Uses the same root choice and folder naming as the database path, with "Rchannel" as
            // the last part instead.
            rchannelPath = !isDebuggable(context) ?
                    StringUtils.buildPath(StringUtils.newBuilder(RchannelPath).append(File.separator).append("ExampleKit").append(File.separator).append("public"),
                            File.separator, "Rchannel") :
                    StringUtils.buildPath(StringUtils.newBuilder(RchannelPath).append(File.separator).append("ExampleDevKit").append(File.separator).append("public"),
                            File.separator, "Rchannel");

        String AAPath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//获得sd卡路径
            AAPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            AAPath = context.getApplicationContext().getCacheDir().getAbsolutePath();
            LogUtils.warning(TAG, "WARNING! External storage unmounted. use application storage instead.");
        }
        if(isDebuggable(context))
        {
            AAPath = StringUtils.newBuilder(AAPath).append(File.separator).append("ExampleDevKit").append(File.separator).append("public")
                    .append(File.separator).append("AA").toString();
        } else {
            AAPath = StringUtils.newBuilder(AAPath).append(File.separator).append("ExampleKit").append(File.separator).append("public")
                    .append(File.separator).append("AA").toString();
        }



        LogUtils.debug(TAG, StringUtils.newBuilder("internalStoragePath = ").append(internalPath).toString());
        LogUtils.debug(TAG, StringUtils.newBuilder("externalStoragePath = ").append(externalPath).toString());
        LogUtils.debug(TAG, StringUtils.newBuilder("cachePath = ").append(cachePath).toString());
        LogUtils.debug(TAG, StringUtils.newBuilder("externalCachePath = ").append(externalCachePath).toString());
    }


    public String getChannelConfigName(){
        return "channel_guild.properties";
    }
    public String getDbPath() {
        return dbPath;
    }

    public String getDbName() {
        return  "hw_r_game_sdk.db";
    }

    public String getRchannelDir() {
        return rchannelPath;
    }

    public String getPictureDir() {
        return getSubdir("picture");
    }

    public String getDownloadDir() {
        return getSubdir("download");
    }

    public final String getCacheSubdir(String dirName) {
        // The prefix keeps cache entries apart from getSubdir entries, so "picture" here and
        // "picture" in getSubdir cache different paths.
        String variableReserved = StringUtils.concat("reserved_dir_prefix_cache_", dirName);
        String path = pathCache.get(variableReserved);
        if (path == null) {

            boolean externalStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            // The mount state is read only on a cache miss. Once cached, a path keeps its root
            // even if storage is later unmounted, until the entry is evicted.
            String rootPath = externalStorageAvailable ? externalCachePath : cachePath;
            path = rootPath + dirName + "/";

            // Creation is tried only on a miss, so a cached directory deleted later is not
            // recreated here.
            ensureDirExists(path);
            pathCache.put(variableReserved, path);
        }
        return path;
    }

    public final String getSubdir(String name) {
        String path = pathCache.get(name);
        if (path == null) {
            // getBaseDir picks the root on each call; with external storage mounted, "picture"
            // becomes externalPath + "picture/".
            path = getBaseDir() + name + "/";
            ensureDirExists(path);
            pathCache.put(name, path);
        }

        // Runs on cache hits too, so a cached directory that was deleted is recreated on the next
        // call.
        ensureDirExists(path);


        return path;
    }

    public String getBaseDir() {
        boolean externalStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // Before any constructor runs, internalPath and externalPath are null, so the result is
        // null.
        String rootPath = externalStorageAvailable ? externalPath : internalPath;
        return rootPath;

    }

    /**
     * 目录不存在时创建,并返回原路径
     *
     * @param path
     * @return
     */
    public final String ensureDirExists(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // The mkdirs result is only logged; the path is returned whether or not creation
            // succeeded.
            boolean ret = file.mkdirs();
            LogUtils.debug(TAG, "makeDirExists path = " + path + " result = " + ret);
        }

        return path;
    }
    public static boolean isDebuggable(Context context)
    {
        boolean debuggable = false;
        try
        {
            ApplicationInfo appinfo = context.getApplicationInfo();
            // Android sets FLAG_DEBUGGABLE in flags for apps marked debuggable, so a nonzero
            // masked value means debuggable.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        catch(Exception e )
        {
            // On any exception the result stays false, which selects the release folder names.
            LogUtils.error(TAG,"exception" +e);
        }
        return debuggable;
    }

}
