/*
 * Requests one page of notification-center messages of a given type from the notify-center API and
 * returns them as an Observable decoded into the caller's class.
 */
package app.notify2;

import app.api.ApiController;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class NotifyFetcher {

    public static final NotifyFetcher instance = new NotifyFetcher();

    public final <T> Observable<T> fetchMessages(int page, int pageSize, Class<T> tClass, int type) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        // page, pageSize and type are the request keys sent with the API call.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("type", type);
        Observable<T> observable = ApiController.getInstance().requestTyped(map, "icy.getNotifyCenter", tClass);
        Intrinsics.checkExpressionValueIsNotNull(observable, "ICYController.getInstanc\u2026getNotifyCenter\", tClass)");
        return observable;
    }
}
