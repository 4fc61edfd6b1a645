/*
 * Builds order-related server requests through a static companion. Each method checks its required
 * arguments, puts them in a parameter map, and asks the shared ApiController instance for a
 * request under a fixed method name, typed to the given class. Callers get back an Observable of
 * that type; nothing here subscribes to it. commitLogistics is the only method with optional
 * parameters.
 */
package app.order.detail.api;

import android.text.TextUtils;

import app.api.ApiController;

import io.reactivex.Observable;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class OrderApi extends ApiController {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes Kotlin's default-argument marker, ignores it and delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sends orderId under the method name order.receiveGoods; remindShipping and getOrderInfo
         * follow the same single-parameter pattern with their own names.
         */
        public final <T> Observable<T> receiveGoods(String orderId, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(orderId, "orderId");
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map loadMoreParams = MapsKt.hashMapOf(TuplesKt.to("orderId", orderId));
            Observable<T> requestTyped = ApiController.getInstance().requestTyped(loadMoreParams, "order.receiveGoods", tClass);
            Intrinsics.checkExpressionValueIsNotNull((Object) requestTyped, "getInstance().defaultPos\u2026er.receiveGoods\", tClass)");
            return requestTyped;
        }

        public final <T> Observable<T> remindShipping(String orderId, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(orderId, "orderId");
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map loadMoreParams = MapsKt.hashMapOf(TuplesKt.to("orderId", orderId));
            Observable<T> requestTyped = ApiController.getInstance().requestTyped(loadMoreParams, "order.remindShipping", tClass);
            Intrinsics.checkExpressionValueIsNotNull((Object) requestTyped, "getInstance().defaultPos\u2026.remindShipping\", tClass)");
            return requestTyped;
        }

        /**
         * logisticsName and logisticsId are required; goodsId, orderId and refundId are each added
         * only when non-empty. For example, an empty goodsId, orderId 9 and a null refundId send
         * only logisticsName, logisticsId and orderId.
         */
        public final <T> Observable<T> commitLogistics(String logisticsName, String logisticsId, String goodsId, String orderId, String refundId, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(logisticsName, "logisticsName");
            Intrinsics.checkParameterIsNotNull(logisticsId, "logisticsId");
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map loadMoreParams = MapsKt.hashMapOf(TuplesKt.to("logisticsName", logisticsName), TuplesKt.to("logisticsId", logisticsId));
            if (!TextUtils.isEmpty(goodsId)) {
                if (goodsId != null) {
                    loadMoreParams.put("goodsId", goodsId);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            if (!TextUtils.isEmpty(orderId)) {
                if (orderId != null) {
                    loadMoreParams.put("orderId", orderId);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            if (!TextUtils.isEmpty(refundId)) {
                if (refundId != null) {
                    loadMoreParams.put("refundId", refundId);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // This method uses the name icy.commitLogistics rather than an order-prefixed name
            // like the other three.
            Observable<T> requestTyped = ApiController.getInstance().requestTyped(loadMoreParams, "icy.commitLogistics", tClass);
            Intrinsics.checkExpressionValueIsNotNull((Object) requestTyped, "getInstance().defaultPos\u2026commitLogistics\", tClass)");
            return requestTyped;
        }

        public final <T> Observable<T> getOrderInfo(String orderId, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(orderId, "orderId");
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map loadMoreParams = MapsKt.hashMapOf(TuplesKt.to("orderId", orderId));
            Observable<T> requestTyped = ApiController.getInstance().requestTyped(loadMoreParams, "order.getInfo", tClass);
            Intrinsics.checkExpressionValueIsNotNull((Object) requestTyped, "getInstance().defaultPos\u2026 \"order.getInfo\", tClass)");
            return requestTyped;
        }
    }
}
