/*
 * Shared base for the app's activities. It registers each instance with ActivityStack on create
 * and removes it on finish and destroy, sets up edge swipe-back, and reports page start and end to
 * MobclickAgent. It applies the status bar color after every setContentView overload. A centered
 * loading overlay is driven through LoadingHandler messages, so a delayed show can be cancelled by
 * a later hide, and the time from show to dismiss is sent to Analytics. Share dialog state and
 * Weibo share results also pass through here, and subclasses override the hook methods to change
 * status bar and back behavior.
 */
package com.teldanex.icy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.teldanex.icy.ui.custom.LoadingDialog;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.share.ShareDialogFragment;
import com.teldanex.icy.util.UIUtils;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.umeng.analytics.MobclickAgent;

import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import app.core.ActivityStack;
import app.media.Analytics;
import app.media.Logger2;
import app.media.NotificationUtils;
import app.media.WeiboShareUtils;
import app.common.ui.recycler.DebouncedClickListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackPage;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity implements
        ShareDialogFragment.ShareDialogListener,
        WbShareCallback {

    public LayoutInflater mInflater;
    /**
     * The no-argument Handler constructor binds to the looper of the thread constructing the
     * activity, so show and hide messages run there in the order posted.
     */
    public Handler loadingHandler = new LoadingHandler(this);
    public boolean requested = false;
    public ShareDialogFragment shareDialogFragment;
    public ShareObject mShareObject;
    public LoadingDialog mLoadingDialog;
    /**
     * True from onStart or onResume until onStop or onSaveInstanceState, and readable through
     * isStateEnable.
     */
    public boolean mStateEnable = false;
    /**
     * Milliseconds of the last showLoadingDialog call; zero means there is no pending render
     * measurement.
     */
    public Long requestTime = 0L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        Logger2.log("BaseActivity 周期 onCreate -> this = " + this);
        ActivityStack.getInstance().pushActivity(this);
        // Looks for an overlay already under the content frame so the handler reuses it instead of
        // adding another; if none is found the field stays null and the overlay is created on the
        // first show message.
        if (savedInstanceState != null) {
            ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
            View view = rootView.findViewById(R.id.loading_dialog_id);
            if (view instanceof LoadingDialog) {
                mLoadingDialog = (LoadingDialog) view;
            }
        }
        // Swipe-back uses sensitivity 0.5 and an edge zone of 0.1, and with relate enabled the
        // page behind moves by an offset of 300 while this one is dragged.
        SwipeBackHelper.onCreate(this);
        SwipeBackPage pageConfig = SwipeBackHelper.getCurrentPage(this);
        pageConfig.setSwipeBackEnable(true);
        pageConfig.setSwipeSensitivity(0.5f);
        pageConfig.setSwipeRelateEnable(true);
        pageConfig.setSwipeEdgePercent(0.1f);
        pageConfig.setSwipeRelateOffset(300);
    }

    public boolean needSetDefaultStatusColor() {
        return true;
    }

    public int getStatusBarColor() {
        return Color.WHITE;
    }

    public boolean needSetTranslucentStatus() {
        return false;
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onResume() {
        // Set before super so code running during resume already sees the enabled state.
        mStateEnable = true;
        super.onResume();
        // Pending notifications are cleared whenever any subclass comes to the foreground.
        NotificationUtils.Companion.getInstance().cancelNotifications();
        // Paired with onPageEnd in onPause using the same getPageName value, which defaults to the
        // simple class name.
        MobclickAgent.onPageStart(getPageName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        mStateEnable = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        mStateEnable = false;
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Cleared before super saves state, so isStateEnable reports false from this point until
        // the next onStart.
        mStateEnable = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mStateEnable = false;
        // Once this is null, a later message 2 returns early, and a later message 1 builds a new
        // overlay only if the activity is not finishing.
        mLoadingDialog = null;
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
        ActivityStack.getInstance().finishActivity(this);
    }

    public boolean isRequested() {
        return this.requested;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    /**
     * Toolbar back button path: finishes unless onClickBackBtnEvent returns true.
     */
    public void goBack(View v) {
        if (!onClickBackBtnEvent()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Any exception from the back handling or the framework's back navigation is printed and
        // swallowed instead of crashing.
        try {
            if (onClickBackBtnEvent()) {
                return;
            }
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default always returns false, so the caller still closes the screen; when this is the
     * stack's root, MainActivity is launched first with the user's location tab, or tab 0 if there
     * is no user init. Subclasses return true to consume back.
     */
    public boolean onClickBackBtnEvent() {
        if (ActivityStack.getInstance().isAtRootActivity()) {
            MainActivity.launch(this,
                    ICYApplication.getUserInit() != null ? ICYApplication.getUserInit().getLocationTab() : 0);
        }
        return false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button of a dialog using this listener just dismisses it.
        dialog.dismiss();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo delivers its share result through a new intent; this activity is passed as the
        // WbShareCallback that receives the outcome.
        WeiboShareUtils.Companion.getOrCreate().handleShareResult(intent, this);
    }

    @Override
    @CallSuper
    public void willDismiss(DialogFragment fragment) {
        // Clearing the reference lets showShareDialog open a new dialog; overrides must call super
        // to keep that working.
        shareDialogFragment = null;
    }

    @Override
    public void finish() {
        super.finish();
        // Unregisters immediately on finish; onDestroy later calls finishActivity on the stack as
        // well.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void didClickSharePlatform(int type, Object userData) {

    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload reapplies the status bar after the content is attached.
        super.setContentView(layoutResID);
        setStatusBarColor();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBarColor();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setStatusBarColor();
    }

    public void setStatusBarColor() {
        // The translucent case takes priority and always uses white with getOffsetView, which is
        // null unless overridden.
        if (needSetTranslucentStatus()) {
            StatusBarUtils.setStatusBarColorForView(this, Color.WHITE, 0, getOffsetView());
        } else if (needSetDefaultStatusColor()) {
            StatusBarUtils.setStatusBarColor(this, getStatusBarColor(), 0);
        }
    }

    public View getOffsetView() {
        return null;
    }

    private void reportRequestTime(String path) {
        try {
            // A dismiss without a preceding show reports nothing.
            if (requestTime <= 0) return;
            // Example: show at 1000 ms and dismiss at 1350 ms reports 350 for this path, then the
            // reset means a second dismiss reports nothing.
            Analytics.trackPageRender(path, System.currentTimeMillis() - requestTime);
            requestTime = 0L;
        } catch (Exception ignored) {
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void showLoadingDialog(boolean immediate) {
        requestTime = System.currentTimeMillis();
        // With immediate false the show is posted 500 ms later, so a dismiss within that window
        // removes the pending show and the overlay never appears.
        loadingHandler.sendEmptyMessageDelayed(1, immediate ? 0 : 500);
    }

    public void dismissLoadingDialog() {
        // Uses the simple class name directly, not getPageName, so an override of getPageName does
        // not change this label.
        reportRequestTime(this.getClass().getSimpleName());
        loadingHandler.sendEmptyMessage(2);
    }

    public boolean isDialogShowing() {
        return mLoadingDialog != null && mLoadingDialog.getVisibility() == View.VISIBLE;
    }

    public ShareObject getShareObject() {
        return mShareObject;
    }

    public void setShareObject(ShareObject shareObject) {
        this.mShareObject = shareObject;
    }

    public void showShareDialog(ShareObject shareObject) {
        // Ignores a second request while a dialog is open; the new share object is not stored in
        // that case.
        if (shareDialogFragment != null) {
            return;
        }
        this.mShareObject = shareObject;
        shareDialogFragment = ShareDialogFragment.factory.newInstance();
        shareDialogFragment.show(getSupportFragmentManager(), "share");
    }

    public void dismissShareDialog() {
        if (shareDialogFragment == null) {
            return;
        }
        shareDialogFragment.dismiss();
        shareDialogFragment = null;
    }

    @Override
    public void onWbShareSuccess() {
        // Each of the three outcomes clears the share handler before showing its toast.
        WeiboShareUtils.Companion.getOrCreate().clearShareHandler();
        UIUtils.showToast(getString(R.string.json_weibo_share_success));
    }

    @Override
    public void onWbShareCancel() {
        WeiboShareUtils.Companion.getOrCreate().clearShareHandler();
        UIUtils.showToast(getString(R.string.json_weibo_share_cancel));
    }

    @Override
    public void onWbShareFail() {
        WeiboShareUtils.Companion.getOrCreate().clearShareHandler();
        UIUtils.showToast(getString(R.string.json_weibo_share_error));
    }

    public void shareWxFailed() {
        Logger2.log("---> shared wx failed");
    }

    public void shareWxSucceed() {
        Logger2.log("---> shared wx succeed");
    }

    public void payWxSuccessd(boolean success, String statusString) {
        // Logs the same line whether or not the payment succeeded.
        Logger2.log("---> pay wx succeed");
    }

    public boolean isStateEnable() {
        return mStateEnable;
    }

    // Message 1 shows the loading overlay, message 2 hides it.
    public static class LoadingHandler extends Handler {

        /**
         * Held weakly so delayed messages do not keep a destroyed activity in memory.
         */
        public final WeakReference<BaseActivity> activityRef;
        /**
         * The overlay's side is 80 dp converted to pixels once, when the handler is built.
         */
        public final int size;

        public LoadingHandler(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.size = ScreenUtils.dpToPx(80.0f);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final BaseActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == 1) {
                // Already visible: a repeated show is a no-op.
                if (activity.mLoadingDialog != null && activity.mLoadingDialog.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Created lazily and added to the content frame at size by size, centered; the id
                // lets onCreate find it again.
                if (activity.mLoadingDialog == null && !activity.isFinishing()) {
                    ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                    activity.mLoadingDialog = new LoadingDialog(activity);
                    // Consumes clicks so they do not reach the views below the overlay.
                    activity.mLoadingDialog.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {

                        }
                    });
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                    layoutParams.gravity = Gravity.CENTER;
                    activity.mLoadingDialog.setId(R.id.loading_dialog_id);
                    rootView.addView(activity.mLoadingDialog, layoutParams);

                }
                // Also re-shows an existing overlay that message 2 had set to GONE.
                if (activity.mLoadingDialog != null && !activity.isFinishing()) {
                    activity.mLoadingDialog.setVisibility(View.VISIBLE);
                    activity.mLoadingDialog.show();
                }
            } else if (msg.what == 2) {
                // Cancels a delayed show still waiting in the queue, so a hide always wins over an
                // earlier pending show.
                removeMessages(1);
                if (activity.mLoadingDialog == null || activity.isFinishing()) {
                    return;
                }
                // resetView runs before hiding, so the next show starts from the overlay's reset
                // state.
                activity.mLoadingDialog.resetView();
                activity.mLoadingDialog.setVisibility(View.GONE);
            }
        }
    }
}
