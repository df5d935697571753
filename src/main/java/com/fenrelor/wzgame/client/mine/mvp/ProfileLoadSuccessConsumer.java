/*
 * Passes a loaded profile's AuthInfo to the profile view for display. When the presenter's view is
 * null, the reply is dropped and nothing else is done with it.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import com.fenrelor.wzgame.client.model.AuthInfo;

import io.reactivex.functions.Consumer;

import unnamed.AuthRequestPresenter;
import unnamed.ProfileView;

public final class ProfileLoadSuccessConsumer<T>
  implements Consumer<AuthInfo>
{
  public final AuthRequestPresenter presenter;
  
  @Override
  public final void accept(AuthInfo authInfo)
  {
    ProfileView profileView = presenter.view;
    if (profileView != null)
    {
      profileView.showUserInfo(authInfo);
    }
  }
  
  public ProfileLoadSuccessConsumer(AuthRequestPresenter presenter)
  {
    this.presenter = presenter;
  }
}
