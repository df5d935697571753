/*
 * Builds Retrofit service proxies for one base URL; ServiceConfig collects the URL, headers and
 * interceptors and is the only way to create the factory. Each createService call assembles a
 * fresh OkHttp client with the configured interceptors and TLS backed by the platform trust store.
 * The client also gets a disk response cache shared across the process and ten-second timeouts
 * before the service interface is created.
 */
package unnamed

import android.text.TextUtils
import com.fenrelor.core.base.BaseApplication
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitServiceFactory private constructor(val config: ServiceConfig) {
    val retrofitBuilder = Retrofit.Builder()

    fun <T> createService(serviceClass: Class<T>): T {
        val builder = retrofitBuilder
                .baseUrl(config.baseUrl!!)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
        val HTTP_OK_BUILDER = OkHttpClient.Builder()
        // The override interceptor is added only when the system properties supply one. Because it
        // is added first, it runs before the configured interceptors.
        ApiHostOverride.fromSystemProperty()?.let { HTTP_OK_BUILDER.addInterceptor(it) }
        if (config.interceptors != null) {
            for (interceptor in config.interceptors!!) {
                HTTP_OK_BUILDER.addInterceptor(interceptor!!)
            }
        }
        val inner1 = config.headers
        // All headers go into one interceptor added after the custom ones. A null or empty map
        // adds nothing.
        if (inner1 != null && !inner1.isEmpty()) {
            HTTP_OK_BUILDER.addInterceptor(HeaderInterceptor(inner1))
        }

        /** https认证 start  */
        var sSLSocketFactory: SSLSocketFactory? = null
        try {
            val trustManager: X509TrustManager = PlatformTrustManager()
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager?>(trustManager), SecureRandom())
            // If the TLS context cannot be set up, the error is printed and the JVM's default
            // socket factory is used, so building the client continues.
            sSLSocketFactory = sslContext.getSocketFactory()
        } catch (e: Exception) {
            e.printStackTrace()
            sSLSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
        }
        HTTP_OK_BUILDER.sslSocketFactory(sSLSocketFactory!!, PlatformTrustManager())
        /** https认证 end  */

        /**缓存 */
        val cacheDirectory = File(BaseApplication.getAppContext().getCacheDir(), "responses")
        // 1024 * 1024 * 10 = 10,485,760 bytes (10 MiB) of disk space for cached responses.
        val BUFFER_SIZE = 1024 * 1024 * 10
        // The lock makes the first caller create the Cache and every later caller reuse it, so no
        // two clients open separate caches on the same responses directory.
        val responseCache = synchronized(RetrofitServiceFactory::class.java) {
            sharedResponseCache ?: Cache(cacheDirectory, BUFFER_SIZE.toLong()).also { sharedResponseCache = it }
        }
        // One cache interceptor instance is registered as both an application and a network
        // interceptor, so it sees each call before the cache and each response coming from the
        // network.
        val interceptor = CommonCacheInterceptor.INSTANCE
        //添加cache到okhttp中
        HTTP_OK_BUILDER.cache(responseCache)
        //添加OkHttp缓存的拦截器
        HTTP_OK_BUILDER.interceptors().add(interceptor)
        //添加OkHttp的网络拦截器
        HTTP_OK_BUILDER.networkInterceptors().add(interceptor)
        /**缓存 */
        HTTP_OK_BUILDER.connectTimeout(10L, TimeUnit.SECONDS)
        HTTP_OK_BUILDER.readTimeout(10L, TimeUnit.SECONDS)
        val okHttpClient = HTTP_OK_BUILDER.build()
        builder.client(okHttpClient)
        return builder.build()
                .create(serviceClass)
    }


    companion object {
        // One response cache per process, shared by every client built here.
        private var sharedResponseCache: Cache? = null
    }

    class ServiceConfig {
        /**
         * Required: build() throws IllegalArgumentException when the value is empty.
         */
        val baseUrl: String
        var headers: HashMap<String, String>? = null
        var interceptors: MutableList<Interceptor>? = null

        constructor(baseUrl: String) {
            this.baseUrl = baseUrl
        }

        /**
         * The list is created on the first add, and interceptors are added to the client in this
         * order.
         */
        fun addInterceptor(interceptor: Interceptor) {
            if (interceptors == null) {
                interceptors = ArrayList<Interceptor>()
            }
            interceptors?.add(interceptor)
        }

        fun build(): RetrofitServiceFactory {
            if (TextUtils.isEmpty(baseUrl)) {
                throw IllegalArgumentException("baseUrl must not be null!!")
            }
            return RetrofitServiceFactory(this)
        }
    }

    /**
     * Wraps the first X509TrustManager from the default-algorithm TrustManagerFactory. The
     * overrides forward their arguments unchanged, so a rejected chain throws CertificateException
     * to OkHttp.
     */
    class PlatformTrustManager : X509TrustManager {
        // Certificate checks are left to the system's default trust store
        private val systemTrustManager: X509TrustManager =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).let { factory ->
                    factory.init(null as KeyStore?)
                    // first() throws NoSuchElementException if the factory offers no X509 manager.
                    factory.trustManagers.filterIsInstance<X509TrustManager>().first()
                }

        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate?>?, authType: String?) {
            systemTrustManager.checkClientTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate?>?, authType: String?) {
            systemTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate?> {
            return systemTrustManager.acceptedIssuers
        }
    }
}
