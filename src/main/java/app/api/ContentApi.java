/*
 * Builds paged list requests for comments, designers and media, each sending page and pageSize as
 * strings through ApiController.requestTyped.
 */
package app.api;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class ContentApi {

    public static <T> Observable<T> getCommentList(int page, int pageSize, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        // Concatenating with an empty string stores the numbers as text, e.g. page 2 becomes "2".
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        return ApiController.getInstance().requestTyped(params, "icy.getCommentList", cls);
    }

    public static <T> Observable<T> getDesignerList(int page, int pageSize, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        return ApiController.getInstance().requestTyped(params, "icy.getDesignerList", cls);
    }

    public static <T> Observable<T> getMediaList(Long categoryId, int page, int pageSize, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        // categoryId goes in as the Long object without conversion, so a null argument is stored
        // as a null value.
        params.put("categoryId", categoryId);
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        return ApiController.getInstance().requestTyped(params, "icy.getMediaList", cls);
    }

}
