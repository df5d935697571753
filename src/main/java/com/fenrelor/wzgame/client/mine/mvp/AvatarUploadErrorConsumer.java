/*
 * Stateless handler that ignores any avatar upload error; the single INSTANCE can serve every
 * subscription.
 */
package com.fenrelor.wzgame.client.mine.mvp;

import io.reactivex.functions.Consumer;

public final class AvatarUploadErrorConsumer<T>
  implements Consumer<Throwable>
{
  public static final AvatarUploadErrorConsumer INSTANCE = new AvatarUploadErrorConsumer<>();
  
  @Override
  public final void accept(Throwable error) {}
}
