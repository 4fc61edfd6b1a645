/*
 * Requests one page of coupons filtered by status through the shared ApiController, parsing the
 * reply into the caller's class.
 */
package app.coupon.api;

import app.api.ApiController;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CouponApi {

    public static <T> Observable<T> getCouponList(int page, int pageSize, int status, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("status", status);
        return ApiController.getInstance().requestTyped(params, "coupon.getList", clazz);
    }
}
