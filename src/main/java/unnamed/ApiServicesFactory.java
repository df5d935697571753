/*
 * Builds an ApiService from three providers, one each for ApiService2, AccountApi and PayApi. Each
 * call to get takes a fresh value from every provider and passes them to the constructor in that
 * order.
 */
package unnamed;

public final class ApiServicesFactory implements InstanceFactory {
    public final InstanceProvider<ApiService2> providerOne;
    public final InstanceProvider<AccountApi> providerTwo;
    public final InstanceProvider<PayApi> providerThree;

    public ApiServicesFactory(InstanceProvider<ApiService2> providerOne, InstanceProvider<AccountApi> providerTwo, InstanceProvider<PayApi> providerThree) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
    }

    @Override
    public ApiService get() {
        ApiService service;
        service = new ApiService(providerOne.get(),
                providerTwo.get(),
                providerThree.get());
        return service;
    }
}
