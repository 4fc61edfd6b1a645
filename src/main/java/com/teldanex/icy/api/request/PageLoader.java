package com.teldanex.icy.api.request;

import app.api.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import rx.Emitter;
import rx.Observable;

/**
 * Paged requests for callers written against RxJava 1. The request runs on an io thread and
 * results arrive on the main thread; unsubscribing cancels it.
 */
public final class PageLoader {
    private PageLoader() {
    }

    /**
     * One page of a designer's page (icy.getDesigner).
     */
    public static <T> Observable<T> loadDesignerPage(String viewUserId, int page, int pageSize, Class<T> tClass) {
        final io.reactivex.Observable<T> source = ShopApi.INSTANCE.getDesigner(viewUserId, page, pageSize, tClass);
        return Observable.create(emitter -> {
            Disposable disposable = source.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(emitter::onNext, emitter::onError, emitter::onCompleted);
            emitter.setCancellation(disposable::dispose);
        }, Emitter.BackpressureMode.BUFFER);
    }
}
