package unnamed;

/** Another name of the request object (see RequestManager); the one instance is an ApiService. */
public class GameRequestManager extends HomeRequestManager {
    protected GameRequestManager(ApiService2 gameApi, AccountApi accountApi, PayApi payApi) {
        super(gameApi, accountApi, payApi);
    }
}
