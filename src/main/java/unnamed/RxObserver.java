/*
 * Callback contract carrying the four Reactive Streams subscriber signals for values of T.
 */
package unnamed;

import org.reactivestreams.Subscription;

/** 包含事件处理的观察者接口 */
public interface RxObserver<T> {

  void onSubscribe(Subscription s);

  void onNext(T t);

  void onError(Throwable t);

  void onComplete();
}
