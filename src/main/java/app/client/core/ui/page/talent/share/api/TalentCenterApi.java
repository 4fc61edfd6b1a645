package app.client.core.ui.page.talent.share.api;

import app.client.core.network.api.ICYController;

import g.a.j_2;

import java.util.LinkedHashMap;

public final class TalentCenterApi {
    public static final TalentCenterApi INSTANCE = new TalentCenterApi();

    /**
     * Sends icy.getTalentCenter with an empty parameter map and parses the reply as tClass.
     */
    public final <T> j_2<T> requestTalentCenter(Class<T> tClass) {
        j_2 requestTyped = ICYController
                .getInstance().requestTyped(new LinkedHashMap(), "icy.getTalentCenter", tClass);
        return requestTyped;
    }
}
