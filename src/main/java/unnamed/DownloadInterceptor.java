package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each download request and the reply's status.
 */
public final class DownloadInterceptor implements Interceptor {
    public static final String TAG = "Download";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.d(TAG, "download %s %s", request.method(), request.url());
        Response response = chain.proceed(request);
        Logger.d(TAG, "download %s -> %d", request.url(), response.code());
        return response;
    }
}
