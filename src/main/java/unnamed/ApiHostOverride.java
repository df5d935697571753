package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The setting that points the API clients at another server: the system property app.api.host
 * ("host:port" or a URL such as "http://127.0.0.1:8080"). When it is set, every request of the
 * API clients (main, backup, test and gateway hosts, and the absolute analytics URLs) goes to that
 * scheme, host and port, keeping its path and query. Unset, requests go where the code says.
 */
public final class ApiHostOverride implements Interceptor {
    public static final String PROPERTY = "app.api.host";

    private final HttpUrl target;

    private ApiHostOverride(HttpUrl target) {
        this.target = target;
    }

    /** The rewriting interceptor, or null when app.api.host is unset or blank. */
    public static Interceptor fromSystemProperty() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        value = value.trim();
        HttpUrl target = HttpUrl.parse(value.contains("://") ? value : "http://" + value);
        if (target == null) {
            throw new IllegalArgumentException(PROPERTY + " is no host or URL: " + value);
        }
        return new ApiHostOverride(target);
    }

    @Override
    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
