/*
 * Tells the settings view that the login state changed, but only for events whose state equals 4;
 * events with any other state are ignored. The view is read per event and may be null.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import io.reactivex.functions.Consumer;

import unnamed.LoginStatusEvent;
import unnamed.SettingPresenter;
import unnamed.SettingView;

public final class SettingLoginStatusConsumer<T>
  implements Consumer<LoginStatusEvent>
{
  public final SettingPresenter presenter;
  
  @Override
  public final void accept(LoginStatusEvent event)
  {
    if (event.state == 4)
    {
      SettingView settingView = presenter.view;
      if (settingView != null) {
        settingView.onLoginStateChanged();
      }
    }
  }
  
  public SettingLoginStatusConsumer(SettingPresenter presenter)
  {
    this.presenter = presenter;
  }
}
