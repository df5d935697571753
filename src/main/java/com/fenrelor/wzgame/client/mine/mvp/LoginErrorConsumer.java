/*
 * Turns a failed login into an error message on the presenter's login view. When the throwable has
 * no localized message, a string resource is used instead.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import io.reactivex.functions.Consumer;

import unnamed.LoginAccountPresenter;
import unnamed.LoginView;
import unnamed.ResourceUtils;

public final class LoginErrorConsumer
  implements Consumer<Throwable>
{
  public final LoginAccountPresenter presenter;
  
  @Override
  public final void accept(Throwable error)
  {
    // The resource text is used only when the throwable returns null; an empty message is passed
    // through and shown as it is.
    String message = error.getLocalizedMessage() != null ? error.getLocalizedMessage() : ResourceUtils.getString(com.fenrelor.core.R.string.unknown_error);
    if (message != null)
    {
      LoginView loginView = presenter.view;
      // The view is read from the presenter on each call and may be null, in which case nothing is
      // shown.
      if (loginView != null) {
        loginView.showError(message);
      }
    }
  }
  
  public LoginErrorConsumer(LoginAccountPresenter presenter)
  {
    this.presenter = presenter;
  }
}
