/*
 * An OkHttp interceptor that copies the outgoing request into a builder, sets each map entry as a
 * header and passes the rebuilt request on down the chain.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the configured headers to every request, replacing any of the same name. */
public final class HeaderInterceptor implements Interceptor {
    public final Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // For example, with {"X-A": "1"}, a request carrying X-A: 0 goes out with only X-A: 1.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
