/*
 * Sends collect and uncollect requests for one goods item through ApiController.requestTyped; the
 * two directions differ only in the method name passed.
 */
package app.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class CollectApi {

    public static <T> Observable<T> collectGoods(String goodsId, String traceId, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // traceId is sent only when it is non-null and non-empty; cancelCollectGoods applies the
        // same rule.
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        return ApiController.getInstance().requestTyped(params, "icy.collectGoods", cls);
    }

    public static <T> Observable<T> cancelCollectGoods(String goodsId, String traceId, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        return ApiController.getInstance().requestTyped(params, "icy.deCollectGoods", cls);
    }

    public static <T> Observable<T> collectOrCancelGoods(String goodsId, boolean isCollect, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);

        // The flag picks the method name, e.g. false sends icy.deCollectGoods; this variant never
        // sends a traceId.
        return ApiController.getInstance().requestTyped(params, isCollect ? "icy.collectGoods" : "icy.deCollectGoods", cls);
    }
}
