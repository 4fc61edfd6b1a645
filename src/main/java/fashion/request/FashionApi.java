/*
 * Builds the request for one page of the fashion feed. fetchPage sends page and pageSize as
 * parameters to the icy.getNewFashion method through ApiController. The reply is parsed into the
 * given class with the multi-type parser from NewFashionBaseModel. Threading is left to the
 * caller, as FashionListFragment does with its schedulers.
 */
package fashion.request;

import com.teldanex.icy.ui.page.fashion.model.NewFashionBaseModel;

import app.api.ApiController;

import io.reactivex.Observable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class FashionApi {

    public static final Factory factory = new Factory((DefaultConstructorMarker)null);

    public static final class Factory {
        public final <T> Observable<T> fetchPage(int page, int pageSize, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map map = MapsKt.mapOf(TuplesKt.to("page", page), TuplesKt.to("pageSize", pageSize));
            Observable observable = ApiController.getInstance().requestWithParser(map, "icy.getNewFashion", tClass, NewFashionBaseModel.Companion.multiTypeJsonParser());
            Intrinsics.checkExpressionValueIsNotNull(observable, "ICYController.getInstanc\u2026el.multiTypeJsonParser())");
            return observable;
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
