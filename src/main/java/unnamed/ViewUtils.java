package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;

import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.http.AppResult;
import com.fenrelor.wzgame.http.EmptyResult;
import com.fenrelor.wzgame.http.Head;
import com.fenrelor.wzgame.http.SDKResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.regex.Pattern;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.intrinsics.CancellableKt;
import retrofit2.HttpException;

/**
 * The app's shared helpers, called from almost every screen:
 * <ul>
 * <li>requests: applySchedulers and its siblings run a request on the IO scheduler, deliver on
 * the main thread, unwrap the reply envelope (SDKResult, AppResult) and turn every failure into
 * an ApiException (server error code and message, or a transport code);</li>
 * <li>clicks and coroutines: a click, or a delay, launches a suspend block on the main
 * thread;</li>
 * <li>screen, network and package queries, dp conversion, null and argument checks, loading
 * hints on a screen, the shared Gson, channel and byte decoding.</li>
 * </ul>
 */
public final class ViewUtils {
    /** Set when a finished app upgrade is to be installed right away. */
    public static boolean installFlag;

    private static Handler mainHandler;
    private static final Pattern NUMERIC = Pattern.compile("-?\\d+(\\.\\d+)?");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private ViewUtils() {
    }

    // ---- requests ----

    /**
     * Runs the request on the IO scheduler and delivers on the main thread. Each reply envelope
     * (SDKResult, AppResult) is unwrapped to its body; an envelope with an error code and every
     * failure become an ApiException. Items that are no envelope (event streams) pass unchanged.
     */
    public static <T> Flowable<T> applySchedulers(Flowable<? extends SDKResult<? extends T>> upstream) {
        return toMainThread(toIoThread(unwrap(upstream)));
    }

    public static <T> Observable<T> applyObservableSchedulers(Observable<? extends SDKResult<? extends T>> upstream) {
        Observable<T> body = upstream.map(new Function<Object, T>() {
            @Override
            public T apply(Object item) throws Exception {
                return unwrapItem(item);
            }
        }).onErrorResumeNext(new Function<Throwable, Observable<T>>() {
            @Override
            public Observable<T> apply(Throwable error) {
                return Observable.error(toApiException(error));
            }
        });
        return body.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Flowable<T> scheduled(Flowable<? extends SDKResult<? extends T>> upstream) {
        return applySchedulers(upstream);
    }

    public static <T> Flowable<T> asRequest(Flowable<? extends SDKResult<? extends T>> upstream) {
        return applySchedulers(upstream);
    }

    /** A page of a list: the same handling as applySchedulers. */
    public static <T> Flowable<T> asPageRequest(Flowable<? extends SDKResult<? extends T>> upstream) {
        return applySchedulers(upstream);
    }

    /** An edit (profile field, avatar): the same handling as applySchedulers. */
    public static <T> Flowable<T> asEditRequest(Flowable<? extends SDKResult<? extends T>> upstream) {
        return applySchedulers(upstream);
    }

    /**
     * The profile update request (AccountApi.updateProfile) in the shape of a Kotlin call with
     * default arguments: mask and marker only tell which fields were left out, and those are null.
     */
    public static Flowable<SDKResult<EmptyResult>> updateProfile(AccountApi api, String type, String nickName,
            String birthday, String province, String city, String avatar, int mask, Object marker) {
        return api.updateProfile(type, nickName, birthday, province, city, avatar);
    }

    /**
     * A report nobody waits for: runs on the IO scheduler; a failure is logged and ends the
     * stream quietly, so subscribe() without an error handler is safe.
     */
    public static <T> Flowable<T> execute(Flowable<? extends SDKResult<? extends T>> upstream) {
        return toIoThread(ViewUtils.<T>unwrap(upstream)).onErrorResumeNext(new Function<Throwable, Flowable<T>>() {
            @Override
            public Flowable<T> apply(Throwable error) {
                Logger.warn("ViewUtils", "request failed: %s", error);
                return Flowable.empty();
            }
        });
    }

    /** Keeps the envelope (the caller checks it) and maps transport failures to ApiException. */
    public static <T> Flowable<T> sdkSimpleTransformer(Flowable<T> upstream) {
        return upstream.onErrorResumeNext(new Function<Throwable, Flowable<T>>() {
            @Override
            public Flowable<T> apply(Throwable error) {
                return Flowable.error(toApiException(error));
            }
        });
    }

    public static <T> Flowable<T> toIoThread(Flowable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io());
    }

