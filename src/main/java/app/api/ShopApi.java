/*
 * Singleton holder of shop and fashion requests, each building a fresh parameter map and
 * delegating to ApiController. Reference arguments are null-checked through Kotlin's Intrinsics
 * before the map is built, so a null throws before any request is built. Calls whose data holds
 * mixed item types use requestWithParser with a FashionModule parser; the rest use requestTyped
 * with Gson parsing.
 */
package app.api;

import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.HashMap;
import java.util.Map;

public final class ShopApi {

    /**
     * Shared instance; the class has no state, so all calls go through this one object.
     */
    public static final ShopApi INSTANCE = new ShopApi();

    public final <T> io.reactivex.Observable<T> getDesigner(String viewUserId, int page, int pageSize, Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewUserId, "viewUserId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> params = new HashMap();
        params.put("viewUserId", viewUserId);
        // Page values are sent as strings, for example page 2 becomes "2".
        params.put("page", "" + String.valueOf(page));
        params.put("pageSize", "" + String.valueOf(pageSize));
        io.reactivex.Observable<T> observable = ApiController.getInstance().requestTyped(params, "icy.getDesigner", tClass);
        kotlin.jvm.internal.Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026icy.getDesigner\", tClass)");
        return observable;
    }

    public final <T> io.reactivex.Observable<T> getGuessGoodsList(int page, int pageSize, Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> params = new HashMap();
        params.put("page", "" + String.valueOf(page));
        params.put("pageSize", "" + String.valueOf(pageSize));
        io.reactivex.Observable<T> observable = ApiController.getInstance().requestTyped(params, "icy.getGuessGoodsList", tClass);
        kotlin.jvm.internal.Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026tGuessGoodsList\", tClass)");
        return observable;
    }

    public final <T> io.reactivex.Observable<T> getHome(int page, int pageSize, Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> params = new HashMap();
        params.put("page", "" + String.valueOf(page));
        params.put("pageSize", "" + String.valueOf(pageSize));
        // The home feed uses its own multi-type parser, different from the one used by the other
        // fashion calls.
        io.reactivex.Observable<T> observable = ApiController.getInstance().requestWithParser(params, "icy.getHome", tClass, FashionModule.Companion.homeMultiTypeJsonParser());
        kotlin.jvm.internal.Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026omeMultiTypeJsonParser())");
        return observable;
    }

    public final <T> io.reactivex.Observable<T> followDesigner(int type, long designerId, Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> params = new HashMap();
        // type goes as an Integer while designerId goes as a string.
        params.put("type", type);
        params.put("designerId", "" + designerId);
        io.reactivex.Observable<T> observable = ApiController.getInstance().requestTyped(params, "designer.follow", tClass);
        kotlin.jvm.internal.Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026designer.follow\", tClass)");
        return observable;
    }

    public final <T> io.reactivex.Observable<T> getFashionWeek(int page, int pageSize, Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> params = new HashMap();
        params.put("page", "" + String.valueOf(page));
        params.put("pageSize", "" + String.valueOf(pageSize));
        // Fashion week content is mixed, so FashionModule's shared multi-type parser builds the
        // result.
        io.reactivex.Observable<T> observable = ApiController.getInstance().requestWithParser(params, "icy.getFashionWeek", tClass, FashionModule.Companion.multiTypeJsonParser());
        kotlin.jvm.internal.Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026le.multiTypeJsonParser())");
        return observable;
    }

    public final <T> io.reactivex.Observable<T> getModuleContentList(int page, int pageSize, int moduleId, Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> params = new HashMap();
        params.put("page", "" + String.valueOf(page));
        params.put("pageSize", "" + String.valueOf(pageSize));
        // moduleId selects which module's content is paged, sent as a string like the page values.
        params.put("moduleId", "" + String.valueOf(moduleId));
        io.reactivex.Observable<T> observable = ApiController.getInstance().requestWithParser(params, "icy.getModuleContentList", tClass, FashionModule.Companion.multiTypeJsonParser());
        kotlin.jvm.internal.Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026le.multiTypeJsonParser())");
        return observable;
    }

    /**
     * Generic entry for any method name; the map is cast to Map<String, Object> unchecked and
     * passed on unchanged, always with the shared multi-type parser.
     */
    public final <T> io.reactivex.Observable<T> requestShop(String method, Map<String, ? extends Object> params, Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(method, "method");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        io.reactivex.Observable<T> observable = ApiController.getInstance().requestWithParser((Map<String, Object>) params, method, tClass, FashionModule.Companion.multiTypeJsonParser());
        kotlin.jvm.internal.Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026le.multiTypeJsonParser())");
        return observable;
    }

    public final <T> io.reactivex.Observable<T> claimLottery(Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        // This request carries no parameters of its own.
        Map<String, Object> params = new HashMap();
        io.reactivex.Observable<T> observable = ApiController.getInstance().requestTyped(params, "icy.claimLottery", tClass);
        kotlin.jvm.internal.Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026cy.claimLottery\", tClass)");
        return observable;
    }

    public final <T> io.reactivex.Observable<T> redeemCard(String cardNumber, int openAccount, Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cardNumber, "cardNumber");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, Object> params = new HashMap();
        // The card number is sent under the code key, and openAccount as an Integer.
        params.put("code", cardNumber);
        params.put("openAccount", openAccount);
        io.reactivex.Observable<T> observable = ApiController.getInstance().requestTyped(params, "icy.redeemCard", tClass);
        kotlin.jvm.internal.Intrinsics.areEqual(observable, "ICYController.getInstanc\u2026\"icy.redeemCard\", tClass)");
        return observable;
    }


}
