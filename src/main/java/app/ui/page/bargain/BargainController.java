/*
 * Static pass-throughs to the shared BargainApi instance; each returns the request as an
 * Observable whose item type is fixed by the Class argument the caller passes.
 */
package app.ui.page.bargain;

import bargain.api.BargainApi;
import io.reactivex.Observable;

/**
 * The bargain requests the bargain screens use, over BargainApi.
 */
public class BargainController {

    public static <T> Observable<T> getActivityGoodsList(long activityId, int page, int pageSize, Class<T> cls) {
        return BargainApi.INSTANCE.getActivityGoodsList(activityId, page, pageSize, cls);
    }

    public static <T> Observable<T> getBarrages(long activityId, Class<T> cls) {
        return BargainApi.INSTANCE.getBarrages(activityId, cls);
    }
}
