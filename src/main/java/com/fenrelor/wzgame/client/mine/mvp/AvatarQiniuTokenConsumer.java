/*
 * The avatar change continues here once an upload token arrives. The stored images are uploaded
 * under the current user's id, and AvatarUploadCallback receives the outcome.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import com.fenrelor.wzgame.client.model.QiNiuTokenInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import unnamed.AuthRequestPresenter;
import unnamed.AvatarUploadCallback;
import unnamed.ImageLoader;

public final class AvatarQiniuTokenConsumer<T>
  implements Consumer<QiNiuTokenInfo>
{
  public final AuthRequestPresenter presenter;
  /**
   * Raw list handed unchanged to the uploader.
   */
  public final ArrayList images;
  
  @Override
  public final void accept(QiNiuTokenInfo tokenInfo)
  {
    // The user id is passed as a string, so an id of 42 becomes "42".
    ImageLoader.INSTANCE.uploadImages(tokenInfo, images, String.valueOf(presenter.authManager.getUserId()), 1, new AvatarUploadCallback(this, presenter));
  }
  
  public AvatarQiniuTokenConsumer(AuthRequestPresenter presenter, ArrayList images)
  {
    this.presenter = presenter;
    this.images = images;
  }
}
