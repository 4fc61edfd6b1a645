/*
 * Loads one page of exchange details for a point id and maps it with ExchangeDetailMapper. Start,
 * data and errors are forwarded to this presenter's PageLoadSubscriber callbacks. setPage records
 * the page before the request starts, and the observer is kept as the Disposable for
 * cancelRequest.
 */
package app.vip.points.exchange;

import com.teldanex.icy.ui.page.vip.point.model.PointExchangeDetailM;

import app.api.ApiObserver;
import com.app.core.base.recycler.model.ListItem;
import app.vip.VipApi;
import app.vip.center.ui.PageLoadSubscriber;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 获取兑换明细列表
 */
public class PointExchangeDetailPresenter extends PageLoadSubscriber<List<? extends ListItem>> {
    public Disposable disposable;

    public final void requestExchangeDetails(@NotNull String pointId, int page, int size) {
        Intrinsics.checkParameterIsNotNull(pointId, "pointId");
        // Stored before subscribing so the page is already set when onStart and onNext reach the
        // presenter.
        setPage(page);
        Observable<List<ListItem>> observable = VipApi.getPointExchangeDetail(pointId, page, size, PointExchangeDetailM.class)
                .map(new ExchangeDetailMapper(page));

        ApiObserver<List<? extends ListItem>> observer = new ApiObserver<List<? extends ListItem>>() {

            @Override
            public void onNext(@NotNull List<? extends ListItem> list) {
                Intrinsics.checkParameterIsNotNull(list, "list");
                // Lists are forwarded unchanged, including empty ones.
                PointExchangeDetailPresenter.this.onNext(list);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // ApiObserver's own error handling runs before this presenter's onError.
                super.onError(e);
                PointExchangeDetailPresenter.this.onError(e);
            }

            @Override
            public void onStart() {
                PointExchangeDetailPresenter.this.onStart();
            }
        };
        observable.subscribeWith(observer);
        // 订阅者本身即为 Disposable，保存下来以便取消
        disposable = (Disposable) observer;

    }

    public void cancelRequest() {
        // Only the latest request is held, since each call replaces it; cancelling a second time
        // does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
