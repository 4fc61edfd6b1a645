/*
 * Collects the app's analytics events and sends them to the Umeng MobclickAgent. Most track
 * methods get a fresh EventBuilder from newEvent, set an event id and string parameters, and call
 * send, which hands id, parameter map and optional value to trackEvent. trackEvent then picks the
 * MobclickAgent call by whether a value or parameters are present. The two duration trackers round
 * a millisecond duration up to a half-second bucket before sending.
 */
package app.media;

import android.text.TextUtils;

import com.teldanex.icy.ICYApplication;

import app.main.core.media.Logger;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计代码的集合。
 */
public final class Analytics {
    /**
     * Shared instance; EventBuilder.send reaches trackEvent through it.
     */
    public static final Analytics INSTANCE = new Analytics();

    /**
     * 底层统计函数，最后调用了友盟
     */
    public final void trackEvent(String event, HashMap<String, String> map, Integer value) {
        // A null event fails here with an exception before anything is sent.
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A non-null value wins: the value form is used even when map is null or empty. Without a
        // value, a null or empty map sends the bare event and a filled map sends it with its
        // parameters.
        if (value != null) {
            MobclickAgent.onEventValue(ICYApplication.baseContext, event, map, value);
        } else if ((map == null) || map.isEmpty()) {
            MobclickAgent.onEvent(ICYApplication.baseContext, event);
        } else {
            MobclickAgent.onEvent(ICYApplication.baseContext, event, map);
        }
    }

    // The form without a map or value, as a Kotlin call with both defaults left out.
    public final void trackEvent(String event) {
        trackEvent(event, null, null);
    }

