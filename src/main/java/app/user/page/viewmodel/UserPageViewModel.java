/*
 * Presenter for the user page. It holds the loaded UserPageModel, mirrors its username into an
 * observable field for data binding, and turns back, refresh and avatar clicks into view callbacks
 * or activity launches. startNotifyPolling makes one notify request, stores the returned counts in
 * static ICYApplication fields, and then passes the notify count to the view. The request's
 * observer is handed to autoDetach with this presenter, and disposables2 is disposed in detach.
 */
package app.user.page.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.ui.page.camera.ImageChooserActivity;
import com.teldanex.icy.ui.page.community.userpage.model.UserPageModel;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.notify.model.NotifyModel;

import app.api.ApiController;
import app.api.ApiObserver;
import app.binding.adapters.AutoDetachKt;
import app.user.page.contract.UserPageView;

import d.g.a.i0.f.viewmodel.BasePresenter;
import app.navibar.NavibarListener;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class UserPageViewModel extends BasePresenter<UserPageView> {
    public UserPageModel userPageModel;

    public ObservableField<String> username = new ObservableField<String>("");

    /**
     * Passing null also clears the username. The loading dialog is dismissed and notifyChange()
     * runs only after both the model and the username are set.
     */
    public final void setUserPageModel(UserPageModel userPageModel) {
        this.userPageModel = userPageModel;
        username.set(userPageModel != null ? userPageModel.getUsername() : null);
        dismissLoadingDialog();
        notifyChange();
    }

    public boolean loading;
    public final CompositeDisposable disposables2 = new CompositeDisposable();

    @Override
    public void detach() {
        // The base detach runs first, then disposables2 is disposed. A disposed
        // CompositeDisposable also disposes anything added to it later.
        super.detach();
        disposables2.dispose();
    }

    public final UserPageModel getUserPageModel() {
        return this.userPageModel;
    }

    public final NavibarListener createNavibarListener() {
        return new DefaultNavibarViewListener(getActivity()) {
            @Override
            public void onBackClick() {
                UserPageViewModel.this.getView().onBack();
            }
        };
    }

    public final boolean isProfileComplete() {
        UserPageModel userPageModel = this.userPageModel;
        // The profile counts as complete only when both location and job tag are non-empty. A null
        // model counts as incomplete, because TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(userPageModel != null ? userPageModel.getLocation() : null)) {
            return false;
        }
        userPageModel = this.userPageModel;
        return !TextUtils.isEmpty(userPageModel != null ? userPageModel.getJobTag() : null);
    }

    public final ObservableField<String> getUsername() {
        return this.username;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void onRefreshClick() {
        getView().refresh();
    }

    public final void onAvatarClick() {
        // Anonymous users (flag 1) are sent to login instead of the image chooser.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(getActivity(), true, false);
            return;
        }

        Activity activity = getActivity();
        // After the anonymous check the activity is required, and a null activity raises a
        // null-pointer exception.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        ImageChooserActivity.launch(activity, 9, new ArrayList<String>(), Long.valueOf(0L), "");
    }

    /**
     * 请求获取通知与反馈数量
     */
    public final void startNotifyPolling() {
        Observable observable = ApiController.getInstance().requestTyped(new HashMap(), "notify.polling", NotifyModel.class);
        ApiObserver observer = new ApiObserver<NotifyModel>() {
                    @Override
                    public void onNext(NotifyModel t) {
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        ICYApplication.ServerState = t.getNewFeedbackReplyCount();
                        ICYApplication.CHOOSE_COUNT = t.getChooseCount();
                        ICYApplication.NOTIFY_COUNT = t.getNotifyCount();
                        UserPageViewModel.this.getView().showNotifyCount(ICYApplication.NOTIFY_COUNT);
                    }
                };
        observable.subscribeWith(observer);
        Intrinsics.checkExpressionValueIsNotNull(observer, "ICYController.getInstanc\u2026     }\n                })");

        // subscribeWith returns the observer itself, so the observer is the Disposable handed to
        // autoDetach together with this presenter.
        AutoDetachKt.autoDetach((Disposable) observer, this);
    }


}
