/*
 * Base fragment that shows a delayed loading overlay, times data requests and reports page start
 * and end to analytics. When the host is a BaseActivity, show and dismiss are handed to it.
 * Otherwise showLoadingDialog records requestTime and posts message 1 to LoadingHandler, which
 * lazily adds a centered LoadingDialog to the activity's content view and dims contentView.
 * dismissLoadingDialog reports the elapsed time, cancels any pending show and hides the overlay.
 * onDestroy cancels pending messages and passes the fragment to LeakCanary's RefWatcher when one
 * exists.
 */
package com.teldanex.icy.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.custom.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import app.common.ui.recycler.DebouncedClickListener;
import app.media.Analytics;
import app.util.ScreenUtils;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;

/**
 * ================================================
 * Fragment的基类
 * ================================================
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Host cast to BaseActivity in onCreate, or null when the host is another kind of activity.
     */
    public BaseActivity mActivity;

    public LoadingDialog mLoadingDialog;

    /**
     * Set by subclasses; when non-null it is dimmed to 0.2 alpha while the overlay shows and
     * restored to 1 on dismiss.
     */
    public View contentView;

    /**
     * 加载弹出框通过handler延迟显示
     */
    public Handler loadingHandler = new LoadingHandler(this);

    /**
     * Static, and holds the fragment only through a WeakReference, so a delayed message does not
     * keep a destroyed fragment reachable. Message 1 means "show the overlay".
     */
    public static class LoadingHandler extends Handler {
        /**
         * Overlay edge length in pixels, converted from 80 dp once per handler.
         */
        public final int size = ScreenUtils.dpToPx(80.0f);

        public final WeakReference<BaseFragment> fragmentRef;

        public LoadingHandler(BaseFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            if (msg.what == 1) {
                // Already visible, so repeated show requests are ignored.
                if (fragment.mLoadingDialog != null && fragment.mLoadingDialog.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The overlay is built on first show, and only while the fragment is attached to
                // an activity.
                if (fragment.mLoadingDialog == null && fragment.getActivity() != null) {
                    fragment.mLoadingDialog = new LoadingDialog(fragment.getActivity());

                    // The empty listener still makes the overlay clickable, so taps on it are
                    // consumed instead of reaching the views beneath.
                    fragment.mLoadingDialog.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {

                        }
                    });

                    // The content root is added to as a FrameLayout, which is why
                    // FrameLayout.LayoutParams with CENTER gravity are used.
                    ViewGroup rootView = (ViewGroup) fragment.getActivity().findViewById(android.R.id.content);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                    params.gravity = Gravity.CENTER;
                    fragment.mLoadingDialog.setId(R.id.loadingView);
                    rootView.addView(fragment.mLoadingDialog, params);
                }
                if (fragment.mLoadingDialog != null) {
                    fragment.mLoadingDialog.setVisibility(View.VISIBLE);
                    fragment.mLoadingDialog.show();
                    if (fragment.contentView != null) {
                        fragment.contentView.setAlpha(0.2f);
                    }
                }
            }
        }

    }


    /**
     * 记录数据开始请求的时间
     */
    public Long requestTime = 0L;

    /**
     * 上报页面数据请求耗时
     */
    private void reportRequestTime(String pageName) {
        try {
            // Nothing is reported unless showLoadingDialog stamped a start time. For example, a
            // stamp at 1000 ms and a dismiss at 1350 ms reports 350; resetting to zero then makes
            // a second dismiss report nothing.
            if (requestTime <= 0) {
                return;
            }
            Analytics.trackPageRender(pageName, (Long.valueOf(System.currentTimeMillis()) - requestTime));
            //上报后置0
            requestTime = 0L;
        } catch (Exception e) {
        }
    }

    public abstract String getPageName();

    /**
     * With a BaseActivity host, dismissal is handed over, as in showLoadingDialog. Otherwise,
     * removing message 1 cancels a show still inside its 100 ms delay, so quick requests never
     * flash the overlay.
     */
    public void dismissLoadingDialog() {
        reportRequestTime(getClass().getSimpleName());
        if (getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }else {
            loadingHandler.removeMessages(1);
            if (mLoadingDialog != null) {
                mLoadingDialog.resetView();
                mLoadingDialog.setVisibility(View.GONE);
                if (contentView != null) {
                    contentView.setAlpha(1f);
                }
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;

    }

    @Override
    public void onDestroy() {
        // Cancels a queued show before the fragment is torn down.
        loadingHandler.removeMessages(1);
        mLoadingDialog = null;

        super.onDestroy();
        // RefWatcher may be null, in which case no leak watch is set.
        RefWatcher refWatcher = ICYApplication.getRefWatcher(getContext());
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Start and end analytics events are paired by getPageName, so it must return the same
        // name in onResume and onPause.
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    /**
     * isForce shows the overlay at once; otherwise it waits 100 ms. The start time is only stamped
     * when the fragment handles the overlay itself.
     */
    public void showLoadingDialog(boolean isForce) {
        if (getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).showLoadingDialog(isForce);
            return;
        }
        /**数据请求开始时刻**/
        requestTime = System.currentTimeMillis();
        loadingHandler.sendEmptyMessageDelayed(1, isForce ? 0 : 100);
    }
}
