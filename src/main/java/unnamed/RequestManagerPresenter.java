/*
 * Presenter for an appeal detail view that only keeps a RequestManager; constructing it with null
 * throws a NullPointerException naming the parameter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RequestManagerPresenter extends BasePresenter<AppealDetailView> implements
        ModelBinder {
    public final RequestManager requestManager;

    public RequestManagerPresenter(RequestManager requestManager) {
        if (requestManager != null) {
            this.requestManager = requestManager;
        } else {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
    }
}
