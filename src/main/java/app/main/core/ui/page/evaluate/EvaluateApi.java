package app.main.core.ui.page.evaluate;

import app.shop.client.network.api.ICYController;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app rating dialog's result: the star score and the written feedback go to the
 * feedback method (icy.appFeedBack).
 */
public final class EvaluateApi {

    public <T> Observable<T> submit(String score, String content, Class<T> tClass) {
        Map<String, Object> params = new HashMap<>();
        params.put("score", score);
        params.put("content", content);
        return ICYController.getInstance().requestTyped(params, "icy.appFeedBack", tClass);
    }
}
