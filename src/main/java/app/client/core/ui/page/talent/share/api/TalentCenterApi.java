/*
 * Singleton that requests "icy.getTalentCenter" through ICYController with an empty parameter map
 * and returns an Observable typed by the class the caller passes.
 */
package app.client.core.ui.page.talent.share.api;

import app.shop.client.network.api.ICYController;

import io.reactivex.Observable;

import java.util.LinkedHashMap;

public final class TalentCenterApi {
    public static final TalentCenterApi INSTANCE = new TalentCenterApi();

    public final <T> Observable<T> requestTalentCenter(Class<T> tClass) {
        return ICYController
                .getInstance().requestTyped(new LinkedHashMap(), "icy.getTalentCenter", tClass);
    }
}
