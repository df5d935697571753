package unnamed;

/** Another name of the request object (see RequestManager); the one instance is an ApiService. */
public class HomeRequestManager extends RequestManagerImpl {
    protected HomeRequestManager(ApiService2 gameApi, AccountApi accountApi, PayApi payApi) {
        super(gameApi, accountApi, payApi);
    }
}
