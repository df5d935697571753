/*
 * Finishes an avatar change after the server accepts the URL. It hides loading, shows the new
 * image, writes the URL into the cached AuthInfo, saves that info as JSON under the manager's key,
 * calls notifyAuthInfoChanged and ends with the toast.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.http.BaseSubscriber;
import com.fenrelor.wzgame.http.EmptyResult;

import unnamed.AuthManager;
import unnamed.AuthRequestPresenter;
import unnamed.GameListView;
import unnamed.MmkvStore;
import unnamed.ProfileView;
import unnamed.ViewUtils;

public final class EditAvatarSubscriber
  extends BaseSubscriber<EmptyResult>
{
  public final AuthRequestPresenter presenter;
  public final String avatarUrl;
  
  public EditAvatarSubscriber(AuthRequestPresenter presenter, String avatarUrl, GameListView view)
  {
    super(view);
    this.presenter = presenter;
    this.avatarUrl = avatarUrl;
  }
  
  @Override
  public void onSuccess(EmptyResult result)
  {
    ProfileView profileView = presenter.view;
    if (profileView != null) {
      profileView.hideLoading();
    }
    // presenter.view is read again before each UI step, so a view detached in between is skipped.
    profileView = presenter.view;
    if (profileView != null) {
      profileView.updateAvatar(avatarUrl);
    }
    AuthManager authManager = presenter.authManager;
    // With no AuthInfo in memory nothing is changed here, yet the store is still written with
    // Gson's JSON for null.
    AuthInfo authInfo = authManager.authInfo;
    if (authInfo != null) {
      authInfo.setAvatarURL(avatarUrl);
    }
    // Persist the updated account info
    MmkvStore.put(authManager.storageKey, ViewUtils.getGson().toJson(authManager.authInfo));
    authManager.notifyAuthInfoChanged();
    profileView = presenter.view;
    if (profileView != null) {
      profileView.showToast("修改成功");
    }
  }
}
