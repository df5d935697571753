/*
 * Tracks game APK downloads for one helper instance, keeping a DownloadInfo record per package and
 * an Rx status subscription per download URL in step with the download repository and with package
 * broadcasts. The constructor subscribes to the repository's full mission list and registers a
 * LocalPackageWatcher, so both sources feed the helper as soon as it exists. download starts or
 * restarts an observation, reports start and completion to the API service, and records the latest
 * status on the stored record. The two removal paths delete the repository mission, drop both map
 * entries and post a GameDownloadEvent keyed by download URL. DownloadInfo records are built
 * either from a GameInfo or from raw fields, with a file name derived from the game name.
 */
package com.fenrelor.wzgame.client.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.model.DownloadUrlInfo;
import com.fenrelor.wzgame.client.model.GameInfo;

import io.reactivex.Flowable;
import io.reactivex.Notification;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ApiService;
import unnamed.AppConfig;
import unnamed.DownloadDialog;
import unnamed.DownloadInfo;
import unnamed.DownloadManager;
import unnamed.DownloadRepository;
import unnamed.DownloadStatus;
import unnamed.GameDownloadEvent;
import unnamed.GameDownloadListUpdateAction;
import unnamed.LocalPackageChangedAction;
import unnamed.Logger;
import unnamed.RequestManager;
import unnamed.ResourceUtils;
import unnamed.RxBus;
import unnamed.StoragePaths;
import unnamed.ToastManager;
import unnamed.ViewUtils;

public final class GameDownloadHelper {

    public final RequestManager requestManager;
    public final DownloadManager downloadManager;

    public final String tag;
    /**
     * Gathers the mission-list, API-report, delete and file-lookup subscriptions made by the
     * helper into one container.
     */
    public CompositeDisposable disposables;
    /**
     * Keyed by package id: download stores each record under downloadInfo.packageId, and the
     * removal methods look records up by the package name that a broadcast carries.
     */
    public Map<String, DownloadInfo> downloadInfos;
    /**
     * Keyed by download URL rather than package id; download checks for an entry here before it
     * starts a new status subscription.
     */
    public Map<String, Disposable> subscriptions;
    /**
     * Package name to PackageInfo, rebuilt from scratch by refreshInstalledPackages.
     */
    public Map<String, PackageInfo> installedPackages;
    public LocalPackageWatcher packageWatcher;
    /**
     * Set once the constructor passes the registration step, even when no app context was
     * available and registerReceiver was not called.
     */
    public boolean receiverRegistered;

