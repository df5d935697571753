package unnamed;

/**
 * Push-source contract: each subscribe call hands items of T to an observer that accepts T or any
 * supertype.
 */
public interface ObservableSource<T > {

    //订阅关系
    void subscribe(RxObserver<? super T> observer);
}
