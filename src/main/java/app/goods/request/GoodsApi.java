/*
 * Static helpers, sharing no state, that turn goods-page arguments into the parameter keys each
 * goods or icy API method expects. Optional values such as a color or trace id are checked with
 * TextUtils.isEmpty and left out of the map when null or empty, while page, page size and goods or
 * card id arguments are always included.
 */
package app.goods.request;

import android.text.TextUtils;

import app.api.ApiController;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method builds a parameter map and sends it through
 * ApiController.getInstance().requestTyped under the named API method, with the result typed as
 * clazz.
 */
public class GoodsApi {

    public static <T> Observable<T> getGoodsInfo(String goodsId, String color, String traceId, Integer index, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // Omitted when null or empty, since TextUtils.isEmpty treats both the same.
        if (!TextUtils.isEmpty(color)) {
            params.put("currentColor", color);
        }
        // traceId and traceIndex are sent together only when traceId is non-empty and index is
        // zero or more; index is unboxed only after the traceId check passes, so a null index
        // throws a NullPointerException only when a trace id is given.
        if (!TextUtils.isEmpty(traceId) && index >= 0) {
            params.put("traceId", traceId);
            params.put("traceIndex", index);
        }
        return ApiController.getInstance().requestTyped(params, "goods.getInfo", clazz);
    }

    public static <T> Observable<T> getGoodsExtra(String goodsId, String traceId, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // Only goodsId is required; a null or empty trace id is left out of the request.
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        return ApiController.getInstance().requestTyped(params, "goods.getExtra", clazz);
    }

    public static <T> Observable<T> setOnlineNotice(String goodsId, String traceId, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        return ApiController.getInstance().requestTyped(params, "icy.setOnlineNotice", clazz);
    }

    public static <T> Observable<T> getGoodsComments(String goodsId, String traceId, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        return ApiController.getInstance().requestTyped(params, "goods.getComments", clazz);
    }

    public static <T> Observable<T> getListByCard(int page, int pageSize, int goodId, int sortType, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        // The goodId argument is sent under the key cardId and sortType under type.
        params.put("cardId", goodId);
        params.put("type", sortType);
        params.put("page", page);
        params.put("pageSize", pageSize);
        return ApiController.getInstance().requestTyped(params, "goods.getListByCard", clazz);
    }

    public static <T> Observable<T> getCollocation(int page, int pageSize, String goodId, Class<T> clazz) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("pageSize", pageSize);
        param.put("goodsId", goodId);
        return ApiController.getInstance().requestTyped(param, "goods.getCollocation", clazz);
    }

    /**
     * clazz comes before position here, unlike the other methods; position is sent as type while
     * sortType keeps its own key.
     */
    public static <T> Observable<T> getVideoList(int page, int pageSize, Class<T> clazz, int position, int sortType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("pageSize", pageSize);
        param.put("type", position);
        param.put("sortType", sortType);
        return ApiController.getInstance().requestTyped(param, "goods.getVideoList", clazz);
    }

    public static <T> Observable<T> getRecommendList(String goodsId, Class<T> clazz) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("goodsId", goodsId);
        return ApiController.getInstance().requestTyped(param, "goods.getRecommendList", clazz);
    }
}
