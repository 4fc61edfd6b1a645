/*
 * Builds requests for the bargain endpoints. Each method puts its arguments into a new parameter
 * map and passes that map to ApiController.requestTyped, together with a method name and the class
 * the response is parsed into. The observables are returned without a subscription, so callers
 * choose the schedulers and the observer. The list calls take a page number and a page size, and
 * the detail call picks its keys by whether a bargain id is known.
 */
package bargain.api;

import app.api.ApiController;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class BargainApi {
    public static final BargainApi INSTANCE = new BargainApi();

    /**
     * Lists the goods of one activity, one page at a time.
     */
    public final <T> Observable<T> getActivityGoodsList(long activityId, int page, int pageSize, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("activityId", activityId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        Observable<T> observable = ApiController.getInstance().requestTyped(map, "bargain.getActivityGoodsList", tClass);
        Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026tivityGoodsList\", tClass)");
        return observable;
    }

    /**
     * Pages through the users who helped a bargain; BargainDetailFragment asks for 20 per page.
     */
    public final <T> Observable<T> getHelpUserList(long bargainId, int page, int pageSize, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("bargainId", bargainId);
        Observable<T> observable = ApiController.getInstance().requestTyped(map, "bargain.getHelpUserList", tClass);
        Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026getHelpUserList\", tClass)");
        return observable;
    }

    /**
     * Fetches the barrages for an activity, sending only the activity id.
     */
    public final <T> Observable<T> getBarrages(long activityId, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("activityId", activityId);
        Observable<T> observable = ApiController.getInstance().requestTyped(map, "bargain.getBarrages", tClass);
        Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026ain.getBarrages\", tClass)");
        return observable;
    }

    /**
     * Pages through the bargain list, with nothing sent besides page and page size.
     */
    public final <T> Observable<T> getBargainList(int page, int pageSize, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        Observable<T> observable = ApiController.getInstance().requestTyped(map, "bargain.getList", tClass);
        Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026bargain.getList\", tClass)");
        return observable;
    }

    /**
     * With bargainId 0, only goodsId and activityId are sent. Any other value sends bargainId
     * alone, and goodsId is left out even though it must be non-null.
     */
    public final <T> Observable<T> getBargainDetail(long activityId, String goodsId, long bargainId, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(goodsId, "goodsId");
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> map = new HashMap<String, Object>();
        // a known bargain is looked up by its id, otherwise by goods and activity
        if (bargainId != 0) {
            map.put("bargainId", bargainId);
        } else {
            map.put("goodsId", goodsId);
            map.put("activityId", activityId);
        }
        Observable<T> observable = ApiController.getInstance().requestTyped(map, "bargain.get", tClass);
        Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026s, \"bargain.get\", tClass)");
        return observable;
    }
}
