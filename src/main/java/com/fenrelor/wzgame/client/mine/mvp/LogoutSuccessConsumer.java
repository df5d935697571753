/*
 * On a successful logout reply, clears the stored auth info through the presenter's auth manager
 * and then tells the settings view, if one is set, that logout succeeded.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import com.fenrelor.wzgame.http.EmptyResult;

import io.reactivex.functions.Consumer;

import unnamed.SettingPresenter;
import unnamed.SettingView;

public final class LogoutSuccessConsumer<T>
  implements Consumer<EmptyResult>
{
  public final SettingPresenter presenter;
  
  @Override
  public final void accept(EmptyResult result)
  {
    // Runs before the view check, so the stored login is cleared even when no view is attached.
    presenter.authManager.clearAuthInfo();
    SettingView settingView = presenter.view;
    if (settingView != null) {
      settingView.onLogoutSuccess();
    }
  }
  
  public LogoutSuccessConsumer(SettingPresenter presenter)
  {
    this.presenter = presenter;
  }
}
