/*
 * Builds requests for the community endpoints and returns them as RxJava Observables through the
 * shared ApiController, each parsed into the caller's class with the multi-type JSON parser from
 * CommunityModule. Callers reach the requests through the static instance field.
 */
package app.discover.api;

import com.teldanex.icy.ui.page.tab.community2.model.CommunityModule;

import app.api.ApiController;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.Map;

public class CommunityApi {

    public static final DiscoverRequests instance = new DiscoverRequests(null);

    public static final class DiscoverRequests {

        public DiscoverRequests() {
        }

        public DiscoverRequests(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Observable<T> fetchDiscovery(long lastRequestTime, long tabId, int page, int pageSize, Class<T> tClass) {
            // Values are boxed into a map keyed by the server's parameter names; requestTime is
            // passed through unchanged, and DiscoverViewModel supplies it in seconds.
            Map<String, Object> params = new HashMap<>();
            params.put("tabId", tabId);
            params.put("page", page);
            params.put("pageSize", pageSize);
            params.put("requestTime", lastRequestTime);

            Observable observable = ApiController.getInstance().requestWithParser(params, "community.getDiscovery", tClass, CommunityModule.Companion.multiTypeJsonParser());
            return observable;
        }

        public final <T> Observable<T> fetchCalendar(Class<T> tClass) {
            // The calendar request sends an empty parameter map.
            HashMap<String, Object> map = new HashMap();
            Observable observable = ApiController.getInstance().requestWithParser(map, "community.getCalendar", tClass, CommunityModule.Companion.multiTypeJsonParser());
            return observable;
        }
    }
}
