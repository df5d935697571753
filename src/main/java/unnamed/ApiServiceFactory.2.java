package unnamed;

public final class ApiServiceFactory implements InstanceFactory {
    public final Supplier2<ApiService2> providerOne;
    public final Supplier2<AccountApi> providerTwo;
    public final Supplier2<PayApi> providerThree;

    public ApiServiceFactory(Supplier2<ApiService2> providerOne, Supplier2<AccountApi> providerTwo, Supplier2<PayApi> providerThree) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
    }

    /**
     * Builds a new ApiService on every call, taking one instance from each provider. Callers that
     * need a single shared service must keep it.
     */
    @Override
    public ApiService get() {
        ApiService service;
        service = new ApiService(providerOne.get(),
                providerTwo.get(),
                providerThree.get());
        return service;
    }
}
