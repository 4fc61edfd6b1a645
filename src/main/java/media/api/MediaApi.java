/*
 * Builds a parameter map, sends it through the shared ApiController under a named method and
 * returns an Observable typed as the caller's response class. getMediaInfo sends its path code as
 * mediaId, and getGoodsList also adds the page number.
 */
package media.api;

import app.api.ApiController;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MediaApi {
    public static <T> Observable<T> getMediaInfo(Class<T> responseType, final String pathCode) {
        Map<String, Object> extras = new HashMap();
        extras.put("mediaId", pathCode);

        return ApiController.getInstance().requestTyped(extras, "media.getInfo", responseType);
    }

    public static <T> Observable<T> getGoodsList(Class<T> responseType, String mediaId, int page) {
        Map<String, Object> extras = new HashMap();
        extras.put("mediaId", mediaId);
        extras.put("page", page);

        return ApiController.getInstance().requestTyped(extras, "media.getGoodsList", responseType);
    }
}
