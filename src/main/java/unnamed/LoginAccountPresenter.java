/*
 * Backs an account login screen: it keeps the request and auth managers, reads and writes the last
 * account name in MMKV under last_lg_acc, and on detach posts a login status event when the user
 * is still not logged in.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class LoginAccountPresenter extends BasePresenter<LoginView> implements LoginAccountContract {

    public final RequestManager requestManager;
    public final AuthManager authManager;


    public LoginAccountPresenter(RequestManager requestManager, AuthManager authManager) {
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (authManager == null) {
            Intrinsics.checkNotNullParameter(null, "authManager");
            throw null;
        }
        this.requestManager = requestManager;
        this.authManager = authManager;
    }

    @Override
    public void detachView() {
        this.view = null;
        // clear disposes current subscriptions but leaves the container usable, so the presenter
        // can attach again later.
        if (!this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.clear();
        }
        if (!this.authManager.isLoggedIn()) {
            // Event code 3 is posted only when detaching while still logged out.
            RxBus.busProvider.getBus().post(new LoginStatusEvent(3));
        }
    }

    public String getLastAccount() {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            // Returns the given default when no account was ever saved.
            return mmkv.decodeString("last_lg_acc", "");
        }
        // Reaching here means MmkvStore.mmkv was never set, which throws an
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("mmkv");
        throw null;
    }

    public void saveLastAccount(String str) {
        if (str != null) {
            MmkvStore.put("last_lg_acc", str);
        } else {
            Intrinsics.checkNotNullParameter(null, "account");
            throw null;
        }
    }
}