    public GameDownloadHelper(RequestManager requestManager, DownloadManager downloadManager) {
        if (requestManager == null) {
            // Passing null makes the Kotlin check throw at once, so the throw null after it is
            // never reached; the other null checks below work the same way.
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (downloadManager == null) {
            Intrinsics.checkNotNullParameter(null, "downloadManager");
            throw null;
        }
        this.requestManager = requestManager;
        this.downloadManager = downloadManager;
        this.tag = GameDownloadHelper.class.getSimpleName();
        this.disposables = new CompositeDisposable();
        this.downloadInfos = new LinkedHashMap();
        this.subscriptions = new LinkedHashMap();
        this.installedPackages = new LinkedHashMap();
        this.packageWatcher = new LocalPackageWatcher();
        // Each list the repository emits for all missions is handed to
        // GameDownloadListUpdateAction through ViewUtils.launch; errors are only logged with the
        // localized message.
        this.disposables.add(((DownloadRepository) this.downloadManager).getAllMissions().subscribe(new Consumer<List<DownloadInfo>>() {
            @Override
            public final void accept(List<DownloadInfo> list) {
                ViewUtils.launch(0L, new GameDownloadListUpdateAction(GameDownloadHelper.this, list, null), 1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                String tag2 = GameDownloadHelper.this.tag;
                Intrinsics.checkNotNullExpressionValue(th, "it");
                Logger.error(tag2, th.getLocalizedMessage());
            }
        }));
        if (!this.receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
            intentFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
            intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
            // The package scheme lets the filter match the package:<name> data URIs these
            // broadcasts carry; a filter without a data scheme would not match intents that have
            // data.
            intentFilter.addDataScheme("package");
            Context appContext = ResourceUtils.appContext;
            // Uses the app context held by ResourceUtils; when that is null the watcher is not
            // registered at all.
            Context context = appContext != null ? (Context) new WeakReference(appContext).get() : null;
            if (context != null) {
                context.registerReceiver(this.packageWatcher, intentFilter);
            }
            this.receiverRegistered = true;
        }
    }

    /**
     * Maps package install, replace and removal broadcasts to cleanup of the download record for
     * that package.
     */
    public final class LocalPackageWatcher extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            // Launched before the action is inspected, so every delivered broadcast, including one
            // with a null or blank action, triggers LocalPackageChangedAction.
            ViewUtils.launch(0L, new LocalPackageChangedAction(GameDownloadHelper.this, null), 1);
            String action2 = intent != null ? intent.getAction() : null;
            if (action2 != null && !StringsKt.isBlank(action2)) {
                action = intent.getAction();
            } else {
                return;
            }
            if (action != null) {
                switch (action) {
                    // The scheme-specific part of the data URI is the package name, e.g.
                    // package:com.example.game gives com.example.game, and the record for it is
                    // deleted; a missing data URI throws instead.
                    case "android.intent.action.PACKAGE_ADDED":
                        Uri data = intent.getData();
                        if (data != null) {
                            String schemeSpecificPart = data.getSchemeSpecificPart();
                            Intrinsics.checkNotNullExpressionValue(schemeSpecificPart, "intent.data!!.schemeSpecificPart");
                            intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                            GameDownloadHelper.this.deleteDownloadedGameByPkgName(schemeSpecificPart);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    case "android.intent.action.PACKAGE_REPLACED":
                        Uri data2 = intent.getData();
                        if (data2 != null) {
                            String schemeSpecificPart2 = data2.getSchemeSpecificPart();
                            Intrinsics.checkNotNullExpressionValue(schemeSpecificPart2, "intent.data!!.schemeSpecificPart");
                            GameDownloadHelper.this.deleteDownloadedGameByPkgName(schemeSpecificPart2);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    // Removal broadcasts extract the package name the same way but go through
                    // removeDownloadInfo.
                    case "android.intent.action.PACKAGE_FULLY_REMOVED":
                        Uri data3 = intent.getData();
                        if (data3 != null) {
                            String schemeSpecificPart3 = data3.getSchemeSpecificPart();
                            Intrinsics.checkNotNullExpressionValue(schemeSpecificPart3, "intent.data!!.schemeSpecificPart");
                            GameDownloadHelper.this.removeDownloadInfo(schemeSpecificPart3);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    case "android.intent.action.PACKAGE_REMOVED":
                        Uri data4 = intent.getData();
                        if (data4 != null) {
                            String schemeSpecificPart4 = data4.getSchemeSpecificPart();
                            Intrinsics.checkNotNullExpressionValue(schemeSpecificPart4, "intent.data!!.schemeSpecificPart");
                            GameDownloadHelper.this.removeDownloadInfo(schemeSpecificPart4);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Static and takes the helper explicitly; the map is cleared first, so when both lookups fail
     * it ends up empty rather than holding the previous list.
     */
    public static final void refreshInstalledPackages(GameDownloadHelper gameDownloadHelper) {
        gameDownloadHelper.installedPackages.clear();
        PackageManager packageManager = ResourceUtils.getPackageManager();
        List<PackageInfo> installedPackages2;
        try {
            // Flags 0 asks for PackageInfo entries without extra sections.
            installedPackages2 = packageManager.getInstalledPackages(0);
        } catch (Exception e) {
            Logger.error("PackageUtils", "get package infos failed, ", e);
            installedPackages2 = new ArrayList<>();
            BufferedReader reader = null;
            try {
                // Fall back to the package list printed by the pm shell command
                Process process = Runtime.getRuntime().exec("pm list packages");
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each output line has the form package:<name>; the text after the first colon
                    // is resolved to a PackageInfo, and a line without a colon is used whole since
                    // indexOf gives -1 and the substring starts at 0. Any exception ends the loop
                    // but keeps the packages already added.
                    installedPackages2.add(packageManager.getPackageInfo(line.substring(line.indexOf(':') + 1), 0));
                }
                // Waited on only after the output has been read to the end, so the process is not
                // left blocked on a full output pipe.
                process.waitFor();
            } catch (Exception e2) {
                Logger.error("PackageUtils", "get package infos from shell cmd failed, ", e2);
            } finally {
                // Closed whether reading succeeded or not; a close failure is only logged.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e3) {
                        Logger.error("PackageUtils", "BufferedReader close failed, ", e3);
                    }
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(installedPackages2, "PackageUtils.getInstalle\u2026lper.getPackageManager())");
        // Keyed by packageName, so a later entry with the same name replaces an earlier one.
        for (PackageInfo packageInfo : installedPackages2) {
            Map<String, PackageInfo> map = gameDownloadHelper.installedPackages;
            String str = packageInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(str, "it.packageName");
            Intrinsics.checkNotNullExpressionValue(packageInfo, "it");
            map.put(str, packageInfo);
        }
    }

    /**
     * Looks the record up by package name and does nothing when none is stored. deleteMission runs
     * on the io scheduler and its result is observed on the main thread; only after it emits are
     * the mission cleared, the map entry removed, the URL's subscription disposed and dropped, and
     * a GameDownloadEvent posted with the download URL. Called for package removal broadcasts and
     * for failed downloads.
     */
    public final void removeDownloadInfo(final String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "pkg");
            throw null;
        }
        final DownloadInfo downloadInfo = this.downloadInfos.get(str);
        if (downloadInfo != null) {
            this.disposables.add(((DownloadRepository) this.downloadManager).deleteMission(downloadInfo, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object obj) {
                    ((DownloadRepository) GameDownloadHelper.this.downloadManager).clearMission(downloadInfo).subscribe();
                    GameDownloadHelper.this.downloadInfos.remove(str);
                    // Subscriptions are keyed by URL, so the record's downloadUrl finds this one,
                    // not the package name.
                    Disposable disposable = GameDownloadHelper.this.subscriptions.get(downloadInfo.downloadUrl);
                    if (disposable != null) {
                        if (!disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        GameDownloadHelper.this.subscriptions.remove(downloadInfo.downloadUrl);
                    }
                    RxBus.INSTANCE.getBus().post(new GameDownloadEvent(downloadInfo.downloadUrl));
                }
            }));
        }
    }

    /**
     * Builds a record for a game's demo APK: the file name is the game name plus _demoplay.apk,
     * e.g. Tetra gives Tetra_demoplay.apk, placed in the download directory of
     * AppConfig.DIR_PATH_CACHE, with gamePlatform DemoPlay and the game's bundle id as package id.
     * gameInfo is checked first, then downloadUrlInfo.
     */
    public final DownloadInfo createDownloadInfo(GameInfo gameInfo, DownloadUrlInfo downloadUrlInfo) {
        if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        } else if (downloadUrlInfo != null) {
            int gameId = gameInfo.getGameId();
            String gameDownloadUrl = downloadUrlInfo.getGameDownloadUrl();
            String str = gameInfo.getGameName() + "_demoplay.apk";
            StoragePaths storagePaths = AppConfig.DIR_PATH_CACHE;
            Intrinsics.checkNotNullExpressionValue(storagePaths, "AppConfig.getFileConfig()");
            return new DownloadInfo(gameId, gameDownloadUrl, str, null, storagePaths.getDownloadDir(), false, false, null, gameInfo.getGameName(), gameInfo.getIconUrl(), null, "DemoPlay", null, gameInfo.getGameBundleId(), 5224);
        } else {
            Intrinsics.checkNotNullParameter(null, "downloadUrlInfo");
            throw null;
        }
    }

    // Bits of i2 mark which of platformId, gamePlatform and fileName take their default values
    public static DownloadInfo createDownloadInfoWithDefaults$default(GameDownloadHelper gameDownloadHelper, int i, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i2) {
        String str9;
        String str10;
        // Bit 32 makes platformId fall back to "0".
        String str11 = (i2 & 32) != 0 ? "0" : str5;
        if ((i2 & 64) != 0) {
            str9 = "DemoPlay";
        } else {
            str9 = str6;
        }
        // The derived file name uses the already resolved platform: i2 = 224 (32 + 64 + 128) with
        // gameName Tetra gives Tetra_DemoPlay.apk, while i2 = 128 with gamePlatform Web gives
        // Tetra_Web.apk.
        if ((i2 & 128) != 0) {
            str10 = str + "_" + str9 + ".apk";
        } else {
            str10 = str7;
        }
        return gameDownloadHelper.buildDownloadInfo(i, str, str2, str3, str4, str11, str9, str10, str8);
    }

    /**
     * Parameters in order are gameId, gameName, md5, iconUrl, downloadUrl, platformId,
     * gamePlatform, fileName and packageId. Each string must be non-null and the checks run in
     * that order, so the first null one is the one reported. The record goes into the same
     * download directory as createDownloadInfo.
     */
    public final DownloadInfo buildDownloadInfo(int i, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "gameName");
            throw null;
        } else if (str2 == null) {
            Intrinsics.checkNotNullParameter(null, "md5");
            throw null;
        } else if (str3 == null) {
            Intrinsics.checkNotNullParameter(null, "iconUrl");
            throw null;
        } else if (str4 == null) {
            Intrinsics.checkNotNullParameter(null, "downloadUrl");
            throw null;
        } else if (str5 == null) {
            Intrinsics.checkNotNullParameter(null, "platformId");
            throw null;
        } else if (str6 == null) {
            Intrinsics.checkNotNullParameter(null, "gamePlatform");
            throw null;
        } else if (str7 == null) {
            Intrinsics.checkNotNullParameter(null, "fileName");
            throw null;
        } else if (str8 != null) {
            StoragePaths storagePaths = AppConfig.DIR_PATH_CACHE;
            Intrinsics.checkNotNullExpressionValue(storagePaths, "AppConfig.getFileConfig()");
            return new DownloadInfo(i, str4, str7, null, storagePaths.getDownloadDir(), false, false, null, str, str3, null, str6, str5, str8, 1128);
        } else {
            Intrinsics.checkNotNullParameter(null, "packageId");
            throw null;
        }
    }

    /**
     * Returns the repository's status stream for the record, wrapped so each notification writes
     * its value into the record stored for packageId, or stores the passed record when there is
     * none. z goes straight to observeDownload; z2 forces a fresh internal subscription and, on
     * completion, opens the download dialog. The returned Flowable is separate from the internal
     * subscription, so each subscriber adds one more observation that also updates the map.
     */
    public final Flowable<DownloadStatus> download(final DownloadInfo downloadInfo, final boolean z, final boolean z2) {
        if (downloadInfo != null) {
            Flowable<DownloadStatus> doOnEach = ((DownloadRepository) this.downloadManager).observeDownload(downloadInfo, z).doOnEach(new Consumer<Notification<DownloadStatus>>() {
                @Override
                public final void accept(Notification<DownloadStatus> notification) {
                    Map<String, DownloadInfo> map = GameDownloadHelper.this.downloadInfos;
                    DownloadInfo savedInfo = map.get(downloadInfo.packageId);
                    if (savedInfo != null) {
                        // Notification.getValue is null for completion and error notifications, so
                        // the final notification leaves the stored status null.
                        savedInfo.downloadStatus = notification != null ? notification.getValue() : null;
                        map.put(downloadInfo.packageId, savedInfo);
                        return;
                    }
                    downloadInfo.downloadStatus = notification != null ? notification.getValue() : null;
                    map.put(downloadInfo.packageId, downloadInfo);
                }
            });
            Intrinsics.checkNotNullExpressionValue(doOnEach, "downloadManager.create(d\u2026ownloadInfo, it?.value) }");
            // With z2 an existing subscription for the URL is disposed and dropped so the block
            // below subscribes anew; without z2 the existing one is kept and no new start report
            // is sent.
            if (this.subscriptions.containsKey(downloadInfo.downloadUrl) && z2) {
                Disposable disposable = this.subscriptions.get(downloadInfo.downloadUrl);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                this.subscriptions.remove(downloadInfo.downloadUrl);
            }
            if (!this.subscriptions.containsKey(downloadInfo.downloadUrl)) {
                String gameId = String.valueOf(downloadInfo.gameId);
                String platformId = downloadInfo.gamePlatformId;
                ApiService apiService = (ApiService) this.requestManager;
                if (gameId == null) {
                    Intrinsics.checkNotNullParameter(null, "gameId");
                    throw null;
                }
                if (platformId == null) {
                    Intrinsics.checkNotNullParameter(null, "platformId");
                    throw null;
                }
                // Reports status 1 for this game and platform each time an internal subscription
                // starts; completion below reports 2.
                this.disposables.add(ViewUtils.execute(apiService.api.updateDownloadStatus(gameId, 1, platformId)).subscribe());
                Disposable subscribe = doOnEach.subscribe(new Consumer<DownloadStatus>() {
                    @Override
                    public final void accept(DownloadStatus downloadStatus) {
                        boolean z = downloadStatus instanceof DownloadStatus.Completed;
                        if (z) {
                            String completedGameId = String.valueOf(downloadInfo.gameId);
                            String completedPlatformId = downloadInfo.gamePlatformId;
                            ApiService completedApiService = (ApiService) GameDownloadHelper.this.requestManager;
                            if (completedGameId == null) {
                                Intrinsics.checkNotNullParameter(null, "gameId");
                                throw null;
                            }
                            if (completedPlatformId == null) {
                                Intrinsics.checkNotNullParameter(null, "platformId");
                                throw null;
                            }
                            GameDownloadHelper.this.disposables.add(ViewUtils.execute(completedApiService.api.updateDownloadStatus(completedGameId, 2, completedPlatformId)).subscribe());
                        }
                        // The dialog opens only for a forced (z2) download. The path joins the
                        // stored record's localFilePath and fileName; when that text is blank the
                        // file is fetched from the repository instead, and an error there shows a
                        // toast.
                        if (z && z2) {
                            final DownloadInfo savedInfo = GameDownloadHelper.this.downloadInfos.get(downloadInfo.packageId);
                            String filePath = Intrinsics.stringPlus(savedInfo != null ? savedInfo.localFilePath : null, savedInfo != null ? (Object) savedInfo.fileName : null);
                            if (!StringsKt.isBlank(filePath)) {
                                new DownloadDialog().show(App.Companion.getInstance(), filePath, savedInfo);
                            } else {
                                GameDownloadHelper.this.disposables.add(((DownloadRepository) GameDownloadHelper.this.downloadManager).getDownloadedFile(downloadInfo).subscribe(new Consumer<File>() {
                                    @Override
                                    public final void accept(File file) {
                                        DownloadDialog downloadDialog = new DownloadDialog();
                                        App app = App.Companion.getInstance();
                                        Intrinsics.checkNotNullExpressionValue(file, "file");
                                        String absolutePath = file.getAbsolutePath();
                                        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                        downloadDialog.show(app, absolutePath, savedInfo);
                                    }
                                }, ToastErrorConsumer.INSTANCE));
                            }
                        } else if (downloadStatus instanceof DownloadStatus.Deleted) {
                            // Acts only when downloadInfos holds a key equal to this download URL;
                            // it then shows an error toast and removes the record by package id.
                            if (GameDownloadHelper.this.downloadInfos.containsKey(downloadInfo.downloadUrl)) {
                                ToastManager.instance.get().show("下载文件出错，请重新下载");
                                GameDownloadHelper.this.removeDownloadInfo(downloadInfo.packageId);
                            }
                        } else if ((downloadStatus instanceof DownloadStatus.Cancelled) && downloadStatus.downloadSize > downloadStatus.totalSize) {
                            ToastManager.instance.get().show("下载文件出错，请重新下载");
                            GameDownloadHelper.this.removeDownloadInfo(downloadInfo.packageId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        String tag = GameDownloadHelper.this.tag;
                        Intrinsics.checkNotNullExpressionValue(th, "it");
                        Logger.error(tag, th.getLocalizedMessage());
                    }
                });
                Map<String, Disposable> map = this.subscriptions;
                String downloadUrl = downloadInfo.downloadUrl;
                Intrinsics.checkNotNullExpressionValue(subscribe, "disposable");
                // The URL now maps to this subscription, and the event lets listeners see that the
                // download is being observed.
                map.put(downloadUrl, subscribe);
                RxBus.INSTANCE.getBus().post(new GameDownloadEvent(downloadInfo.downloadUrl));
            }
            // Runs whether or not a new subscription was made, so the passed record replaces any
            // stored one for the package.
            this.downloadInfos.put(downloadInfo.packageId, downloadInfo);
            return doOnEach;
        }
        Intrinsics.checkNotNullParameter(null, "downloadInfo");
        throw null;
    }

    /**
     * Same cleanup as removeDownloadInfo, used for added or replaced packages; here clearMission
     * goes through DownloadRepository.getInstance() rather than the helper's downloadManager.
     */
    public final void deleteDownloadedGameByPkgName(final String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "pkg");
            throw null;
        }
        final DownloadInfo downloadInfo = this.downloadInfos.get(str);
        if (downloadInfo != null) {
            this.disposables.add(((DownloadRepository) this.downloadManager).deleteMission(downloadInfo, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object obj) {
                    DownloadRepository.getInstance().clearMission(downloadInfo).subscribe();
                    // The entry, its subscription and the event are handled only after
                    // deleteMission emits on the main thread.
                    GameDownloadHelper.this.downloadInfos.remove(str);
                    Disposable disposable = GameDownloadHelper.this.subscriptions.get(downloadInfo.downloadUrl);
                    if (disposable != null) {
                        if (!disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        GameDownloadHelper.this.subscriptions.remove(downloadInfo.downloadUrl);
                    }
                    RxBus.INSTANCE.getBus().post(new GameDownloadEvent(downloadInfo.downloadUrl));
                }
            }));
        }
    }
}
