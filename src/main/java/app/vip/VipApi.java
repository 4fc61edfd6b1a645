/*
 * Builds a parameter map for each VIP endpoint and hands it, with the endpoint name and the
 * caller's result class, to the shared ApiController instance. Each method returns that Observable
 * unchanged.
 */
package app.vip;

import app.api.ApiController;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class VipApi {

    /**
     * 获取vip首页
     * @param from 来源
     */
    public static <T> Observable<T> getHome(int from, Class<T> clz) {
        // from is boxed and sent under the key "from".
        Map<String, Object> map = new HashMap<>();
        map.put("from", from);
        return ApiController.getInstance().requestTyped(map, "vip.getHome", clz);
    }

    /**
     * 获取等级权益
     */
    public static <T> Observable<T> getPrivileges(Class<T> clz) {
        // This endpoint takes no parameters, but an empty map is still passed.
        HashMap<String, Object> map = new HashMap<>();
        return ApiController.getInstance().requestTyped(map, "vip.getPrivileges", clz);

    }

    /**
     * 获取会员等级权益
     */
    public static <T> Observable<T> getAllPrivileges(Class<T> clz) {
        HashMap<String, Object> map = new HashMap<>();
        return ApiController.getInstance().requestTyped(map, "vip.getAllPrivileges", clz);
    }

    /**
     * 积分兑换页面
     */
    public static <T> Observable<T> getPointExchangeDetail(String activityId, int page, int pageSize, Class<T> clz) {
        Map<String, Object> map = new HashMap<>();
        // page and pageSize are not range-checked here, so zero or negative values reach
        // ApiController unchanged.
        map.put("page", page);
        map.put("pageSize", pageSize);
        // A null activityId is accepted, because HashMap allows null values.
        map.put("activityId", activityId);
        return ApiController.getInstance().requestTyped(map, "vip.getPointExchangeDetail", clz);
    }

    /**
     * 积分兑换
     */
    public static <T> Observable<T> doExchangeCoupon(String activityId, Class<T> clz) {
        Map<String, Object> map = new HashMap<>();
        // Only the activity id is sent; the result class decides what type the emitted value
        // takes.
        map.put("activityId", activityId);
        return ApiController.getInstance().requestTyped(map, "vip.doExchangeCoupon", clz);

    }

    /**
     * 获取积分列表
     */
    public static <T> Observable<T> getPointList(int page, int pageSize, Class<T> clz) {
        Map<String, Object> map = new HashMap<>();
        // Same paging keys as the exchange-detail request, without an activity id.
        map.put("page", page);
        map.put("pageSize", pageSize);
        return ApiController.getInstance().requestTyped(map, "vip.getPointList", clz);
    }
}
