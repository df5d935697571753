package unnamed;

/** Another name of the request object (see RequestManager); the one instance is an ApiService. */
public class GameRequestManagerImpl extends GameRequestManager {
    protected GameRequestManagerImpl(ApiService2 gameApi, AccountApi accountApi, PayApi payApi) {
        super(gameApi, accountApi, payApi);
    }
}
