package unnamed;

/** Provides the FormBodyJsonInterceptor of the gateway client (createRetrofitWithJson). */
public enum CacheConfigFactory implements InstanceProvider<FormBodyJsonInterceptor> {
    INSTANCE;

    @Override
    public FormBodyJsonInterceptor get() {
        return new FormBodyJsonInterceptor();
    }
}