    /**
     * The member parameter is one of two labels: the not-logged-in one when
     * getUser().isAnonymousUser is 1, the logged-in one for any other value.
     */
    public final void trackMainClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_main");
        e.putParam("module", page);
        e.putParam("member", ICYApplication.getUser().isAnonymousUser == 1 ? "未登录用户" : "已登录用户");
        e.send();
    }

    /**
     * Unlike the other click trackers this one is static, and a null or empty page sends nothing.
     */
    public static final void trackGoodsCollect(String page) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        EventBuilder e = newEvent();
        e.setEventId("click_collect_goods");
        e.putParam("module", page);
        e.send();
    }

    /**
     * Like the other single-parameter trackers, a null page only drops the module parameter,
     * because putParam skips null values; the event is still sent.
     */
    public final void trackNewFindTabClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_newfind_tab");
        e.putParam("module", page);
        e.send();
    }

    public final void trackIconClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_ICON_module");
        e.putParam("module", page);
        e.send();
    }

    public final void trackTopicClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_topic");
        e.putParam("module", page);
        e.send();
    }

    public final void trackArticleClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_article");
        e.putParam("module", page);
        e.send();
    }

    public final void trackNewsArticleClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_newfind_article");
        e.putParam("module", page);
        e.send();
    }

    public final void trackPostArticleClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_post_article");
        e.putParam("module", page);
        e.send();
    }

    /**
     * Adds the same member label as trackMainClick.
     */
    public final void trackGoodsModuleClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_goods_module");
        e.putParam("module", page);
        e.putParam("member", ICYApplication.getUser().isAnonymousUser == 1 ? "未登录用户" : "已登录用户");
        e.send();
    }

    public final void trackMeClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_ME_module");
        e.putParam("module", page);
        e.send();
    }

    public final void trackIconCenterClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_ICON_center_module");
        e.putParam("module", page);
        e.send();
    }

    // Names callers use for trackEvent and trackServiceClick.
    public final void onEvent(String event) {
        trackEvent(event);
    }

    public final void trackServicePage(String page) {
        trackServiceClick(page);
    }

    /**
     * Uses the key page rather than module.
     */
    public final void trackServiceClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_service");
        e.putParam("page", page);
        e.send();
    }

    /**
     * The page argument is stored under the key tab.
     */
    public final void trackMyNewsPageLoad(String page) {
        EventBuilder e = newEvent();
        e.setEventId("pageLoad_my_news");
        e.putParam("tab", page);
        e.send();
    }

    public final void trackFindClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_find");
        e.putParam("module", page);
        e.send();
    }

    public final void trackMoreIconClick(String page) {
        EventBuilder e = newEvent();
        e.setEventId("click_moreicon");
        e.putParam("module", page);
        e.send();
    }

    /**
     * A null value makes send take the map-only path of trackEvent instead of the value form.
     */
    public final void trackSale(String page, Integer value) {
        EventBuilder e = newEvent();
        e.setEventId("sale");
        e.putParam("status", page);
        e.setValue(value);
        e.send();
    }

    /**
     * 页面加载耗时, 灰度值0.5s
     */
    public static void trackPageRender(String page, Long duration) {
        // Returns for an empty page and for a null or zero duration. Negative durations pass this
        // guard.
        if (TextUtils.isEmpty(page) || ((duration != null ? duration.longValue() : 0L) == 0L)) {
            return;
        }

        Thread thread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
        Logger.debug("onEventPageRender: " + thread.getName() + " thread:" + page);

        EventBuilder e = newEvent();
        e.setEventId("page_render_duration");
        StringBuilder stringBuilder = new StringBuilder();

        if (duration == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Rounds up to the next half second: 1200 ms gives (1200 + 499) / 500 = 3, times 0.5 =
        // "1.5"; 1000 ms gives 2, "1.0"; 10000 ms or more gives ">10". The page name itself is the
        // parameter key, so a 1200 ms render of home sends home = "1.5s".
        String durationText = duration.longValue() >= 10000 ? ">10" : String.valueOf(((double) ((int) ((duration + 499) / 500))) * 0.5);
        e.putParam(page, stringBuilder.append(durationText).append('s').toString());
        e.send();
    }

    /**
     * 网络请求耗时计算, 灰度值500ms
     */
    public static void trackInterfaceRequest(String page, Long duration) {
        if ((duration != null ? duration.longValue() : 0L) == 0L || TextUtils.isEmpty(page)) {
            return;
        }

        Thread thread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
        Logger.debug("onEventInterfaceRequest: " + thread.getName() + " thread, " + page);

        long upperBound = 999;
        String grade;
        if (duration == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        long durationValue = duration;
        // Grades are 1 to 999 ms normal, 1000 to 2000 ms medium (so 2000 is still medium) and
        // above 2000 alarmed, for example 2001 gives "alarmed(2s,+∞)". Zero never gets here, so
        // only negative durations fall through to "-".
        if ((1L <= durationValue ? upperBound >= durationValue : false)) {
            grade = "normal(0s,1s)";
        } else if (Double.compare(1000.0, duration.longValue()) <= 0 && (double) duration.longValue() <= 2000.0) {
            grade = "medium[1s,2s]";
        } else if (duration.longValue() > 2000) {
            grade = "alarmed(" + '2' + "s,+∞)";
        } else {
            grade = "-";
        }

        EventBuilder e = newEvent();
        e.setEventId("interface_request_duration");
        e.putParam("grade", grade);
        StringBuilder stringBuilder = new StringBuilder();
        // Same half-second rounding as trackPageRender: 2001 ms gives 2500 / 500 = 5, "2.5s".
        double v = (((double)((int)((duration + 499) / 500)))) * 0.5;
        String time = duration.longValue() >= 10000 ? ">10" : String.valueOf(v);
        e.putParam("duration", stringBuilder.append(time).append('s').toString());

        e.send();
    }

    public static final EventBuilder newEvent() {
        return EventBuilder.companion.newBuilder();
    }

    /**
     * Mutable builder for one event; newEvent returns a new one each time, so parameters never
     * carry over between events. send hands the params map itself to trackEvent, with no copy made
     * here.
     */
    public static final class EventBuilder {
        /**
         * Starts empty, and send does nothing until an id is set.
         */
        private String eventId = "";
        private Integer value;
        private final HashMap<String, String> params = new HashMap<>();
        public static final EventBuilder.Companion companion = new EventBuilder.Companion((DefaultConstructorMarker)null);

        public EventBuilder() {
        }

        public EventBuilder(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final EventBuilder setEventId(String eventId) {
            Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            this.eventId = eventId;
            return this;
        }

        public final EventBuilder setValue(Integer value) {
            this.value = value;
            return this;
        }

        /**
         * A null key or null value is dropped without error; a repeated key overwrites the earlier
         * value.
         */
        public final EventBuilder putParam(String key, String value) {
            if (key != null && value != null) {
                this.params.put(key, value);
            }

            return this;
        }

        /**
         * A null or empty map is ignored; entries overwrite same-named keys, and unlike putParam
         * null values in args are not filtered out.
         */
        public final EventBuilder putAllParams(Map<String, String> args) {
            if (args != null && !args.isEmpty()) {
                HashMap<String, String> allParams = this.params;
                allParams.putAll(args);
            }

            return this;
        }

        /**
         * Sends only when the id is non-empty; the builder keeps its state, so calling send again
         * sends the same event again.
         */
        public final void send() {
            if (!TextUtils.isEmpty(this.eventId)) {
                Analytics.INSTANCE.trackEvent(this.eventId, this.params, this.value);
            }
        }

        public static final class Companion {
            public final EventBuilder newBuilder() {
                return new EventBuilder((DefaultConstructorMarker)null);
            }

            public Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }
}
