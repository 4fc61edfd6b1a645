/*
 * Sends order payment RPCs through the shared ApiController: choosing a payment type, paying, and
 * querying the pay result. Each request is keyed by orderId and returns an Observable of the
 * caller's class.
 */
package app.api;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 下单相关rpc请求
 */
public class OrderApi {

    public static <T> Observable<T> selectPaymentType(String orderId, int paymentType, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // paymentType is sent as a string, so 2 becomes "2"; payOrder converts it the same way.
        params.put("paymentType", paymentType + "");
        return ApiController.getInstance().requestTyped(params, "order.selectPaymentType", clazz);
    }

    public static <T> Observable<T> payOrder(String orderId, int paymentType, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("paymentType", paymentType + "");
        return ApiController.getInstance().requestTyped(params, "order.pay", clazz);
    }

    public static <T> Observable<T> getPayResult(String orderId, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // Only orderId is sent here, without the paymentType the two calls above include.
        Observable<T> observable = ApiController.getInstance().requestTyped(params, "order.getPayResult", clazz);
        return observable;
    }

}
