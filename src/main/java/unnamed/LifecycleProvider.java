package unnamed;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * 生命周期接口，通过泛型提供绑定生命周期的{@link LifecycleTransformer}
 */
public interface LifecycleProvider<E> {
    <T> LifecycleTransformer<T> bindLifecycle();
}
