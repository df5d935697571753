/*
 * Shows a failed profile load's localized message on the profile view through showLoadError. A
 * throwable with a null message, or a null view, leaves the view unchanged.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import io.reactivex.functions.Consumer;

import unnamed.AuthRequestPresenter;
import unnamed.ProfileView;

public final class ProfileLoadErrorConsumer<T>
  implements Consumer<Throwable>
{
  public final AuthRequestPresenter presenter;
  
  @Override
  public final void accept(Throwable error)
  {
    String message = error.getLocalizedMessage();
    if (message != null)
    {
      ProfileView profileView = presenter.view;
      if (profileView != null) {
        profileView.showLoadError(message);
      }
    }
  }
  
  public ProfileLoadErrorConsumer(AuthRequestPresenter presenter)
  {
    this.presenter = presenter;
  }
}
