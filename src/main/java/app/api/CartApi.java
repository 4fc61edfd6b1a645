/*
 * Builds form-style parameter maps for the cart endpoints and hands each one, with its method name
 * and result class, to ApiController.requestTyped, returning the Observable that call yields.
 */
package app.api;

import android.text.TextUtils;

import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class CartApi {

    public static <T> Observable<T> getCartCount(Class<T> cls) {
        HashMap<String, Object> params = new HashMap<>();
        // No parameters are needed; the empty map still goes through the same request path.
        return ApiController.getInstance().requestTyped(params, "cart.getCount", cls);
    }

    public static <T> Observable<T> addToCart(ArrayList<GoodsSKUModel> goodsModels, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        // A null or empty list skips the loop, so cart.add is sent with an empty map.
        if (goodsModels != null && goodsModels.size() > 0) {
            for (int i = 0; i < goodsModels.size(); i++) {
                // Each item gets its own index in the key, e.g. two items produce
                // goodsList[0][goodsId] through goodsList[1][count].
                params.put("goodsList[" + i + "][goodsId]", goodsModels.get(i).getGoodsId());
                params.put("goodsList[" + i + "][skuId]", goodsModels.get(i).getSkuId());
                params.put("goodsList[" + i + "][count]", goodsModels.get(i).getCount());
                // Optional fields are added only when TextUtils.isEmpty is false, that is when the
                // value is neither null nor empty.
                if (!TextUtils.isEmpty(goodsModels.get(i).getSourceType())) {
                    params.put("goodsList[" + i + "][sourceType]", goodsModels.get(i).getSourceType());
                }
                if (!TextUtils.isEmpty(goodsModels.get(i).getSourceSubType())) {
                    params.put("goodsList[" + i + "][sourceSubType]", goodsModels.get(i).getSourceSubType());
                }
                if (!TextUtils.isEmpty(goodsModels.get(i).getTraceId())) {
                    params.put("goodsList[" + i + "][traceId]", goodsModels.get(i).getTraceId());
                }
            }
        }
        return ApiController.getInstance().requestTyped(params, "cart.add", cls);
    }

}
