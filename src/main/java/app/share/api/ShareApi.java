/*
 * Static builders for three share requests: goods share, collocation share and recommend info.
 * Each returns an Observable from the shared ApiController, typed to the given class.
 */
package app.share.api;

import app.api.ApiController;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品&搭配 分享接口
 */

public class ShareApi {

    /**
     * 商品分享
     */
    public static <T> Observable<T> getGoodsShare(String goodsId, final Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        return ApiController.getInstance().requestTyped(params, "goods.getShare", cls);
    }

    /**
     * 搭配分享
     */
    public static <T> Observable<T> getTalentShare(String collocationId, final Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("collocationId", collocationId);
        return ApiController.getInstance().requestTyped(params, "icy.getTalentShare", cls);
    }

    /**
     * 推荐信息接口
     */
    public static <T> Observable<T> getRecommendInfo(final Class<T> cls) {
        // No parameters are sent, so the method name alone selects the request.
        Map<String, Object> params = new HashMap<>();
        return ApiController.getInstance().requestTyped(params, "icy.getRecommendInfo", cls);
    }
}
