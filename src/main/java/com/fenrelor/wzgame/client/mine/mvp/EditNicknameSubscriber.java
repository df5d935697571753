/*
 * Completes a nickname change once the server accepts it. The name goes into the in-memory
 * AuthInfo, the whole AuthInfo is saved as JSON under the manager's storage key and
 * notifyAuthInfoChanged is called; only then are the view and toast updated.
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

public final class EditNicknameSubscriber
  extends BaseSubscriber<EmptyResult>
{
  public final AuthRequestPresenter presenter;
  public final String nickname;
  
  public EditNicknameSubscriber(AuthRequestPresenter presenter, String nickname, GameListView view)
  {
    super(view);
    this.presenter = presenter;
    this.nickname = nickname;
  }
  
  @Override
  public void onSuccess(EmptyResult result)
  {
    AuthManager authManager = presenter.authManager;
    AuthInfo authInfo = authManager.authInfo;
    // The store write and notify below still run when no AuthInfo is held.
    if (authInfo != null) {
      authInfo.setNickName(nickname);
    }
    // Persist the updated account info
    MmkvStore.put(authManager.storageKey, ViewUtils.getGson().toJson(authManager.authInfo));
    authManager.notifyAuthInfoChanged();
    // Unlike the avatar reply, the account data is saved before the UI changes, and no loading
    // indicator is hidden.
    ProfileView profileView = presenter.view;
    if (profileView != null) {
      profileView.updateNickname(nickname);
    }
    profileView = presenter.view;
    if (profileView != null) {
      profileView.showToast("修改成功");
    }
  }
}
