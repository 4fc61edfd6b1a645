/*
 * Assembles goods requests for the category list, hot searches, a paged goods list and keyword
 * search. The category call goes through requestWithParser with the parser from
 * FashionModule.Companion, and the others go through requestTyped.
 */
package app.api;

import android.text.TextUtils;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class GoodsApi {

    public static <T> Observable<T> getGoodsCategoryList(Class<T> cls) {
        HashMap<String, Object> params = new HashMap<>();
        return ApiController.getInstance().requestWithParser(params, "icy.getGoodsCategoryList", cls, FashionModule.Companion.getParser());
    }

    public static <T> Observable<T> getHotSearch(Class<T> cls) {
        HashMap<String, Object> params = new HashMap<>();
        return ApiController.getInstance().requestTyped(params, "icy.getHotSearch", cls);
    }

    public static <T> Observable<T> getGoodsList(int page, int pageSize, String filters, int sortType, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        // sortType is stored as an Integer while page and pageSize are strings; filters is added
        // only when it is non-empty.
        params.put("sortType", sortType);
        if (!TextUtils.isEmpty(filters)) {
            params.put("filters", filters);
        }
        return ApiController.getInstance().requestTyped(params, "icy.getGoodsList", cls);
    }

    public static <T> Observable<T> searchGoods(List<String> keyword, String filters, int sortType, int page, int pageSize, int operator, Class<T> cls){
        Map<String,Object> params = new HashMap<>();
        // The current user id from ICYApplication is sent with every search.
        params.put("userId", ICYApplication.getUserId());
        if (keyword != null) {
            // Keywords become indexed keys, e.g. ["red","coat"] gives keywords[0]=red and
            // keywords[1]=coat; a null list sends none.
            for (int i = 0; i < keyword.size(); i++) {
                params.put("keywords[" + i + "]", keyword.get(i));
            }
        }

        if (!TextUtils.isEmpty(filters)) {
            params.put("filters", filters);
        }

        params.put("sortType", sortType);
        // Unlike getGoodsList, page and pageSize go in as Integers rather than strings.
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("operator", operator);

        return ApiController.getInstance().requestTyped(params, "icy.goodsSearch", cls);
    }

}
