/*
 * Builds paged goods-list RPC requests. Each method puts page and pageSize, plus a type value for
 * talent goods, into a new parameter map. It passes that map, an RPC method name and the expected
 * response class to the shared ApiController instance and returns the Observable it produces.
 * getHomeGoods chooses among the forecast, hot and new lists.
 */
package app.api;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class GoodsApi2 {

    public static <T> Observable<T> getHomeGoods(int page, int pageSize, boolean foreCast, Class<T> clazz, int sortType) {
        // The forecast flag wins over sortType: foreCast=true with sortType 10 still requests the
        // forecast list, not the hot list.
        if (foreCast) {
            return getForecastGoods(page, pageSize, clazz);
        }
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // sortType为10时请求热门商品，否则请求新品
        if (10 == sortType) {
            return ApiController.getInstance().requestTyped(params, "icy.getHotGoods", clazz);
        } else {
            return ApiController.getInstance().requestTyped(params, "icy.getNewGoods", clazz);
        }
    }

    public static <T> Observable<T> getTalentGoodsList(int page, int pageSize, Class<T> clazz, int degree) {
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The degree argument is sent under the key type.
        params.put("type", degree);
        return ApiController.getInstance().requestTyped(params, "icy.getTalentGoodsList", clazz);
    }

    public static <T> Observable<T> getForecastGoods(int page, int pageSize, Class<T> clazz) {
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return ApiController.getInstance().requestTyped(params, "icy.getForecastGoods", clazz);
    }

}
