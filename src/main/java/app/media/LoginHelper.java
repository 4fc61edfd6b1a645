/*
 * Runs a WeChat login for an activity. start builds a helper holding the activity, user, request
 * type, platform and an optional observer, then asks WeChatManager for an auth code. The code
 * comes back through an AuthCallback and is handed to initByAccessToken, which shows the loading
 * dialog and subscribes the observer to the UserApi request. With no observer supplied, a default
 * one saves the returned user, sets it on the application, posts a login-success event, finishes
 * the top activity and disposes the stored subscription.
 */
package app.media;

import android.content.Intent;
import android.text.TextUtils;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.domain.model.user.UserEntity;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.util.UIUtils;

import app.api.ApiObserver;
import app.api.UserApi;
import app.core.ActivityStack;
import app.event.StatusEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

import shared.app.core.util.DisposableUtils;

public class LoginHelper {

    public int requestType;
    public BaseActivity activity;
    /**
     * A caller-supplied observer replaces the default one entirely, so saving the user, posting
     * the success event and finishing the top activity then happen only if that observer does them
     * itself.
     */
    public DisposableObserver<UserEntity> callback;
    public UserEntity user;
    public int platform;
    /**
     * Null until initByAccessToken subscribes; the default observer disposes it after handling the
     * user.
     */
    public Disposable subscription;

    public LoginHelper(BaseActivity mActivity, UserEntity userEntity,
                        int mRequestType, int platform,
                        DisposableObserver<UserEntity> callback) {
        this.activity = mActivity;
        this.requestType = mRequestType;
        this.callback = callback;
        this.user = userEntity;
        this.platform = platform;
    }

    public static void start(BaseActivity mActivity, UserEntity userEntity,
                             int mRequestType, int platform,
                             DisposableObserver<UserEntity> callback) {
        LoginHelper login = new LoginHelper(mActivity, userEntity, mRequestType, platform, callback);
        login.startLogin();
    }

    public final void startLogin() {
        loginWithWeChat();
    }

    public final void loginWithWeChat() {
        // A failure only shows a toast; the loading dialog is first shown later, in
        // initByAccessToken, so there is none to dismiss here.
        WeChatManager.getInstance().loginWeChat(new WeChatManager.AuthCallback() {
            @Override
            public void onFailed(String error) {
                UIUtils.showToast(error);
            }

            @Override
            public void onCodeReceived(String code) {
                // The WeChat flow yields only a code, so token, expiry and uid are empty, and the
                // non-empty code is what lets the request go ahead.
                initByAccessToken("", "", "", code);
            }
        });
    }

    public final void initByAccessToken(String token, String expiresIn, String uid, String code) {
        // Token and code are masked, so the log shows only whether each one is empty.
        Logger2.log("initByAccessToken: token = " + (TextUtils.isEmpty(token) ? "" : "***") + ", expiresIn = " + expiresIn + ", uid = " + uid + ", code = " + (TextUtils.isEmpty(code) ? "" : "***"));
        activity.showLoadingDialog();
        // The request needs either a token or a code. The loading dialog is shown before this
        // check, so it is dismissed again when there is neither.
        if (TextUtils.isEmpty(token) && TextUtils.isEmpty(code)) {
            activity.dismissLoadingDialog();
            return;
        }

        if (callback == null) {
            callback = new ApiObserver<UserEntity>() {
                @Override
                public void onNext(UserEntity userEntity) {
                    super.onNext(userEntity);
                    userEntity.saveToLocal();
                    ICYApplication.setUser(userEntity);
                    EventBus.getDefault().post(
                            new StatusEvent(EventID.LOGIN_SUCCESS, null));

                    refreshAppState();
                    Disposables.disposeQuietly(LoginHelper.this.subscription);
                }
            };
        }

        // subscribeWith returns the observer it was given, so the stored subscription is that same
        // observer.
        Disposable subscription = UserApi.INSTANCE.initByAccessToken(user, platform, token, expiresIn, uid, requestType, code, UserEntity.class)
                .subscribeWith(callback);
        this.subscription = subscription;
    }

    public static void refreshAppState() {
        resetAppComponent();
    }

    public static void resetAppComponent() {
        // Only the topmost activity in ActivityStack is finished.
        ActivityStack.getInstance().finishTopActivity();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
