/*
 * Loads one page of point details through VipApi and maps it with PointDetailMapper. Start, data
 * and errors are forwarded to this presenter's own PageLoadSubscriber callbacks. The subscribing
 * observer is kept as the Disposable so cancelRequest can stop the latest request.
 */
package app.vip.points.exchange;

import com.teldanex.icy.ui.page.vip.point.model.PointDetailM;

import app.api.ApiObserver;
import com.app.core.base.recycler.model.ListItem;
import app.vip.VipApi;
import app.vip.center.ui.PageLoadSubscriber;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细列表
 */
public class PointDetailPresenter extends PageLoadSubscriber<List<? extends ListItem>> {

    /**
     * Each requestPointDetail call replaces it, so cancelRequest reaches only the last request
     * made.
     */
    public Disposable disposable;

    public final void requestPointDetail(int page, int size) {
        final List items = new ArrayList();
        // page goes both to the API and to the mapper, which treats page 1 as the first page.
        Observable<List<ListItem>> observable = VipApi.getPointList(page, size, PointDetailM.class).map(new PointDetailMapper(page));
        ApiObserver<List<? extends ListItem>> observer = new ApiObserver<List<? extends ListItem>>() {
            @Override
            public void onNext(@NotNull List<? extends ListItem> list) {
                Intrinsics.checkParameterIsNotNull(list, "list");
                if (!list.isEmpty()) {
                    items.addAll(list);
                }
                // An empty list is still passed to onNext.
                PointDetailPresenter.this.onNext(list);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // ApiObserver's own error handling runs before this presenter's onError.
                super.onError(e);
                PointDetailPresenter.this.onError(e);
            }

            @Override
            public void onStart() {
                PointDetailPresenter.this.onStart();
            }
        };
        observable.subscribeWith(observer);
        // 订阅者本身即为 Disposable，保存下来以便取消
        disposable = (Disposable) observer;
    }

    public void cancelRequest() {
        // No-op when nothing was requested or the held request is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
