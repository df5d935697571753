package unnamed;

public final class AuthRequestPresenter extends BasePresenter<ProfileView> implements UserPresenterContract {
    public final AuthManager authManager;
    public final RequestManager requestManager;

    public AuthRequestPresenter(
            AuthManager authManager,
            RequestManager requestManager) {

        // Both dependencies are required. A null one fails construction with a
        // NullPointerException, and its name is passed to Intrinsics.a first.
        if (authManager == null) {
            Intrinsics.a("authManager");
            throw null;
        }
        if (requestManager == null) {
            Intrinsics.a("requestManager");
            throw null;
        }
        this.authManager = authManager;
        this.requestManager = requestManager;
    }
}
