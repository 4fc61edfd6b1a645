/*
 * Sends one coupon exchange for a point id through VipApi.doExchangeCoupon and relays its
 * lifecycle to this presenter's PageLoadSubscriber callbacks. The observer is stored as the
 * Disposable so cancelRequest can stop a request that is still running.
 */
package app.vip.points.exchange;

import com.teldanex.icy.ui.page.vip.point.model.PointExchangeStatusM;

import app.api.ApiObserver;
import app.vip.VipApi;
import app.vip.center.ui.PageLoadSubscriber;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 获取积分兑换状态
 */
public class PointExchangeStatusPresenter extends PageLoadSubscriber<PointExchangeStatusM> {

    /**
     * Replaced by each request, so only the latest exchange can be cancelled.
     */
    public Disposable disposable;

    /**
     * Each call starts a new exchange request; its start, result and error go to this presenter's
     * onStart, onNext and onError.
     */
    public final void requestExchangeStatus(@NotNull String pointId) {
        Intrinsics.checkParameterIsNotNull(pointId, "pointId");
        Observable<PointExchangeStatusM> observable = VipApi.doExchangeCoupon(pointId, PointExchangeStatusM.class);
        ApiObserver<PointExchangeStatusM> observer = new ApiObserver<PointExchangeStatusM>() {
            @Override
            public void onNext(PointExchangeStatusM result) {
                // A null result fails this check with an exception instead of reaching the
                // presenter's onNext.
                Intrinsics.checkParameterIsNotNull(result, "result");
                PointExchangeStatusPresenter.this.onNext(result);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // The base ApiObserver handling runs before the presenter hears about the error.
                super.onError(e);
                PointExchangeStatusPresenter.this.onError(e);
            }

            @Override
            public void onStart() {
                PointExchangeStatusPresenter.this.onStart();
            }
        };
        observable.subscribeWith(observer);
        // 订阅者本身即为 Disposable，保存下来以便取消
        disposable = (Disposable) observer;
    }

    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
