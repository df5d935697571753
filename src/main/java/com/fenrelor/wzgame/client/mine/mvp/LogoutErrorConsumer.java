/*
 * Shows a failed logout's localized message on the settings view. Unlike LoginErrorConsumer it has
 * no fallback text, so a throwable with a null message, or a null view, shows nothing.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import io.reactivex.functions.Consumer;

import unnamed.SettingPresenter;
import unnamed.SettingView;

public final class LogoutErrorConsumer<T>
  implements Consumer<Throwable>
{
  public final SettingPresenter presenter;
  
  @Override
  public final void accept(Throwable error)
  {
    String message = error.getLocalizedMessage();
    if (message != null)
    {
      SettingView settingView = presenter.view;
      if (settingView != null) {
        settingView.showError(message);
      }
    }
  }
  
  public LogoutErrorConsumer(SettingPresenter presenter)
  {
    this.presenter = presenter;
  }
}
