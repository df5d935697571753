/*
 * Dependency graph for the app. The Builder fills in any missing module with a default and then
 * passes itself to the constructor. The constructor reads the builder's appModule and dataModule
 * and wires their factories into a chain of providers. Most providers are wrapped by
 * CachingProvider.wrap; the two plain factories, cacheFactory and apiServicesFactory, are passed
 * on as inputs to other factories. The getters return what the matching provider's get gives.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;

public final class AppComponent2 implements AppComponent {
  public Provider2<AuthManager> authManagerProvider;

  public Provider2<DownloadManager> downloadManagerProvider;

  public Provider2<CustomerServiceHelper> customerServiceHelperProvider;

  public Provider2<RequestManager> requestManagerProvider;

  public AuthClientFactory cacheFactory;

  public Provider2<RetrofitServiceFactory> cacheProvider;

  public Provider2<RetrofitServiceFactory> fileProvider;

  public Provider2<RetrofitServiceFactory> taskProvider;

  public Provider2<ApiService2> apiServiceProvider;

  public Provider2<AccountApi> accountApiProvider;

  public Provider2<PayApi> payApiProvider;

  public ApiServicesFactory apiServicesFactory;

  public Provider2<GameDownloadHelper> helperProvider;

  public Provider2<NavigationHelper> navigationHelperProvider;

  public Provider2<RxBus> rxBusProvider;

  public Provider2<EventTracker> eventTrackerProvider;

  public Provider2<PreferenceStore> preferenceStoreProvider;

  /**
   * Assignment order follows dependencies: each factory takes providers assigned above it, so
   * moving a line below one of its consumers would pass a null provider into that consumer.
   */
  public AppComponent2(Builder builder, AppComponentAccessor marker) {
    this.downloadManagerProvider =
        CachingProvider.wrap(new ProvidesNonNullFactory(builder.appModule));
    this.authManagerProvider =
        CachingProvider.wrap(new ProvidesModule_AuthManagerFactory(builder.appModule));
    // This is a plain factory over authManagerProvider, shared by the task, file and cache service
    // factories below.
    this.cacheFactory = new AuthClientFactory(authManagerProvider);
    // Three paths run from here: taskProvider feeds apiServiceProvider, fileProvider feeds
    // accountApiProvider, and cacheProvider feeds payApiProvider.
    this.taskProvider =
        CachingProvider.wrap(new ApiServiceFactory_TaskFactory(builder.dataModule, cacheFactory));
    this.apiServiceProvider =
        CachingProvider.wrap(new ApiServiceFactory_ApiServiceFactory(builder.dataModule, taskProvider));
    this.fileProvider =
        CachingProvider.wrap(new ApiServiceFactory_FileFactory(builder.dataModule, cacheFactory));
    this.accountApiProvider =
        CachingProvider.wrap(new ApiServiceFactory_AccountApiFactory(builder.dataModule, fileProvider));
    // Unlike the task and file factories, this one also takes CacheConfigFactory.INSTANCE.
    this.cacheProvider =
        CachingProvider.wrap(
            new ApiServiceFactory_CacheFactory(
                builder.dataModule, cacheFactory, CacheConfigFactory.INSTANCE));
    this.payApiProvider =
        CachingProvider.wrap(new ApiServiceFactory_PayApiFactory(builder.dataModule, cacheProvider));
    // This joins the three API providers, and it is shared by the request manager, customer
    // service helper and event tracker factories.
    this.apiServicesFactory =
        new ApiServicesFactory(apiServiceProvider, accountApiProvider, payApiProvider);
    this.requestManagerProvider =
        CachingProvider.wrap(
            new ProvidesModule_RequestManagerFactory(builder.appModule, apiServicesFactory));
    // The download helper depends on both the request manager chain and the download manager
    // provider.
    this.helperProvider =
        CachingProvider.wrap(
            new GameDownloadHelperProvider(
                builder.appModule, requestManagerProvider, downloadManagerProvider));
    this.navigationHelperProvider =
        CachingProvider.wrap(new ProvidesModule_NavigationHelperFactory(builder.appModule));
    this.rxBusProvider = CachingProvider.wrap(new ProvidesModule_RxBusFactory(builder.appModule));
    this.customerServiceHelperProvider =
        CachingProvider.wrap(new ProvidesModule_StoreFactory(builder.appModule, apiServicesFactory));
    this.eventTrackerProvider =
        CachingProvider.wrap(
            new ProvidesModule_EventTrackerFactory(builder.appModule, apiServicesFactory));
    this.preferenceStoreProvider =
        CachingProvider.wrap(new ProvidesModule_PreferenceStoreFactory(builder.appModule));
  }

  /**
   * The Builder constructor ignores the null marker.
   */
  public static Builder newBuilder() {
    return new Builder(null);
  }

  @Override
  public AuthManager getAuthManager() {
    return authManagerProvider.get();
  }

  @Override
  public CustomerServiceHelper getStoreInstance() {
    return customerServiceHelperProvider.get();
  }

  @Override
  public DownloadManager getDownloadManager() {
    return downloadManagerProvider.get();
  }

  @Override
  public GameDownloadHelper getDownloadHelper() {
    return helperProvider.get();
  }

  @Override
  public RequestManager getRequestManager() {
    return requestManagerProvider.get();
  }

  public static final class Builder {
    public ProvidesModule appModule;

    public ApiServiceFactory dataModule;

    public Builder(AppComponentAccessor marker) {
    }

    /**
     * Any module still null is replaced by a default instance, so build works even when no setter
     * was called.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new ProvidesModule();
      }
      if (dataModule == null) {
        this.dataModule = new ApiServiceFactory();
      }
      return new AppComponent2(this, null);
    }

    /**
     * A null module is rejected with NullPointerException. dataModule has no setter, so it is
     * either assigned through its public field or defaulted in build.
     */
    public Builder setAppModule(ProvidesModule appModule) {
      if (appModule == null) {
        throw new NullPointerException();
      }
      this.appModule = appModule;
      return this;
    }
  }
}
