/*
 * Builds a request for preview images of a group at a given time and passes it to the shared
 * ApiController, returning an Observable of the requested type.
 */
package app.goods.preview.api;

import app.api.ApiController;

import io.reactivex.Observable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PreviewImageApi {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null tClass makes checkParameterIsNotNull throw. groupId and time are boxed into a
         * HashMap under the keys groupId and time.
         */
        public final <T> Observable<T> fetchPreviewImage(int groupId, long time, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map params = MapsKt.hashMapOf(TuplesKt.to("groupId", Integer.valueOf(groupId)), TuplesKt.to("time", Long.valueOf(time)));
            // The request uses the method name icy.getPreviewImage, and whatever ApiController
            // returns is handed back as is.
            Observable<T> result = ApiController.getInstance().requestTyped(params, "icy.getPreviewImage", tClass);
            Intrinsics.areEqual(result, "ICYController.getInstanc\u2026getPreviewImage\", tClass)");
            return result;
        }
    }
}
