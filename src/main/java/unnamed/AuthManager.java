package unnamed;

import com.fenrelor.wzgame.client.model.AuthInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the signed-in user's AuthInfo. The info is kept in MMKV as JSON under storageKey, read back
 * when the manager is created, and every change is announced on the RxBus as a LoginStatusEvent
 * (state 1 logged in, 0 logged out).
 */
public final class AuthManager {
    public static final Companion Companion = new Companion(null);

    /** Shared instance, built on first use by NewStateFactory. */
    public static final Lazy<AuthManager> instance$delegate = LazyKt.lazy(NewStateFactory.INSTANCE);

    /** Reachable as AuthManager.loginState.getInstance() too. */
    public static final LoginState loginState = new LoginState(false, null);

    public final String storageKey = "key_auth_info";

    public AuthInfo authInfo;

    public AuthManager(DefaultConstructorMarker marker) {
        String json = MmkvStore.mmkv != null ? MmkvStore.mmkv.a(storageKey, "") : "";
        if (json != null && json.length() > 0) {
            try {
                authInfo = ViewUtils.getGson().fromJson(json, AuthInfo.class);
            } catch (Exception e) {
                Logger.logThrowable("AuthManager", e);
            }
        }
    }

    public final boolean isLoggedIn() {
        AuthInfo info = authInfo;
        return info != null && info.getAccessToken() != null && info.getAccessToken().length() > 0;
    }

    public final LoginState getLoginState() {
        return new LoginState(isLoggedIn(), authInfo);
    }

    /** First: logged in; second: the current info. */
    public final Pair<Boolean, AuthInfo> getAuthState() {
        return new Pair<>(isLoggedIn(), authInfo);
    }

    public final String getAccessToken() {
        return authInfo != null ? authInfo.getAccessToken() : null;
    }

    public final String getToken() {
        return getAccessToken();
    }

    /** The logged-in user's avatar address, or "" (callers such as MyGameFragment.onResult take it non-null). */
    public final String getAvatarUrl() {
        String url = authInfo != null ? authInfo.getAvatarURL() : null;
        return url != null ? url : "";
    }

    public final String getUserName() {
        return authInfo != null ? authInfo.getUserName() : null;
    }

    public final Integer getUserId() {
        return authInfo != null ? authInfo.getUserID() : null;
    }

    /** Replaces the stored info (after login or register), persists it and announces the change. */
    public final void saveAuthInfo(AuthInfo info) {
        authInfo = info;
        persist();
        notifyAuthInfoChanged();
    }

    /** Merges a partial reply (token refresh) into the current info; without one it is saved as is. */
    public final void updateAuthInfo(AuthInfo info) {
        if (authInfo == null) {
            saveAuthInfo(info);
            return;
        }
        authInfo.update(info);
        persist();
        notifyAuthInfoChanged();
    }

    /** Logs out: forgets the info, removes it from storage and announces the change. */
    public final void clearAuthInfo() {
        authInfo = null;
        MmkvStore.put(storageKey, "");
        notifyAuthInfoChanged();
    }

    public final void notifyAuthInfoChanged() {
        RxBus.Companion.getBus().post(new LoginStatusEvent(isLoggedIn() ? 1 : 0));
    }

    private void persist() {
        MmkvStore.put(storageKey, authInfo == null ? "" : ViewUtils.getGson().toJson(authInfo));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AuthManager getInstance() {
            return instance$delegate.getValue();
        }
    }

    /**
     * A snapshot of the login state: whether a user is logged in and with which info.
     * getInstance()/instance() take a fresh snapshot of the shared AuthManager.
     */
    public static final class LoginState {
        public final boolean loggedIn;
        public final AuthInfo authInfo;
        public final AuthInfo currentAuthInfo;

        public LoginState(boolean loggedIn, AuthInfo authInfo) {
            this.loggedIn = loggedIn;
            this.authInfo = authInfo;
            this.currentAuthInfo = authInfo;
        }

        public static LoginState getInstance() {
            return AuthManager.Companion.getInstance().getLoginState();
        }

        public static LoginState instance() {
            return getInstance();
        }

        public final LoginState snapshot() {
            return getInstance();
        }

        public final LoginState current() {
            return getInstance();
        }

        public final LoginState getLoginState() {
            return getInstance();
        }

        public final boolean isLoggedIn() {
            return loggedIn;
        }
    }
}
