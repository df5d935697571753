/*
 * Fills the presenter and helper fields of three activities from services taken out of the
 * application component held in component. Each inject method fetches its dependencies through a
 * cast to AppComponent2 and passes each one to checkNotNull with the component-method message
 * before use. It then builds a new presenter from them, so every injection gives the activity its
 * own presenter object. The component has to be set on the Builder before the injector is
 * constructed.
 */
package unnamed;

import com.fenrelor.wzgame.client.game.detail.GameDetailActivity;
import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.home.HomeActivity;
import com.fenrelor.wzgame.client.mine.LoginActivity;

public final class AppInjector implements ActivityComponent {
    public AppComponent component;

    public AppInjector(Builder builder, ModuleHolder holder) {
        CachingProvider.wrap(new ActivityProvider(builder.activityModule));
        // The component is read from the builder only here, so a later change to
        // builder.appComponent does not reach this injector.
        this.component = builder.appComponent;
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
        Object joinPoint = HomePresenter2.joinPoint;
        // Every getter result goes through checkNotNull right after the call, so a missing service
        // stops injection before any presenter is built.
        AuthManager authManager = ((AppComponent2) component).getAuthManager();
        ViewUtils.checkNotNull(authManager, "Cannot return null from a non-@Nullable component method");
        RequestManager requestManager = ((AppComponent2) component).getRequestManager();
        ViewUtils.checkNotNull(requestManager, "Cannot return null from a non-@Nullable component method");
        DownloadManager downloadManager = ((AppComponent2) component).getDownloadManager();
        ViewUtils.checkNotNull(downloadManager, "Cannot return null from a non-@Nullable component method");
        homeActivity.presenter = new HomePresenter2(authManager, requestManager, downloadManager);
        CustomerServiceHelper customerServiceHelper = ((AppComponent2) component).getStoreInstance();
        ViewUtils.checkNotNull(customerServiceHelper, "Cannot return null from a non-@Nullable component method");
        // The home activity gets this helper in addition to its presenter; both come from the same
        // component.
        homeActivity.customerServiceHelper = customerServiceHelper;
    }


    @Override
    public void injectGameDetailActivity(GameDetailActivity gameDetailActivity){
        RequestManager requestManager = ((AppComponent2) component).getRequestManager();
        ViewUtils.checkNotNull(requestManager,"Cannot return null from a non-@Nullable component method");
        GameDownloadHelper downloadHelper = ((AppComponent2) component).getDownloadHelper();
        ViewUtils.checkNotNull(downloadHelper,"Cannot return null from a non-@Nullable component method");
        // The detail screen's presenter takes no auth manager, only the request manager and the
        // download helper.
        gameDetailActivity.presenter = new GameDownloadPresenter(requestManager,downloadHelper);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        RequestManager requestManager = ((AppComponent2) component).getRequestManager();
        ViewUtils.checkNotNull(requestManager,"Cannot return null from a non-@Nullable component method");
        AuthManager authManager = ((AppComponent2) component).getAuthManager();
        ViewUtils.checkNotNull(authManager,"Cannot return null from a non-@Nullable component method");
        loginActivity.presenter =new LoginAccountPresenter(requestManager,authManager);
    }

    /**
     * The constructor argument is not stored, so both fields must be assigned directly before the
     * builder is passed to AppInjector.
     */
    public static final class Builder {
        public AppComponent appComponent;
        public ActivityHolder activityModule;

        public Builder(ModuleHolder uri) {
        }
    }
}
