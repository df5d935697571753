/*
 * Hides the login view's loading indicator when run. The view is read from the presenter at that
 * moment, and a null view is skipped.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import io.reactivex.functions.Action;

import unnamed.LoginAccountPresenter;
import unnamed.LoginView;

public final class LoginDoFinallyAction
  implements Action
{
  public final LoginAccountPresenter presenter;
  
  @Override
  public final void run()
  {
    LoginView loginView = presenter.view;
    if (loginView != null) {
      loginView.hideLoading();
    }
  }
  
  public LoginDoFinallyAction(LoginAccountPresenter presenter)
  {
    this.presenter = presenter;
  }
}
