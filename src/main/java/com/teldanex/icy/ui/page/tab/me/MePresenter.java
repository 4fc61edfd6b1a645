/*
 * Loads the "me" page and keeps its converted form in a MeAdapterModel that lives as long as the
 * presenter. getOwnPage is the entry point: it shows the model's empty list on first use, requests
 * the page, and on success updates the attached MeView's list, dialogs, notification count and the
 * static accountStatus, then fetches user info and asks for the comment animation. Only the latest
 * page request is kept; starting a new one disposes the old one, and detach disposes both stored
 * requests. accountStatus is static, so all instances and the Companion read and write one value.
 */
package com.teldanex.icy.ui.page.tab.me;

import android.text.TextUtils;

import app.AppManager;
import app.api.ApiObserver;
import d.g.a.i0.f.viewmodel.BasePresenter;
import app.media.Disposables;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.ui.model.UserInfo;
import com.teldanex.icy.ui.page.tab.me.controller.OwnPageController;
import com.teldanex.icy.ui.page.tab.me.model.MeAdapterModel;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.NotificationInfoModel;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.OwnPageModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class MePresenter extends BasePresenter<MeView> {
    /**
     * Handle for the latest page request; disposed before each new request so only one page load
     * is tracked at a time.
     */
    public Disposable subscription;
    /**
     * Handle for the user-info request chained after each successful page load.
     */
    public Disposable disposable;

    public final MeAdapterModel meAdapterModel = new MeAdapterModel();

    public int balancePosition = -1;

    public static int accountStatus;
    public static final Companion Companion = new Companion(null);

    @Override
    public void detach() {
        super.detach();
        Disposables.disposeQuietly(subscription);
        Disposables.disposeQuietly(disposable);
    }

    /**
     * 拉取个人页数据并刷新列表
     */
    public final void getOwnPage() {
        // An empty list means nothing is shown yet; the view gets it at once with needAddTalent
        // true, so the list is set up before data arrives.
        if (meAdapterModel.getList().size() < 1) {
            MeView meView = getMvpView();
            if (meView != null) {
                meView.initRecyclerView(meAdapterModel.getList(), true);
            }
        }
        Observable observable = OwnPageController.getInstance().getOwnPage(OwnPageModel.class);
        ApiObserver<OwnPageModel> apiObserver = new ApiObserver<OwnPageModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MeView errorView = getMvpView();
                if (errorView != null) {
                    errorView.refreshComplete();
                }
            }

            @Override
            public void onNext(OwnPageModel ownPageModel) {
                // Read once and reused below; it is null if the view was detached while the
                // request was running.
                MeView meView = getMvpView();
                if (meView != null) {
                    meView.refreshComplete();
                }

                // Conversion updates the shared list in place, and the view then receives that
                // same list with the model's talent flag.
                meAdapterModel.convert(ownPageModel);
                MeView listView = getMvpView();
                if (listView != null) {
                    listView.initRecyclerView(meAdapterModel.getList(), meAdapterModel.needAddTalent());
                }

                // The birthday dialog needs a non-empty coupon link; the bank-account dialog needs
                // isPopBank equal to 1.
                if (meView != null && !TextUtils.isEmpty(ownPageModel.getBirthdayCouponLink())) {
                    meView.showBirthdayDialog(ownPageModel.getBirthdayCouponLink());
                }
                if (meView != null && ownPageModel.getIsPopBank() == 1) {
                    meView.showBindBackAccountDialog();
                }

                MainActivity mainActivity = AppManager.getAppManager().getMainActivity();
                // The red-packet flag is set only when the response has a lottery, the main
                // activity exists and the user is not anonymous.
                if (ownPageModel.getHasLottery() == 1 && mainActivity != null && ICYApplication.getUser().isAnonymousUser != 1) {
                    mainActivity.pendingRedPacket = 1;
                }
                if (meView != null) {
                    NotificationInfoModel notificationInfo = ownPageModel.getNotificationInfo();
                    // Missing notification info becomes count 0 and link "", so the view never
                    // receives a null link.
                    String notifyLink = notificationInfo != null ? notificationInfo.getNotifyLink() : null;
                    meView.updateNavibarNotifyView(
                            notificationInfo != null ? notificationInfo.getNotifyCount() : 0,
                            notifyLink != null ? notifyLink : "");
                }
                setAccountStatus(ownPageModel.getAccountStatus());
                getUserInfo();
                if (meView != null) {
                    // Delayed 1000 ms; the fragment's one-second throttle drops repeated requests.
                    meView.startMyCommentAnim(1000);
                }
            }
        };

        // The previous request is disposed before the new one is subscribed, so a stale response
        // cannot overwrite a newer one.
        Disposables.disposeQuietly(subscription);
        observable.subscribeWith(apiObserver);
        subscription = (Disposable) apiObserver;
    }

    private final void getUserInfo() {
        // Anonymous users (isAnonymousUser 1) are not asked for user info.
        if (ICYApplication.getUser().isAnonymousUser == 1) return;
        Observable observable = OwnPageController.getInstance().getUserInfo(UserInfo.class);
        ApiObserver<UserInfo> observer = new ApiObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // The result goes to application-wide user state, not to the view.
                ICYApplication.setUserInfo(userInfo);
            }
        };
        observable.subscribeWith(observer);
        disposable = (Disposable) observer;
    }

    public final void pullToRefresh() {
        // The pull gesture is routed back to the view's autoRefresh, which shows the header and
        // calls getOwnPage.
        getMvpView().autoRefresh();
    }

    /**
     * 获取列表数据模型
     */
    public final MeAdapterModel getMeAdapterModel() {
        return meAdapterModel;
    }

    public final int getBalancePosition() {
        return meAdapterModel.balancePosition;
    }

    public final void setBalancePosition(int balancePosition) {
        this.balancePosition = balancePosition;
    }

    /**
     * The static accessors and the Companion methods all read and write the same static field.
     */
    public static final int getAccountStatus() {
        return accountStatus;
    }

    public static final void setAccountStatus(int accountStatus) {
        MePresenter.accountStatus = accountStatus;
    }

    public static final class Companion {
        public final int getAccountStatus() {
            return MePresenter.accountStatus;
        }

        public final void setAccountStatus(int accountStatus) {
            MePresenter.accountStatus = accountStatus;
        }

        public static void accountStatus$annotations() {
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
