/*
 * Builds request parameter maps for the collection endpoints and passes each one to the shared
 * ApiController, together with a method name string and the class to parse into. The Observable it
 * gets back is returned untouched. The three list fetches differ only in their method name, while
 * collectItem sends an auth flag, a data type and a value instead of paging.
 */
package app.api.collect;

import com.google.gson.JsonElement;

import app.api.ApiController;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CollectApi {

    /**
     * Page and pageSize go in as plain ints, and the reply is parsed into whatever modelClass the
     * caller passes, so the presenter chooses the model.
     */
    public static <T> Observable<T> fetchCollectedGoods(int page, int pageSize, Class<T> modelClass) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return ApiController.getInstance()
            .requestTyped(params, "icy.getCollectedGoods", modelClass);
    }

    public static <T> Observable<T> fetchCollectedDesigners(int page, int pageSize, Class<T> modelClass) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return ApiController.getInstance()
            .requestTyped(params, "icy.getCollectedDesigner", modelClass);
    }

    public static <T> Observable<T> fetchCollectCollocations(int page, int pageSize, Class<T> modelClass) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return ApiController.getInstance()
            .requestTyped(params, "icy.getCollectCollocation", modelClass);
    }

    /**
     * The boolean is sent as 1 or 0 under "type", the long type goes under "dataType", and the
     * reply stays an unparsed JsonElement.
     */
    public static Observable<JsonElement> collectItem(boolean auth, long type, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", auth ? 1 : 0);
        params.put("dataType", type);
        params.put("dataValue", value);
        return ApiController.getInstance().requestTyped(params, "icy.collect", JsonElement.class);
    }
}
