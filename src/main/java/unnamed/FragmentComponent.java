/*
 * One inject method is declared per screen, and each takes that concrete fragment or dialog type,
 * so every call names exactly the class it handles. It covers 32 types: fifteen fragments from the
 * game package, four from game.detail, ten from mine, and three dialogs from the widget dialog
 * package.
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

/**
 * Injects the fragments and dialogs that take their presenter from the app component;
 * FragmentInjector implements it.
 */
public interface FragmentComponent {
    /**
     * Each method has its own name instead of overloading a single inject, so the call site
     * chooses the target explicitly. The methods are not grouped by package, so look a type up by
     * its name.
     */
    void injectGameFragment(GameFragment gameFragment);

    void injectRegisterFragment(RegisterFragment registerFragment);

    void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);

    void injectSettingFragment(SettingFragment settingFragment);

    void injectGameDownloadingFragment(GameDownloadingFragment gameDownloadingFragment);

    void injectGameInstalledFragment(GameInstalledFragment gameInstalledFragment);

    void injectGameChargeFragment(GameChargeFragment gameChargeFragment);

    void injectPlayedGamePlatformSelectFragment(PlayedGamePlatformSelectFragment playedGamePlatformSelectFragment);

    void injectSearchGamePlatformSelectFragment(SearchGamePlatformSelectFragment searchGamePlatformSelectFragment);

    void injectOrderRecordOfficialFragment(OrderRecordOfficialFragment orderRecordOfficialFragment);

    void injectProfileFragment(ProfileFragment profileFragment);

    void injectGameMainRecommFragment(GameMainRecommFragment gameMainRecommFragment);

    void injectGDetailInnerFragment(GDetailInnerFragment gDetailInnerFragment);

    void injectGInformationFragment(GInformationFragment gInformationFragment);

    void injectGPkgFragment(GPkgFragment gPkgFragment);

    void injectGamePkgDetailFragment(GamePkgDetailFragment gamePkgDetailFragment);

    void injectGameSearchFragment(GameSearchFragment gameSearchFragment);

    void injectMinePkgFragment(MinePkgFragment minePkgFragment);

    void injectNewGameListFragment(NewGameListFragment newGameListFragment);

    void injectGameMoreListFragment(GameMoreListFragment gameMoreListFragment);

    void injectAppUpgradeDialog(AppUpgradeDialog appUpgradeDialog);

    void injectMyGameFragment(MyGameFragment myGameFragment);

    void injectGameChargeConfirmFragment(GameChargeConfirmFragment gameChargeConfirmFragment);

    void injectGameDownloadSelectDialogFragment(GameDownloadSelectDialogFragment gameDownloadSelectDialogFragment);

    void injectGameChargeSelectDialogFragment(GameChargeSelectDialogFragment gameChargeSelectDialogFragment);

    void injectFeedbackFragment(FeedbackFragment feedbackFragment);

    void injectRefuseLoginFragment(RefuseLoginFragment refuseLoginFragment);

    void injectGameFeatureFragment(GameFeatureFragment gameFeatureFragment);

    void injectOrderRecordOthersFragment(OrderRecordOthersFragment orderRecordOthersFragment);

    void injectAppealDetailFragment(AppealDetailFragment appealDetailFragment);

    void injectAppealRequestFragment(AppealRequestFragment appealRequestFragment);

    /**
     * To add a screen, add a method here. Every class that implements this interface must then
     * implement it too, since none of these methods has a default body.
     */
    void injectGameChargeOrderSuccessFragment(GameChargeOrderSuccessFragment gameChargeOrderSuccessFragment);
}