    public static <T> Flowable<T> toMainThread(Flowable<T> upstream) {
        return upstream.observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Flowable<T> unwrap(Flowable<?> upstream) {
        return upstream.map(new Function<Object, T>() {
            @Override
            public T apply(Object item) throws Exception {
                return unwrapItem(item);
            }
        }).onErrorResumeNext(new Function<Throwable, Flowable<T>>() {
            @Override
            public Flowable<T> apply(Throwable error) {
                return Flowable.error(toApiException(error));
            }
        });
    }

    /**
     * The body of a reply envelope, or the item itself when it is none. The server's error codes
     * are negative (-200 "already registered", -11xx ...), so a result code below 0, or one that
     * is no number, is a failure. A successful reply without a body gives EmptyResult.
     */
    @SuppressWarnings("unchecked")
    static <T> T unwrapItem(Object item) {
        if (item instanceof SDKResult) {
            SDKResult<?> result = (SDKResult<?>) item;
            Head head = result.getHead();
            Integer code = head == null ? null : parseCode(head.getResult());
            if (code == null || code < 0) {
                throw new ApiException(code, head == null ? null : head.getMessage());
            }
            Object body = result.getBody();
            return (T) (body != null ? body : new EmptyResult());
        }
        if (item instanceof AppResult) {
            AppResult<?> result = (AppResult<?>) item;
            if (result.getResult() < 0) {
                throw new ApiException(result.getResult(), result.getMsg());
            }
            Object data = result.getData();
            return (T) (data != null ? data : new EmptyResult());
        }
        return (T) item;
    }

    private static Integer parseCode(String result) {
        if (result == null) {
            return null;
        }
        try {
            return Integer.valueOf(result.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Every failure as an ApiException: no connection gives CODE_NO_NETWORK, a timeout
     * CODE_TIMEOUT, an HTTP error its status code, anything else no code and its own message.
     */
    static ApiException toApiException(Throwable error) {
        if (error instanceof ApiException) {
            return (ApiException) error;
        }
        if (error instanceof SocketTimeoutException) {
            return new ApiException(ApiException.CODE_TIMEOUT,
                    ResourceUtils.getString(com.fenrelor.core.R.string.connect_timeout), error);
        }
        if (error instanceof UnknownHostException || error instanceof ConnectException) {
            return new ApiException(ApiException.CODE_NO_NETWORK,
                    ResourceUtils.getString(com.fenrelor.core.R.string.connect_error), error);
        }
        if (error instanceof HttpException) {
            HttpException http = (HttpException) error;
            return new ApiException(http.code(), error.getMessage(), error);
        }
        return new ApiException(null, error.getLocalizedMessage(), error);
    }

    // ---- clicks and coroutines ----

    /*
     * The blocks are suspend () -> Unit lambdas, Function1 of a Continuation on the JVM; they are
     * taken raw because the compiled lambdas declare Continuation<Object> or Continuation<Unit>.
     */

    /** Every click on the view launches block on the main thread. */
    public static void onClick(View view, final Function1 block) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchOnMain(block);
            }
        });
    }

    public static void setOnClick(View view, Function1 block) {
        onClick(view, block);
    }

    public static void bindClick(View view, Function1 block) {
        onClick(view, block);
    }

    public static void setOnClickListener(View view, Function1 block) {
        onClick(view, block);
    }

    public static void setClickListener(View view, Function1 block) {
        onClick(view, block);
    }

    public static void setClickAction(View view, Function1 block) {
        onClick(view, block);
    }

    public static void coroutine(View view, Function1 block) {
        onClick(view, block);
    }

