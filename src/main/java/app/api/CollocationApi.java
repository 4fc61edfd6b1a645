/*
 * Static helpers that put their arguments into a HashMap under server field names and delegate to
 * ApiController.requestTyped, which sends a POST and parses the data into the given class. Some
 * values are sent as strings and others as boxed numbers.
 */
package app.api;

import java.util.HashMap;
import java.util.Map;

public class CollocationApi {

    public static <T> io.reactivex.Observable<T> getCollocationList(int sexId, long tag, int page, int pageSize, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        // sexId is sent under the categoryId key as an Integer.
        params.put("categoryId", sexId);
        // A tag of 0 leaves tagId out of the request entirely.
        if (tag != 0) {
            params.put("tagId", tag);
        }
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        return ApiController.getInstance().requestTyped(params, "icy.getCollocationList", clazz);
    }

    public static <T> io.reactivex.Observable<T> getCollocationInfo(long collocationId, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("collocationId", String.valueOf(collocationId));
        return ApiController.getInstance().requestTyped(params, "icy.getCollocationInfo", clazz);
    }

    public static <T> io.reactivex.Observable<T> getRecommendLook(long mTopicId, Class<T> tClass, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("collocationId", String.valueOf(mTopicId));
        params.put("page", page);
        // The page size is fixed at 20 for this call.
        params.put("pageSize", 20);
        return ApiController.getInstance().requestTyped(params, "icy.getRecommendLook", tClass);
    }

    public static <T> io.reactivex.Observable<T> getIconCategoryList(Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        return ApiController.getInstance().requestTyped(params, "icy.getIconCategoryList", clazz);
    }
}
