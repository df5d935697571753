/*
 * Handles the server's reply to a birthday edit by showing the toast. The date is already on
 * screen, and unlike the nickname and avatar replies nothing is written to AuthManager.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import com.fenrelor.wzgame.http.BaseSubscriber;
import com.fenrelor.wzgame.http.EmptyResult;

import unnamed.AuthRequestPresenter;
import unnamed.GameListView;
import unnamed.ProfileView;

public final class EditBirthdaySubscriber
  extends BaseSubscriber<EmptyResult>
{
  public final AuthRequestPresenter presenter;
  
  public EditBirthdaySubscriber(AuthRequestPresenter presenter, GameListView view)
  {
    super(view);
    this.presenter = presenter;
  }
  
  @Override
  public void onSuccess(EmptyResult result)
  {
    ProfileView profileView = presenter.view;
    if (profileView != null) {
      profileView.showToast("修改成功");
    }
  }
}
