package unnamed;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The response cache policy of the API clients, registered both as application and as network
 * interceptor. Without a network a GET is answered from the cache (however old); a network reply
 * that sets no Cache-Control is stored as "public, max-age=0", so it can serve later offline
 * reads but never replaces a fresh one while online.
 */
public final class CommonCacheInterceptor implements Interceptor {
    public static final CommonCacheInterceptor INSTANCE = new CommonCacheInterceptor();

    private CommonCacheInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if ("GET".equals(request.method()) && !ViewUtils.isNetworkConnected()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        if ((chain.connection() != null || response.networkResponse() != null)
                && response.header("Cache-Control") == null) {
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=0")
                    .build();
        }
        return response;
    }
}
