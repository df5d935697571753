/*
 * Builds presenters for the app's fragments and dialogs from shared services held by an app
 * component. A Builder collects a fragment module and the component and refuses to build until
 * both are set. It then hands itself to the private constructor, which keeps only the component.
 * Each inject method asks the component for the services its presenter needs (mostly the request
 * manager, often with the auth manager or download helper) and null-checks each. It then stores a
 * new presenter, and sometimes a customer service helper, in public fields of the fragment passed
 * in. Two getters build presenters the same way but return them to the caller instead.
 */
package unnamed;

import com.fenrelor.wzgame.client.game.AppealDetailFragment;
import com.fenrelor.wzgame.client.game.AppealRequestFragment;
import com.fenrelor.wzgame.client.game.GameChargeConfirmFragment;
import com.fenrelor.wzgame.client.game.GameChargeFragment;
import com.fenrelor.wzgame.client.game.GameChargeOrderSuccessFragment;
import com.fenrelor.wzgame.client.game.GameFeatureFragment;
import com.fenrelor.wzgame.client.game.GameFragment;
import com.fenrelor.wzgame.client.game.GameMainRecommFragment;
import com.fenrelor.wzgame.client.game.GameMoreListFragment;
import com.fenrelor.wzgame.client.game.GameSearchFragment;
import com.fenrelor.wzgame.client.game.NewGameListFragment;
import com.fenrelor.wzgame.client.game.OrderRecordOfficialFragment;
import com.fenrelor.wzgame.client.game.OrderRecordOthersFragment;
import com.fenrelor.wzgame.client.game.PlayedGamePlatformSelectFragment;
import com.fenrelor.wzgame.client.game.SearchGamePlatformSelectFragment;
import com.fenrelor.wzgame.client.game.detail.GDetailInnerFragment;
import com.fenrelor.wzgame.client.game.detail.GInformationFragment;
import com.fenrelor.wzgame.client.game.detail.GPkgFragment;
import com.fenrelor.wzgame.client.game.detail.GamePkgDetailFragment;
import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.mine.FeedbackFragment;
import com.fenrelor.wzgame.client.mine.GameDownloadingFragment;
import com.fenrelor.wzgame.client.mine.GameInstalledFragment;
import com.fenrelor.wzgame.client.mine.MinePkgFragment;
import com.fenrelor.wzgame.client.mine.MyGameFragment;
import com.fenrelor.wzgame.client.mine.ProfileFragment;
import com.fenrelor.wzgame.client.mine.RefuseLoginFragment;
import com.fenrelor.wzgame.client.mine.RegisterFragment;
import com.fenrelor.wzgame.client.mine.ResetPasswordFragment;
import com.fenrelor.wzgame.client.mine.SettingFragment;
import com.fenrelor.wzgame.widget.dialog.AppUpgradeDialog;
import com.fenrelor.wzgame.widget.dialog.GameChargeSelectDialogFragment;
import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Creates each fragment's presenter on demand from the app component. Every inject call builds a
 * fresh presenter and overwrites the fragment's field, so injecting the same fragment twice
 * replaces the earlier presenter. Every method casts the component to AppComponent2, so any
 * other AppComponent implementation fails with ClassCastException at the first inject.
 */
public final class FragmentInjector implements FragmentComponent {
  /**
   * Read afresh by every inject and getter call rather than cached per service, so reassigning
   * this public field redirects all later lookups. The constructor sets it from the builder's
   * appComponent, which build has already checked is non-null.
   */
  public AppComponent component;

  /**
   * Instances come only from Builder.build, which has already rejected a null module or component.
   * The builder's references are copied here, so setting builder fields afterwards does not change
   * this injector.
   */
  private FragmentInjector(Builder builder) {
    FragmentModule module = builder.fragmentModule;
    // the provider built for the module is not kept
    CachingProvider.wrap(new FragmentModuleProviderFactory(module));
    this.component = builder.appComponent;
  }

  @Override
  public void injectGameFragment(GameFragment gameFragment) {
    // Every lookup repeats the cast and the getter call, so the component is asked again on each
    // injection rather than once.
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    // If a getter returns null, requireNonNull throws NullPointerException with this message.
    // Because that happens before the assignment, the fragment keeps whatever presenter it held
    // before.
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    gameFragment.presenter = new GamePresenter(repository, userManager);
  }

