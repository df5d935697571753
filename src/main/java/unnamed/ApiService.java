package unnamed;

/**
 * The request object the app shares (see RequestManager), built by ApiServicesFactory from the
 * game, account and pay APIs.
 */
public final class ApiService extends Repository {
    public ApiService(ApiService2 gameApi, AccountApi accountApi, PayApi payApi) {
        super(gameApi, accountApi, payApi);
    }
}
