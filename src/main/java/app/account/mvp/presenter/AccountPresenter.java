/*
 * Drives the account page: on attach it fetches user info through OwnPageController, stores it in
 * ICYApplication and calls notifyChange, so the getters, which all read that global state, can be
 * queried again. The bind item either confirms and then unbinds through UserApi, or starts a bind
 * flow through LoginHelper; each success reloads the user info. A loading dialog is shown before
 * each request and closed by its observer. The latest request is kept in subscription so detach
 * can dispose it.
 */
package app.account.mvp.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import android.view.View;
import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.domain.model.user.UserEntity;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.model.UserInfo;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.tab.me.controller.OwnPageController;
import com.teldanex.icy.util.UIUtils;

import app.event.LoginStateEvent;
import app.media.LoginHelper;
import app.api.ApiObserver;
import app.api.UserApi;
import d.g.a.i0.f.view.LoadingView;
import d.g.a.i0.f.viewmodel.BasePresenter;
import app.account.mvp.view.AccountView;
import app.shop.core.ui.page.dialog.ConfirmDialog;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class AccountPresenter extends BasePresenter<AccountView> {


    /**
     * Each loadUserInfo or unbindPhone call replaces this, so detach disposes only the most recent
     * request.
     */
    public Disposable subscription;

    @Override
    public void attach(AccountView mvvmView, Bundle savedInstanceState) {
        super.attach(mvvmView, savedInstanceState);
        // Loads user info once per attach; the getters below read the result from ICYApplication.
        loadUserInfo();
    }

    @Override
    public void detach() {
        super.detach();
        // Null only if no request was ever started on this presenter.
        if (this.subscription != null) {
            this.subscription.dispose();
        }
    }

    public final void openLogin() {
        LoginActivity.start(getActivity(), true, false, true, 11);
    }

    /**
     * Static bridge the confirm dialog's listener calls to start the unbind request.
     */
    public static final void onUnbindConfirmed(AccountPresenter presenter) {
        presenter.unbindPhone();
    }

    public final void onBindClick() {
        // When bindType has the 2 bit set, the item counts as bound and a confirmation dialog
        // leads to unbinding; otherwise a bind flow starts. Example: bindType 3 (binary 11) has
        // the bit, bindType 5 (binary 101) does not.
        if (ICYApplication.getUserInfo() != null && (ICYApplication.getUserInfo().getBindType() & 2) != 0) {
            // Cancel has no listener; only the confirm button unbinds, then dismisses the dialog.
            UIUtils.showConfirmDialogByResId(this.getActivity(), R.string.unbind_dialog_title, R.string.unbind_dialog_message, R.string.dialog_cancel, R.string.unbind_dialog_confirm, null, new ConfirmDialog.DialogClickListener() {
                @Override
                public final void onClick(ConfirmDialog dialog) {
                    onUnbindConfirmed(AccountPresenter.this);
                    dialog.dismiss();
                }
            });
        } else {
            // Passes the current user and the values 8 and 1; 8 is also the value unbindPhone
            // sends to UserApi.
            LoginHelper.start((BaseActivity) this.getActivity(), ICYApplication.getUser(), 8, 1, new ApiObserver<UserEntity>() {
                @Override
                public void onNext(UserEntity result) {
                    super.onNext(result);
                    // Page already detached: returns early, so no toast is shown and the dialog
                    // call at the end is skipped.
                    if (AccountPresenter.this.getView() == null) {
                        return;
                    }

                    // A non-anonymous user (isAnonymousUser 0) with result 2 gets login_fail;
                    // result 1 is a success for any user; every other case, such as an anonymous
                    // user with result 2, gets login_fail_tip.
                    if (ICYApplication.getUser().isAnonymousUser == 0 && result.result == 2) {
                        UIUtils.showToast(AccountPresenter.this.getActivity() != null ? AccountPresenter.this.getActivity().getString(R.string.login_fail) : null);
                    } else if (result.result == 1) {
                        UIUtils.showToast(AccountPresenter.this.getActivity() != null ? AccountPresenter.this.getActivity().getString(R.string.login_success) : null);
                        // Stores the new session, then reloads user info and broadcasts
                        // LOGIN_SUCCESS on the default EventBus.
                        ICYApplication.setSession(result.session);
                        AccountPresenter.this.loadUserInfo();
                        EventBus.getDefault().post(new LoginStateEvent(EventID.LOGIN_SUCCESS, null));
                    } else {
                        UIUtils.showToast(AccountPresenter.this.getActivity() != null ? AccountPresenter.this.getActivity().getString(R.string.login_fail_tip) : null);
                    }

                    // Reached after all three outcomes; only the early return above skips it.
                    AccountPresenter.this.dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LoadingView view = AccountPresenter.this.getView();
                    if (view != null) {
                        view.dismissLoadingDialog();
                    }
                }
            });
        }
    }

    public final void goBack() {
        // Uses the host activity's back handling and does nothing when no activity is available.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public final String getMaskedPhone() {
        // Missing user info or a stored number of "0" yields an empty string instead of a masked
        // value.
        if (ICYApplication.getUserInfo() != null && !Intrinsics.areEqual("0", ICYApplication.getUserInfo().getPhoneNumber())) {
            return this.maskPhoneNumber(ICYApplication.getUserInfo().getPhoneNumber());
        }
        return "";
    }

    public final String getLoginTypeText() {
        // Empty when the activity or user info is missing; loginType 1 picks the mobile label, any
        // other value the second label, which is inserted into the user_manager_login_type format
        // string.
        if (this.getActivity() != null && ICYApplication.getUserInfo() != null) {
            String type;
            if (ICYApplication.getUserInfo().getLoginType() == 1) {
                type = this.getActivity().getString(R.string.user_manager_login_type_mobile);
            } else {
                type = this.getActivity().getString(R.string.user_manager_login_type_wechat);
            }

            return this.getActivity().getString(R.string.user_manager_login_type, new Object[]{type});
        } else {
            return "";
        }
    }

    public final int getBindLayoutRes() {
        // Same 2-bit test as onBindClick; picks between two pressable backgrounds.
        return ICYApplication.getUserInfo() != null && (ICYApplication.getUserInfo().getBindType() & 2) != 0 ? R.drawable.account_item_view_pressable_additional : R.drawable.account_item_view_pressable;
    }

    public final int getPhoneLayoutRes() {
        // Bound: the plain account_item_view drawable; otherwise a mipmap resource.
        return ICYApplication.getUserInfo() != null && (ICYApplication.getUserInfo().getBindType() & 2) != 0 ? R.drawable.account_item_view : R.mipmap.mipmap_0093;
    }

    public final int getPhoneVisibility() {
        // GONE only when a real number is stored (non-empty and not "0"); missing user info, an
        // empty number or "0" give VISIBLE.
        return ICYApplication.getUserInfo() != null && !TextUtils.isEmpty(ICYApplication.getUserInfo().getPhoneNumber()) && !Intrinsics.areEqual("0", ICYApplication.getUserInfo().getPhoneNumber()) ? View.GONE : View.VISIBLE;
    }

    /**
     * Shows the loading dialog, stores the result globally and notifies bindings; the dialog is
     * closed in onComplete or onError.
     */
    public final void loadUserInfo() {
        LoadingView loadingView = this.getView();
        if (loadingView != null) {
            loadingView.showLoadingDialog(false);
        }

        // Results are delivered on the Android main thread, so the global update and notifyChange
        // run there.
        Observable observable = OwnPageController.getInstance().getUserInfo(UserInfo.class).observeOn(AndroidSchedulers.mainThread());
        ApiObserver<UserInfo> observer = new ApiObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // Replaces the global user info the getters read, then notifyChange signals that
                // they should be re-read.
                ICYApplication.setUserInfo(userInfo);
                AccountPresenter.this.notifyChange();
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava onError and onComplete are exclusive, so the dialog must also be
                // closed on this path.
                super.onError(e);
                AccountPresenter.this.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                LoadingView view = AccountPresenter.this.getView();
                if (view != null) {
                    view.dismissLoadingDialog();
                }

            }
        };
        observable.subscribeWith(observer);
        // The cast succeeds only because ApiObserver is a Disposable; this replaces any earlier
        // stored request.
        this.subscription = (Disposable) observer;
    }

    public final void unbindPhone() {
        LoadingView loadingView = this.getView();
        if (loadingView != null) {
            loadingView.showLoadingDialog(false);
        }

        // Requests unbinding of type 8, the same value onBindClick hands to LoginHelper.
        Observable observable = UserApi.INSTANCE.unbindThirdParty(8, UserInfo.class);
        ApiObserver<UserInfo> observer = new ApiObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo t) {
                super.onNext(t);
                // Uses the application context, so the toast does not depend on the activity still
                // being available.
                UIUtils.showToast(ICYApplication.baseContext.getString(R.string.personal_info_unbind_success));
                // The dialog shown above stays open here; the reload shows its own and closes it
                // in onComplete or onError.
                AccountPresenter.this.loadUserInfo();
            }

            @Override
            public void onError(Throwable e) {
                // No onComplete override exists, so the error path is the only place this observer
                // closes the dialog.
                super.onError(e);
                LoadingView view = AccountPresenter.this.getView();
                if (view != null) {
                    view.dismissLoadingDialog();
                }

            }
        };
        observable.subscribeWith(observer);
        this.subscription = (Disposable) observer;
    }

    /**
     * Returns null, or a string of any length other than 11, unchanged.
     */
    public final String maskPhoneNumber(String phoneNumber) {
        // keeps the first three and the last four digits of an 11-digit number
        if (phoneNumber != null && phoneNumber.length() == 11) {
            String prefix = phoneNumber.substring(0, 3);
            String suffix = phoneNumber.substring(7, 11);
            // Example: "12345678901" gives prefix "123" and suffix "8901", so the result is
            // "123****8901".
            phoneNumber = prefix + "****" + suffix;
        }

        return phoneNumber;
    }
}
