package com.fenrelor.wzgame.client.mine.mvp;

import io.reactivex.functions.Consumer;

public final class ProfilePresenter$uploadAvatar$2<T>
  implements Consumer<Throwable>
{
  public static final ProfilePresenter$uploadAvatar$2 INSTANCE = new ProfilePresenter$uploadAvatar$2<>();
  
  @Override
  public final void accept(Throwable error) {}
}
