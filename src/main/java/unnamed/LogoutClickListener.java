package unnamed;

import android.content.DialogInterface;

import com.fenrelor.wzgame.client.mine.SettingFragment;
import com.fenrelor.wzgame.client.mine.mvp.LogoutErrorConsumer;
import com.fenrelor.wzgame.client.mine.mvp.LogoutSuccessConsumer;

import io.reactivex.disposables.Disposable;

public final class LogoutClickListener implements DialogInterface.OnClickListener{

  /**
   * Records the logout confirmation first. The logout request is sent only when a user is logged in,
   * and its subscription is tied to the presenter's lifecycle and disposables.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    SettingFragment.access$reportLogoutConfirmClick(owner.fragment);
    // 退出
    SettingPresenter presenter = owner.fragment.getPresenter();
    if (!presenter.authManager.isLoggedIn()) {
      return;
    }
    RequestManager requestManager = presenter.requestManager;
    String token = presenter.authManager.getToken();
    // A missing token while logged in throws NullPointerException.
    if (token == null) {
      throw new NullPointerException();
    }

    Disposable disposable = presenter.bindToLifecycle(
        ViewUtils.applySchedulers(((RequestManagerImpl) requestManager).mainApi.logout(token))).
        subscribe(new LogoutSuccessConsumer(presenter), new LogoutErrorConsumer(presenter));
    presenter.addDisposable(disposable);
  }

  public LogoutClickListener(SettingLogoutConfirmAction action) {
    owner = action;
  }

  public final SettingLogoutConfirmAction owner;
}
