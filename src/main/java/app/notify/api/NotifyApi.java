/*
 * Sends the do-not-disturb settings and feedback requests through the ICYController instance this
 * class inherits, each returning an Observable typed by the caller's class. All calls live on the
 * Companion singleton, and none keeps state between requests.
 */
package app.notify.api;

import app.shop.client.network.api.ICYController;
import app.notify.model.AntiDisturbSettings;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 通知设置API
 */
public final class NotifyApi extends ICYController {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Observable<T> getAntiDisturb(Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map params = new HashMap();
            return getInstance().requestTyped(params, "notify.getAntiDisturb", tClass);
        }

        public final <T> Observable<T> setAntiDisturb(AntiDisturbSettings settings, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map params = new HashMap();
            // A null settings object is allowed and sends notify.setAntiDisturb with an empty map.
            // Otherwise every value goes as a string: the flag as "1" or "0", the times and switch
            // state as decimal text, so startTime 22 becomes "22".
            if (settings != null) {
                params.put("isAntiDisturb", settings.antiDisturb ? "1" : "0");
                params.put("startTime", String.valueOf(settings.startTime));
                params.put("endTime", String.valueOf(settings.endTime));
                params.put("switch", String.valueOf(settings.switchState));
            }
            return getInstance().requestTyped(params, "notify.setAntiDisturb", tClass);
        }

        /**
         * <p>发送反馈接口
         *
         * @param content  消息内容
         */
        public final <T> Observable<T> sendFeedback(String content, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map params = new HashMap();
            // The content is sent as given, an empty string included.
            params.put("content", content);
            return getInstance().requestTyped(params, "icy.appFeedBack", tClass);
        }
    }
}