  /**
   * Unlike the inject methods, this touches no fragment. It returns a new presenter built from the
   * request manager and download helper, so each call yields a separate instance.
   */
  public final NewGameServerPresenter getGameLabelListPresenter() {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    return new NewGameServerPresenter(repository, helper);
  }

  /**
   * Same lookups and checks as getGameLabelListPresenter, returning a GameLabelPresenter instead;
   * nothing is stored on this injector between calls.
   */
  public final GameLabelPresenter getGameLabelPresenter() {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    return new GameLabelPresenter(repository, helper);
  }

  /**
   * The request manager is fetched before the auth manager. So when both are null, the error comes
   * from the first check and the auth manager getter is never called.
   */
  @Override
  public void injectRegisterFragment(RegisterFragment registerFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    registerFragment.presenter = new RegisterPresenter(repository, userManager);
  }

  /**
   * Only the request manager is fetched here, so a null auth manager or download helper in the
   * component does not affect this screen.
   */
  @Override
  public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    resetPasswordFragment.presenter = new ResetPasswordPresenter(repository);
  }

  /**
   * Three services, fetched in the order the presenter takes them: request manager, auth manager,
   * preference store.
   */
  @Override
  public void injectSettingFragment(SettingFragment settingFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    // The preference store comes from reading the component's preferenceStoreProvider field and
    // calling get, not from a getter method. If that field is null, this line throws
    // NullPointerException before the check below runs.
    PreferenceStore preferenceStore = ((AppComponent2) component).preferenceStoreProvider.get();
    Objects.requireNonNull(preferenceStore, "Cannot return null from a non-@Nullable component method");
    settingFragment.presenter = new SettingPresenter(repository, userManager, preferenceStore);
  }

  /**
   * The download screen gets both the download manager and the download helper, fetched after the
   * request manager and passed in that order.
   */
  @Override
  public void injectGameDownloadingFragment(GameDownloadingFragment gameDownloadingFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    DownloadManager fileDownloader = ((AppComponent2) component).getDownloadManager();
    Objects.requireNonNull(fileDownloader, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    gameDownloadingFragment.presenter = new DownloadPresenter(repository, fileDownloader, helper);
  }

  /**
   * PlayedGamePresenter receives request manager, auth manager, then download helper. This differs
   * from the search screen, which passes request manager, helper, then auth manager, so the two
   * constructors are not interchangeable.
   */
  @Override
  public void injectGameInstalledFragment(GameInstalledFragment gameInstalledFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    gameInstalledFragment.presenter = new PlayedGamePresenter(repository, userManager, helper);
  }

  /**
   * The charge screen's presenter field receives a ChargeNavigator built from the request manager
   * and auth manager.
   */
  @Override
  public void injectGameChargeFragment(GameChargeFragment gameChargeFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    gameChargeFragment.presenter = new ChargeNavigator(repository, userManager);
  }

  /**
   * Needs the request manager and download helper, in that order, for PlayedGameSelectPresenter.
   */
  @Override
  public void injectPlayedGamePlatformSelectFragment(
      PlayedGamePlatformSelectFragment playedGamePlatformSelectFragment) {
    Object companion = PlayedGameSelectPresenter.Companion;
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    playedGamePlatformSelectFragment.presenter = new PlayedGameSelectPresenter(repository, helper);
  }

  @Override
  public void injectSearchGamePlatformSelectFragment(
      SearchGamePlatformSelectFragment searchGamePlatformSelectFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    // The request manager is cast to ApiRequestManager, so this is the one screen that needs that
    // concrete type. Any other RequestManager passes the null check and then fails with
    // ClassCastException.
    searchGamePlatformSelectFragment.presenter = new PlatformPresenter((ApiRequestManager) repository);
  }

  @Override
  public void injectOrderRecordOfficialFragment(
      OrderRecordOfficialFragment orderRecordOfficialFragment) {
    Object companion = OrderRecordOfficialPresenter.Companion;
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    // The presenter is assigned before the customer service helper is fetched. If getStoreInstance
    // returns null, the fragment keeps the new presenter while its helper field stays as it was.
    orderRecordOfficialFragment.presenter = new OrderRecordOfficialPresenter(repository);
    CustomerServiceHelper customerServiceHelper = ((AppComponent2) component).getStoreInstance();
    Objects.requireNonNull(customerServiceHelper, "Cannot return null from a non-@Nullable component method");
    orderRecordOfficialFragment.customerServiceHelper = customerServiceHelper;
  }

  /**
   * Here the auth manager is fetched first and passed first, the reverse of most screens.
   */
  @Override
  public void injectProfileFragment(ProfileFragment profileFragment) {
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    profileFragment.presenter = new AuthRequestPresenter(userManager, repository);
  }

  /**
   * Request manager and download helper, in that order, go into HomePresenter.
   */
  @Override
  public void injectGameMainRecommFragment(GameMainRecommFragment gameMainRecommFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    gameMainRecommFragment.presenter = new HomePresenter(repository, helper);
  }

  /**
   * GDetailInnerFragment, GInformationFragment, GPkgFragment and GamePkgDetailFragment each need
   * only the request manager.
   */
  @Override
  public void injectGDetailInnerFragment(GDetailInnerFragment gDetailInnerFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    gDetailInnerFragment.presenter = new GDetailInnerPresenter(repository);
  }

  @Override
  public void injectGInformationFragment(GInformationFragment gInformationFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    gInformationFragment.presenter = new RequestManagerPresenter2(repository);
  }

  @Override
  public void injectGPkgFragment(GPkgFragment gPkgFragment) {
    Object companion = PkgInnerPresenter.Companion;
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    gPkgFragment.presenter = new PkgInnerPresenter(repository);
  }

  @Override
  public void injectGamePkgDetailFragment(GamePkgDetailFragment gamePkgDetailFragment) {
    Object companion = GamePkgDetailPresenter.Companion;
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    gamePkgDetailFragment.presenter = new GamePkgDetailPresenter(repository);
  }

  /**
   * The search presenter takes request manager, download helper, then auth manager. The getters
   * are called in that same order, so a null helper stops the method before the auth manager is
   * asked for.
   */
  @Override
  public void injectGameSearchFragment(GameSearchFragment gameSearchFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    gameSearchFragment.presenter = new GameCardPresenter2(repository, helper, userManager);
  }

  @Override
  public void injectMinePkgFragment(MinePkgFragment minePkgFragment) {
    Object companion = MinePkgPresenter.Companion;
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    minePkgFragment.presenter = new MinePkgPresenter(repository);
  }

  /**
   * NewGameListFragment and GameMoreListFragment take the same two services but receive different
   * presenter classes: GameListPresenter and GameCardPresenter.
   */
  @Override
  public void injectNewGameListFragment(NewGameListFragment newGameListFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    newGameListFragment.presenter = new GameListPresenter(repository, helper);
  }

  @Override
  public void injectGameMoreListFragment(GameMoreListFragment gameMoreListFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    gameMoreListFragment.presenter = new GameCardPresenter(repository, helper);
  }

  /**
   * The upgrade dialog needs the download manager rather than the download helper.
   */
  @Override
  public void injectAppUpgradeDialog(AppUpgradeDialog appUpgradeDialog) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    DownloadManager fileDownloader = ((AppComponent2) component).getDownloadManager();
    Objects.requireNonNull(fileDownloader, "Cannot return null from a non-@Nullable component method");
    appUpgradeDialog.presenter = new AppUpgradePresenter(repository, fileDownloader);
  }

  /**
   * MyGameFragment gets an AuthPresenter built from the request manager and auth manager.
   */
  @Override
  public void injectMyGameFragment(MyGameFragment myGameFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    myGameFragment.presenter = new AuthPresenter(repository, userManager);
  }

  /**
   * GameChargeConfirmPresenter takes the request manager then the auth manager, like the charge
   * screen's ChargeNavigator.
   */
  @Override
  public void injectGameChargeConfirmFragment(GameChargeConfirmFragment gameChargeConfirmFragment) {
    Object companion = GameChargeConfirmPresenter.Companion;
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    gameChargeConfirmFragment.presenter = new GameChargeConfirmPresenter(repository, userManager);
  }

  /**
   * The download select dialog and the charge select dialog take the same two services but receive
   * different presenter classes.
   */
  @Override
  public void injectGameDownloadSelectDialogFragment(
      GameDownloadSelectDialogFragment gameDownloadSelectDialogFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    gameDownloadSelectDialogFragment.presenter = new GameDownloadPresenter3(repository, helper);
  }

  @Override
  public void injectGameChargeSelectDialogFragment(
      GameChargeSelectDialogFragment gameChargeSelectDialogFragment) {
    Object companion = GameDownloadPresenter2.Companion;
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    gameChargeSelectDialogFragment.presenter = new GameDownloadPresenter2(repository, helper);
  }

  /**
   * The auth manager is fetched and passed before the request manager, as in injectProfileFragment
   * and injectAppealRequestFragment.
   */
  @Override
  public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
    Object companion = FeedbackPresenter.Companion;
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    feedbackFragment.presenter = new FeedbackPresenter(userManager, repository);
  }

  /**
   * Needs only the request manager.
   */
  @Override
  public void injectRefuseLoginFragment(RefuseLoginFragment refuseLoginFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    refuseLoginFragment.presenter = new RefuseLoginPresenter(repository);
  }

  @Override
  public void injectGameFeatureFragment(GameFeatureFragment gameFeatureFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    GameDownloadHelper helper = ((AppComponent2) component).getDownloadHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    gameFeatureFragment.presenter = new GameFeaturePresenter(repository, helper);
  }

  /**
   * Same order as injectOrderRecordOfficialFragment: the presenter first, then the helper. A null
   * helper therefore leaves the new presenter in place and the helper field untouched.
   */
  @Override
  public void injectOrderRecordOthersFragment(
      OrderRecordOthersFragment orderRecordOthersFragment) {
    Object companion = OrderRecordOthersPresenter.Companion;
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    orderRecordOthersFragment.presenter = new OrderRecordOthersPresenter(repository);
    CustomerServiceHelper customerServiceHelper = ((AppComponent2) component).getStoreInstance();
    Objects.requireNonNull(customerServiceHelper, "Cannot return null from a non-@Nullable component method");
    orderRecordOthersFragment.customerServiceHelper = customerServiceHelper;
  }

  /**
   * AppealDetailFragment gets a RequestManagerPresenter, a different class from the
   * RequestManagerPresenter2 given to GInformationFragment.
   */
  @Override
  public void injectAppealDetailFragment(AppealDetailFragment appealDetailFragment) {
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    appealDetailFragment.presenter = new RequestManagerPresenter(repository);
  }

  @Override
  public void injectAppealRequestFragment(AppealRequestFragment appealRequestFragment) {
    Object companion = OrderReporter.Companion;
    AuthManager userManager = ((AppComponent2) component).getAuthManager();
    Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
    RequestManager repository = ((AppComponent2) component).getRequestManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    appealRequestFragment.presenter = new OrderReporter(userManager, repository);
  }

  /**
   * The only inject method that asks for neither the request manager nor the auth manager. Its
   * presenter takes no arguments, and the component is consulted only for the customer service
   * helper.
   */
  @Override
  public void injectGameChargeOrderSuccessFragment(
      GameChargeOrderSuccessFragment gameChargeOrderSuccessFragment) {
    // Assigned first, so even if the helper lookup below throws, the fragment already holds the
    // new presenter.
    gameChargeOrderSuccessFragment.presenter = new DefaultPresenter();
    CustomerServiceHelper customerServiceHelper = ((AppComponent2) component).getStoreInstance();
    Objects.requireNonNull(customerServiceHelper, "Cannot return null from a non-@Nullable component method");
    gameChargeOrderSuccessFragment.customerServiceHelper = customerServiceHelper;
  }

  /**
   * Both fields are public and start null; callers set them directly and then call build.
   */
  public static final class Builder {
    public FragmentModule fragmentModule;
    public AppComponent appComponent;

    /**
     * The marker argument is ignored, and both fields start null.
     */
    public Builder(DefaultConstructorMarker marker) {
    }

    /**
     * The module is checked before the component, so with neither set the error names the module.
     * The module is required even though the injector keeps only the component.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        // The message is the class's canonical name followed by " must be set".
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentInjector(this);
    }
  }
}
