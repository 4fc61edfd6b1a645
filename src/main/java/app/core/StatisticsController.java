/*
 * Sends a fire-and-forget click statistic to the statistics.click endpoint, building the request
 * map from a numeric type, a subtype and an optional subtype id.
 */
package app.core;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import app.api.ApiController;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class StatisticsController extends ApiController {
    public static final StatisticsCompanion companion = new StatisticsCompanion(null);
    /**
     * Same instance as companion, so both names reach the same track method.
     */
    public static final StatisticsCompanion Companion = companion;

    public static final void track(int type, String subType, String subTypeId) {
        companion.track(type, subType, subTypeId);
    }

    public static final class StatisticsCompanion {
        public StatisticsCompanion() {
        }

        public final void track(int type, String subType, String subTypeId) {
            Intrinsics.checkParameterIsNotNull(subType, "subType");
            Map map = MapsKt.hashMapOf(TuplesKt.to("type", type), TuplesKt.to("subType", subType));
            // A null or empty subTypeId leaves the key out, so the request then carries only type
            // and subType.
            if (!TextUtils.isEmpty(subTypeId) && subTypeId != null) {
                map.put("subTypeId", subTypeId);
            }
            // The subscription is not kept; the observer discards results and logs errors, so
            // callers get no feedback.
            ApiController.getInstance().requestTyped(map, "statistics.click", JsonElement.class).subscribe(new StatisticsClickObserver());
        }

        public StatisticsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
