/*
 * Presenter for a GInformationView that only stores the request manager it is given. A null
 * argument makes Kotlin's parameter check throw NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RequestManagerPresenter2 extends BasePresenter<GInformationView> implements ModelBinder {
    public final RequestManager requestManager;

    public RequestManagerPresenter2(RequestManager requestManager) {
        if (requestManager != null) {
            this.requestManager = requestManager;
        } else {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
    }
}
