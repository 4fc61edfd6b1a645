package app.shop.core.domain.controller;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer whose callbacks do nothing, for callers that override only the ones they need.
 */
public class DefaultDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
