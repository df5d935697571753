/*
 * Handles a successful login reply in one of two ways. If ChannelReader.isGuildChannel accepts the
 * reply's channel, the reply is stored through the auth manager, given the MD5 of the entered
 * password, and handed to a LoginAccountSaveCoroutine launched by ViewUtils.launch before the view
 * hears of success. Any other channel is reported to the view as a failed login.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import com.fenrelor.wzgame.client.model.AuthInfo;

import io.reactivex.functions.Consumer;

import unnamed.ChannelReader;
import unnamed.LoginAccountPresenter;
import unnamed.LoginAccountSaveCoroutine;
import unnamed.LoginView;
import unnamed.Md5Utils2;
import unnamed.ViewUtils;

public final class LoginSuccessConsumer
  implements Consumer<AuthInfo>
{
  public final LoginAccountPresenter presenter;
  public final String password;
  
  @Override
  public final void accept(AuthInfo authInfo)
  {
    if (ChannelReader.isGuildChannel(authInfo.getChannel()))
    {
      presenter.authManager.saveAuthInfo(authInfo);
      // The password hash is set on authInfo after saveAuthInfo has run and before the coroutine
      // receives the object.
      authInfo.setPwd(Md5Utils2.md5(password));
      ViewUtils.launch(0L, new LoginAccountSaveCoroutine(this, authInfo, null), 1);
      LoginView successView = presenter.view;
      if (successView != null) {
        successView.onLoginSuccess();
      }
    }
    else
    {
      LoginView loginView = presenter.view;
      if (loginView != null) {
        loginView.onLoginFailed();
      }
    }
  }
  
  public LoginSuccessConsumer(LoginAccountPresenter presenter, String password)
  {
    this.presenter = presenter;
    this.password = password;
  }
}
