/*
 * Polls the server once per start command for notification counters and spreads the result across
 * the app. If both a user id and a session are present, it requests notify.polling. The response
 * may show a notification for a same-day message, and it posts a VIP_SERVER_NOTICE counter event
 * and pushes the new-fashion count into the main activity's FashionFragment. It also copies
 * counters into static fields on ICYApplication, may request vip.setLevelTips, and may flag a
 * pending red packet on MainActivity. Both request subscriptions are kept in fields so onDestroy
 * can dispose them.
 */
package com.teldanex.icy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.chat.ContactSellerChatActivity;
import com.teldanex.icy.ui.page.tab.fashion.FashionFragment;

import app.api.ApiObserver;
import app.api.ApiController;
import app.event.IntCounterEvent;
import app.media.DateUtils;
import app.media.Disposables;
import app.media.NotificationUtils;
import app.notify.NotificationHelper;
import app.core.ActivityStack;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

//轮询服务
public class PollingService extends Service {
    //订阅：轮询
    public Disposable pollingSubscription;
    //订阅：获取会员等级提示
    public Disposable vipTipsSubscription;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHelper.detachService(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both subscriptions stops their callbacks from being delivered after the
        // service is destroyed.
        Disposables.disposeQuietly(pollingSubscription);
        Disposables.disposeQuietly(vipTipsSubscription);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The polling request carries no parameters; the map is sent empty.
        HashMap<String, Object> data = new HashMap<>();

        //用户未登录，不轮询
        if (TextUtils.isEmpty(ICYApplication.getUserId())
                || TextUtils.isEmpty(ICYApplication.getSession())) {
            // Without both a user id and a session nothing is requested, so no counters are
            // updated for a logged-out user.
            return super.onStartCommand(intent, flags, startId);
        }

        // The reply is requested typed as PollingResponse, and all the work happens in onNext once
        // it arrives.
        Observable observable =
                ApiController.getInstance().requestTyped(data, "notify.polling", PollingResponse.class);
        ApiObserver<PollingResponse> observer = new ApiObserver<PollingResponse>() {
            @Override
            public void onNext(PollingResponse response) {
                // The time field is in seconds, so it is scaled to milliseconds for the day check;
                // messages from an earlier day are not shown.
                if (DateUtils.isSameDay(System.currentTimeMillis(), response.getTime() * 1000)) {
                    // The content is the elapsed time in seconds: if the message was sent 90
                    // seconds ago, formatElapsedSeconds receives 90.
                    notifyFromService(PollingService.this, response.getMessage(), DateUtils.formatElapsedSeconds((int) (System.currentTimeMillis() / 1000 - response.getTime())));
                }

                // First carries the feedback reply count and third carries the choose count.
                IntCounterEvent event = new IntCounterEvent(EventID.VIP_SERVER_NOTICE, null);
                event.setSecond(response.getLevelTips());
                event.setFirst(response.getNewFeedbackReplyCount());
                event.setThird(response.getChooseCount());

                // The second value posted is the sum of five counts: follow 2, order 1, activity
                // 0, choose 3 and community 4 post a second of 10.
                event.setSecond(response.getFollowCount() + response.getOrderCount() + response.getActivityCount() + response.getChooseCount() + response.getCommunityCount());
                EventBus.getDefault().post(event);

                //分发新时尚数量到FashionFragment
                dispatchFromService(PollingService.this, response);

                // These statics hold the latest poll's counts for other code to read, and each
                // poll overwrites them.
                ICYApplication.ServerState = response.getNewFeedbackReplyCount();
                ICYApplication.CHOOSE_COUNT = response.getChooseCount();//被小编挑选的数量
                ICYApplication.NOTIFY_COUNT = response.getNotifyCount();
                // A non-zero levelTips triggers a second request to vip.setLevelTips; zero skips
                // it.
                if (response.getLevelTips() != 0) {
                    loadVipTips();
                }
                MainActivity mainActivity = ActivityStack.getInstance().getMainActivity();
                // All three must hold: the server reports hasLottery 1, the main activity is on
                // the stack, and the user is not anonymous; getUser is reached only once
                // mainActivity is non-null.
                if (response.getHasLottery() == 1 && mainActivity != null && ICYApplication.getUser().isAnonymousUser != 1) {
                    mainActivity.pendingRedPacket = 1;
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        };
        observable.subscribeWith(observer);
        // Kept so onDestroy can dispose it; a later start command replaces this reference with the
        // new request's observer.
        pollingSubscription = (Disposable) observer;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Static bridge called from the anonymous observer; it forwards to showNotification on the
     * given service.
     */
    public static void notifyFromService(PollingService service, String title, String content) {
        service.showNotification(title, content);
    }

    /**
     * 调用权益等级提示接口。
     */
    public void loadVipTips() {
        HashMap<String, Object> data = new HashMap<>();

        Observable observable =
                ApiController.getInstance().requestTyped(data, "vip.setLevelTips", VipTipsResponse.class);
        ApiObserver<VipTipsResponse> observer = new ApiObserver<VipTipsResponse>() {
            @Override
            public void onNext(VipTipsResponse response) {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        observable.subscribeWith(observer);
        // Stored so that onDestroy disposes this request as well.
        vipTipsSubscription = (Disposable) observer;
    }

    public static class VipTipsResponse {

    }

    /**
     * Gson fills these fields by their SerializedName keys, and a key absent from the reply leaves
     * its field at 0 or null.
     */
    public static class PollingResponse {
        @SerializedName("newFeedbackReplyCount")
        public int newFeedbackReplyCount; //反馈

        @SerializedName("hasLottery")
        public int hasLottery;//有惊喜

        @SerializedName("levelTips")
        public int levelTips;//权益等级提示

        /**
         * The value is in seconds, as onNext multiplies it by 1000 before the day check.
         */
        @SerializedName("time")
        public long time;//通知发送时间

        @SerializedName("message")
        public String message;//通知内容

        @SerializedName("followCount")
        public int followCount;  //关注

        @SerializedName("orderCount")
        public int orderCount;  //订单

        @SerializedName("activityCount")
        public int activityCount;  //活动

        @SerializedName("chooseCount")
        public int chooseCount;  //被小编挑中

        //未读通知数量
        @SerializedName("notifyCount")
        public int notifyCount;

        //社区
        @SerializedName("communityCount")
        public int communityCount;

        @SerializedName("newFashionCount")
        public int newFashionCount;

        public long getTime() {
            return time;
        }

        public int getNewFeedbackReplyCount() {
            return newFeedbackReplyCount;
        }

        public String getMessage() {
            return message;
        }

        public int getLevelTips() {
            return levelTips;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getActivityCount() {
            return activityCount;
        }

        public int getHasLottery() {
            return hasLottery;
        }

        public int getChooseCount() {
            return chooseCount;
        }

        public int getCommunityCount() {
            return communityCount;
        }


        public int getNotifyCount() {
            return notifyCount;
        }

        public static int getNewFashionCount(PollingResponse response) {
            return response.newFashionCount;
        }
    }

    public final void showNotification(String contextTitle, String contextText) {
        // While the app is running, a floating window is shown unless the seller chat screen is on
        // top, in which case nothing is shown. Otherwise a system notification is shown with the
        // title only, and contextText is not used.
        if (ActivityStack.getInstance().isAppRunning(ICYApplication.baseContext)) {
            if (!(ActivityStack.getInstance().topActivity() instanceof ContactSellerChatActivity)) {
                NotificationUtils.Companion.getInstance().showFloatingWindow(contextTitle, contextText);
            }
        } else {
            NotificationUtils.Companion.getInstance().showNotification(contextTitle);
        }
    }

    public static void dispatchFromService(PollingService service, PollingResponse response) {
        service.dispatchToFashion(response);
    }

    public final void dispatchToFashion(PollingResponse response) {
        MainActivity mainActivity = ActivityStack.getInstance().getMainActivity();
        // If either the main activity or its fashion fragment does not exist, the dispatch ends
        // quietly and the new-fashion count is dropped.
        if (mainActivity == null) {
            return;
        }

        FashionFragment fashionFragment = mainActivity.getFashionFragment();
        if (fashionFragment == null) {
            return;
        }
        fashionFragment.setNewFashionCount(PollingResponse.getNewFashionCount(response));
    }
}
