package unnamed;

import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.client.model.TabInfo;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the Game tab (GameFragment): keeps the label tabs loaded for the pager and answers
 * the login state for the title avatar. The fragment loads the tabs through model.requestManager
 * and subscribes the bus events itself.
 */
public final class GamePresenter extends BasePresenter<TabListView> {
    public final RequestManager requestManager;
    public final AuthManager userManager;
    /** Where the tab list comes from. */
    public final Model model;
    /** The login state as the title avatar shows it: enabled = logged in, text = avatar url. */
    public final Filter filter;
    /** The label tabs shown; set by the first page data or tab bar event that brings any. */
    public List<TabInfo> barList;

    public GamePresenter(RequestManager requestManager, AuthManager userManager) {
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (userManager == null) {
            Intrinsics.checkNotNullParameter(null, "userManager");
            throw null;
        }
        this.requestManager = requestManager;
        this.userManager = userManager;
        this.model = new Model((ApiService) requestManager);
        this.filter = new Filter(userManager);
    }

    public static final class Model {
        public final ApiService requestManager;

        public Model(ApiService requestManager) {
            this.requestManager = requestManager;
        }
    }

    public static final class Filter {
        public final AuthManager authManager;

        public Filter(AuthManager authManager) {
            this.authManager = authManager;
        }

        public boolean isFilterEnabled() {
            return authManager.isLoggedIn();
        }

        public String getFilterText() {
            AuthInfo authInfo = authManager.authInfo;
            return authInfo != null ? authInfo.getAvatarURL() : null;
        }
    }
}
