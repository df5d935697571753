/*
 * On each login status event, reads the current login state and avatar URL from the presenter's
 * auth manager and passes both to the callback. The event's own contents are not read.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import io.reactivex.functions.Consumer;

import unnamed.AuthPresenter;
import unnamed.LoginStatusEvent;
import unnamed.ResultCallback2;

public final class MyGameLoginStatusConsumer<T>
  implements Consumer<LoginStatusEvent>
{
  public final AuthPresenter presenter;
  public final ResultCallback2 view;
  
  @Override
  public final void accept(LoginStatusEvent event)
  {
    view.onResult(presenter.authManager.isLoggedIn(), presenter.authManager.getAvatarUrl());
  }
  
  public MyGameLoginStatusConsumer(AuthPresenter presenter, ResultCallback2 view)
  {
    this.presenter = presenter;
    this.view = view;
  }
}