    /** Clicks on the view launch block (as onClick). */
    public static void launch(View view, Function1 block) {
        onClick(view, block);
    }

    /**
     * Launches block on the main thread after delayMillis. mask is the default-argument mask of
     * the Kotlin call (bit 1: delay left out, so no delay).
     */
    public static void launch(long delayMillis, Function1 block, int mask) {
        launchDelayed((mask & 1) != 0 ? 0L : delayMillis, block);
    }

    public static void launchDelayed(long delayMillis, final Function1 block) {
        mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                launchOnMain(block);
            }
        }, Math.max(0L, delayMillis));
    }

    public static void runDelayed(long delayMillis, Function1 block) {
        launchDelayed(delayMillis, block);
    }

    /** As launch(long, Function1, int): mask bit 1 means the delay was left out. */
    public static void runDelayed(long delayMillis, Function1 block, int mask) {
        launch(delayMillis, block, mask);
    }

    /** Starts block with receiver, cancellable, reporting to completion (a coroutine's own start). */
    public static <R, T> void launch(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver,
                                     Continuation<? super T> completion) {
        CancellableKt.startCoroutineCancellable(block, receiver, completion);
    }

    /** Starts block with receiver at once, reporting to completion. */
    public static <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver,
                                             Continuation<? super T> completion) {
        ContinuationKt.startCoroutine(block, receiver, completion);
    }

    /** An exception no one caught: the context's CoroutineExceptionHandler, else the thread's. */
    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static Job launchOnMain(final Function1 block) {
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new Function2<Object, Continuation<? super Unit>, Object>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
                        return block.invoke(continuation);
                    }
                });
    }

    // ---- loading hints on a screen ----

    /** Shows the screen's loading hint with the message (null: the screen's default). */
    public static void showLoading(BaseView view, String msg, int mask, Object marker) {
        view.showStatus((mask & 1) != 0 ? null : msg);
    }

    public static void showLoading$default(BaseView view, String msg, int mask, Object marker) {
        showLoading(view, msg, mask, marker);
    }

    public static void showLoadingDefault(BaseView view, String msg, int mask, Object marker) {
        showLoading(view, msg, mask, marker);
    }

    public static void showViewLoading(BaseView view, String msg, int mask, Object marker) {
        showLoading(view, msg, mask, marker);
    }

    public static void showStatusDefault(BaseView view, String msg, int mask, Object marker) {
        showLoading(view, msg, mask, marker);
    }

    /** Hides the screen's loading hint. */
    public static void cancelLoading(BaseView view, String msg, int mask, Object marker) {
        view.hideLoading();
    }

    // ---- sizes and resources ----

    public static int dpToPx(View view, float dp) {
        return dpToPx(view.getContext(), dp);
    }

    /** dp in whole pixels of the context's display. */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(View view, float dp) {
        return dpToPx(view.getContext(), dp);
    }

    public static int dip(View view, float dp) {
        return dpToPx(view.getContext(), dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getString(View view, int resId, Object[] formatArgs) {
        return view.getContext().getString(resId, formatArgs);
    }

    public static Context getAppContext() {
        return ResourceUtils.appContext;
    }

    // ---- network ----

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Type of the active network (ConnectivityManager.TYPE_MOBILE 0, TYPE_WIFI 1), -1 with none. */
    public static int getNetworkType() {
        NetworkInfo info = activeNetwork();
        return info == null ? -1 : info.getType();
    }

    /** The network mode the upgrade check asks for: the active network's type (1 = Wi-Fi). */
    public static int getMode() {
        return getNetworkType();
    }

    /** True while a network is connected. */
    public static boolean isEnabled() {
        return isNetworkConnected();
    }

    // ---- installed games ----

    public static boolean isAppInstalled(String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the installed app's launcher activity; false when it has none. */
    public static boolean launchApp(String packageName) {
        Context context = getAppContext();
        Intent intent = packageName == null ? null
                : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean launchGameBundle(String packageName) {
        return launchApp(packageName);
    }

    public static boolean openGame(String packageName) {
        return launchApp(packageName);
    }

    /**
     * A download record for the file at url (an app upgrade): the file name is the last path
     * segment of the url, the directory the download engine's default. mask is the Kotlin
     * default-argument mask (bit 4: overwrite left out, so false).
     */
    public static DownloadInfo createDownloadInfo(Object tag, String url, boolean overwrite, int mask) {
        String fileName = Uri.parse(url).getLastPathSegment();
        return new DownloadInfo(0, url, fileName, null, null, (mask & 4) == 0 && overwrite, false, null,
                null, null, null, null, null, null);
    }

    /**
     * Every status of the download from the manager (rxdownload3's create). mask is the Kotlin
     * default-argument mask (bit 2: autoStart left out, so false: only observed, not started).
     */
    public static Flowable<DownloadStatus> createDownload(DownloadManager manager, DownloadInfo downloadInfo,
                                                          boolean autoStart, int mask, Object marker) {
        return manager.observeDownload(downloadInfo, (mask & 2) == 0 && autoStart);
    }

    // ---- plain http ----

    /** Body and status code of a {@link #request} reply. */
    public static final class HttpResult {
        public final String content;
        public final int status;

        public HttpResult(String content, int status) {
            this.content = content;
            this.status = status;
        }
    }

    /**
     * A blocking HTTP request (call it off the main thread). The bundle's entries are the
     * parameters: in the query for GET, form-encoded in the body for POST.
     */
    public static HttpResult request(Context context, String url, String method, android.os.Bundle params)
            throws IOException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value == null) {
                    continue;
                }
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(java.net.URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(java.net.URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        }
        boolean post = "POST".equalsIgnoreCase(method);
        String target = !post && query.length() > 0 ? url + (url.indexOf('?') < 0 ? "?" : "&") + query : url;
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(target).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(post ? "POST" : "GET");
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(query.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            java.io.InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        body.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            }
            return new HttpResult(new String(body.toByteArray(), StandardCharsets.UTF_8), status);
        } finally {
            connection.disconnect();
        }
    }

    // ---- sharing ----

    /** Shares the app (title, text, link) through the system's share sheet. */
    public static ShareDialog createShareDialog(String title, String text, String url) {
        return new ShareDialog(title, text, url);
    }

    /** Shares a game page (the game's name, a slogan and the game's H5 link). */
    public static ShareDialog createTipDialog(String title, String text, String url) {
        return new ShareDialog(title, text, url);
    }

    /** A share of a title, a text and a link; show opens the system's chooser. */
    public static final class ShareDialog {
        public final String title;
        public final String text;
        public final String url;

        public ShareDialog(String title, String text, String url) {
            this.title = title;
            this.text = text;
            this.url = url;
        }

        public void show(android.app.Activity activity) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
            activity.startActivity(Intent.createChooser(send, title));
        }
    }

    // ---- game rows ----

    /**
     * holder.bindGameInfo with Kotlin's default arguments: mask bit 2 leaves downloadInfo out
     * (null), bit 4 leaves flag out (false).
     */
    public static void bindGameDownloadInfo$default(ProgressHolder holder, GameInfo gameInfo, DownloadInfo downloadInfo,
                                                    boolean flag, int mask, Object marker) {
        holder.bindGameInfo(gameInfo, (mask & 2) != 0 ? null : downloadInfo, (mask & 4) == 0 && flag);
    }

    public static void bindGameDownload(ProgressHolder holder, GameInfo gameInfo, DownloadInfo downloadInfo,
                                        boolean flag, int mask, Object marker) {
        bindGameDownloadInfo$default(holder, gameInfo, downloadInfo, flag, mask, marker);
    }

    public static void bindDownloadState(ProgressHolder holder, GameInfo gameInfo, DownloadInfo downloadInfo,
                                         boolean flag, int mask, Object marker) {
        bindGameDownloadInfo$default(holder, gameInfo, downloadInfo, flag, mask, marker);
    }

    public static void bindGameCardDefault(ProgressHolder holder, GameInfo gameInfo, DownloadInfo downloadInfo,
                                           boolean flag, int mask, Object marker) {
        bindGameDownloadInfo$default(holder, gameInfo, downloadInfo, flag, mask, marker);
    }

    public static void bindGameInfoWithDefaults(ProgressHolder holder, GameInfo gameInfo, DownloadInfo downloadInfo,
                                                boolean flag, int mask, Object marker) {
        bindGameDownloadInfo$default(holder, gameInfo, downloadInfo, flag, mask, marker);
    }

    public static void setGameInfoDefault(ProgressHolder holder, GameInfo gameInfo, DownloadInfo downloadInfo,
                                          boolean flag, int mask, Object marker) {
        bindGameDownloadInfo$default(holder, gameInfo, downloadInfo, flag, mask, marker);
    }

    // ---- checks ----

    public static <T> T checkNotNull(T value, Object errorMessage) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value, Object errorMessage) {
        return checkNotNull(value, errorMessage);
    }

    public static <T> T requireNotNull(T value, Object errorMessage) {
        return checkNotNull(value, errorMessage);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Compares two nullable values, null first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || kotlin.text.StringsKt.isBlank(text);
    }

    /** An optional minus, digits, and optionally a dot with more digits. */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    /** A password of 6 to 16 characters. */
    public static boolean isPassword(String text) {
        return text != null && text.length() >= 6 && text.length() <= 16;
    }

    /** The int value of a boxed number (join point arguments). */
    public static int toInt(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    public static float toFloat(Object value) {
        return value == null ? 0f : ((Number) value).floatValue();
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    /** A price in yuan without trailing zeros: 12.50 gives "12.5", 30.00 gives "30". */
    public static String formatPrice(float price) {
        return new BigDecimal(String.valueOf(price)).stripTrailingZeros().toPlainString();
    }

    // ---- JSON ----

    /** The app's shared Gson (GsonHolder). */
    public static Gson getGson() {
        return GsonHolder.getGson();
    }

    public static Gson gson() {
        return getGson();
    }

    public static Gson jsonParser() {
        return getGson();
    }

    public static Gson getJsonHelper() {
        return getGson();
    }

    /** Reads the next JSON value of the reader as a tree. */
    public static JsonElement parse(JsonReader reader) {
        return Streams.parse(reader);
    }

    // ---- bytes, files, channel ----

    public static byte[] getBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Base64 text (URL-safe alphabet accepted) to bytes. */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /** Hex text ("C803DFEA") to bytes. */
    public static byte[] decodeBytes(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Kotlin's Closeable.use ending: closes, adding a close failure to cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** Makes the file and its parent directories when they are missing. */
    public static File ensureFileExists(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * The channel written into the APK's ZIP comment (the V1 channel block), or null when the
     * archive has no comment.
     */
    public static String readChannel(File apk) throws IOException {
        RandomAccessFile file = new RandomAccessFile(apk, "r");
        try {
            long length = file.length();
            // The end-of-central-directory record is 22 bytes plus a comment of at most 65535.
            long start = Math.max(0L, length - 22L - 0xFFFFL);
            for (long pos = length - 22L; pos >= start; pos--) {
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                    file.seek(pos + 20L);
                    int commentLength = Short.reverseBytes(file.readShort()) & 0xFFFF;
                    if (commentLength == 0 || pos + 22L + commentLength != length) {
                        return null;
                    }
                    byte[] comment = new byte[commentLength];
                    file.readFully(comment);
                    return new String(comment, StandardCharsets.UTF_8);
                }
            }
            return null;
        } finally {
            file.close();
        }
    }

    /** The ABIs this device runs, preferred first (native library folders inside an APK). */
    public static String[] getValidClassifiers() {
        return Build.SUPPORTED_ABIS;
    }

    // ---- images ----

    /** Both sizes positive, or Integer.MIN_VALUE ("original size"). */
    public static boolean isValidDimensions(int width, int height) {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }

    /** A content:// uri of the media store. */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isMediaStoreVideoUri(Uri uri) {
        return isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }
}
