/*
 * Builds one shared Retrofit on first use, with a 15-second connect timeout, a 120-second read
 * timeout and an RxJava 2 call adapter.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The Retrofit the download engine makes its calls with (each call names its full URL).
 */
public final class RetrofitClient {
    private static Retrofit retrofit;

    private RetrofitClient() {
    }

    /**
     * Synchronized, so threads calling get at the same time build only one instance.
     */
    public static synchronized Retrofit get() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();
            // Retrofit's builder requires a base URL; the RetrofitApi calls pass a full URL with
            // @Url, which replaces it.
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
