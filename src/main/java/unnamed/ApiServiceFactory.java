/*
 * Builds the app's network clients. Three create methods ask a RetrofitServiceFactory for the
 * AccountApi, ApiService2 and PayApi interfaces. Three others build such a factory from a
 * ServiceConfig whose base address depends on AppEnvironment.isDebugServiceEnabled(), and add a
 * SignInterceptor to it. The JSON variant also adds a FormBodyJsonInterceptor. A null argument
 * makes Intrinsics.checkNotNullParameter throw a NullPointerException before anything is built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Retrofit service构造
 */
public final class ApiServiceFactory {

    /**
     * Passes the interface class to createService and returns the result. The other two service
     * methods follow the same pattern. A null factory fails with retrofitCreator named in the
     * exception message.
     */
    public final AccountApi createFirstService(RetrofitServiceFactory retrofitServiceFactory) {
        if (retrofitServiceFactory != null) {
            return retrofitServiceFactory.createService(AccountApi.class);
        }
        Intrinsics.checkNotNullParameter(null, "retrofitCreator");
        throw null;
    }

    public final ApiService2 createSecondService(RetrofitServiceFactory retrofitServiceFactory) {
        if (retrofitServiceFactory != null) {
            return retrofitServiceFactory.createService(ApiService2.class);
        }
        Intrinsics.checkNotNullParameter(null, "retrofitCreator");
        throw null;
    }

    public final PayApi createThirdService(RetrofitServiceFactory retrofitServiceFactory) {
        if (retrofitServiceFactory != null) {
            return retrofitServiceFactory.createService(PayApi.class);
        }
        Intrinsics.checkNotNullParameter(null, "retrofitCreator");
        throw null;
    }

    /**
     * In debug mode the test host is chosen, otherwise the main host. The SignInterceptor is added
     * to the config before build(). On a null argument the message names publicParamsInterceptor,
     * not signInterceptor.
     */
    public final RetrofitServiceFactory createRetrofit(SignInterceptor signInterceptor) {
        if (signInterceptor != null) {
            RetrofitServiceFactory.ServiceConfig serviceConfig = new RetrofitServiceFactory.ServiceConfig(AppEnvironment.isDebugServiceEnabled() ? "https://api-test.example" : "https://api.example");
            serviceConfig.addInterceptor(signInterceptor);
            return serviceConfig.build();
        }
        Intrinsics.checkNotNullParameter(null, "publicParamsInterceptor");
        throw null;
    }

    /**
     * Differs from createRetrofit only in the non-debug base, which is the backup host; in debug
     * mode both methods use the same test host.
     */
    public final RetrofitServiceFactory createBackupRetrofit(SignInterceptor signInterceptor) {
        if (signInterceptor != null) {
            RetrofitServiceFactory.ServiceConfig serviceConfig = new RetrofitServiceFactory.ServiceConfig(AppEnvironment.isDebugServiceEnabled() ? "https://api-test.example" : "https://api-backup.example");
            serviceConfig.addInterceptor(signInterceptor);
            return serviceConfig.build();
        }
        Intrinsics.checkNotNullParameter(null, "publicParamsInterceptor");
        throw null;
    }

    /**
     * Both interceptors are null-checked before any config is created. The debug base is a plain
     * HTTP address with a port, while the release base is HTTPS. The signing interceptor is
     * registered first, then the form-to-JSON one.
     */
    public final RetrofitServiceFactory createRetrofitWithJson(SignInterceptor signInterceptor, FormBodyJsonInterceptor formBodyJsonInterceptor) {
        if (signInterceptor == null) {
            Intrinsics.checkNotNullParameter(null, "publicParamsInterceptor");
            throw null;
        }
        if (formBodyJsonInterceptor == null) {
            Intrinsics.checkNotNullParameter(null, "jsonConvertInterceptor");
            throw null;
        }
        RetrofitServiceFactory.ServiceConfig serviceConfig = new RetrofitServiceFactory.ServiceConfig(AppEnvironment.isDebugServiceEnabled() ? "http://203.0.113.10:8006" : "https://gateway.example");
        serviceConfig.addInterceptor(signInterceptor);
        serviceConfig.addInterceptor(formBodyJsonInterceptor);
        return serviceConfig.build();
    }
}
