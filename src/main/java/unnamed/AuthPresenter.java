/*
 * Presenter for a ResultCallback2 view that rejects null constructor arguments and keeps only the
 * auth manager as state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AuthPresenter extends BasePresenter<ResultCallback2> implements AuthPresenterContract {
    public final AuthManager authManager;

    public AuthPresenter(RequestManager requestManager, AuthManager authManager) {
        super();
        // Each null check reports the parameter name through Kotlin's Intrinsics before any field
        // is set.
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        } else if (authManager == null) {
            Intrinsics.checkNotNullParameter(null, "authManager");
            throw null;
        } else {
            this.authManager = authManager;
        }
    }
}
