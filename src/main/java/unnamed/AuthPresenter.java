package unnamed;

public final class AuthPresenter extends BasePresenter<ResultCallback2> implements AuthPresenterContract {
    public final AuthManager authManager;

    public AuthPresenter(RequestManager requestManager, AuthManager authManager) {
        super();
        // Both arguments must be non-null, but only authManager is stored; requestManager is
        // checked and then not kept.
        if (requestManager == null) {
            Intrinsics.a("requestManager");
            throw null;
        } else if (authManager == null) {
            Intrinsics.a("authManager");
            throw null;
        } else {
            this.authManager = authManager;
        }
    }
}
