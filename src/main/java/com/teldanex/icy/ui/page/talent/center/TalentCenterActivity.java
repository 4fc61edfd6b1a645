/*
 * Hosts a pull-to-refresh frame around a sticky header layout whose inner pager shows the share
 * tabs, with the presenter from getViewModel doing the data loading. onCreate builds the refresh
 * frame, pager, tabs and scroll listener in that order, then registers with EventBus until
 * onDestroy. Share info arrives through showShareInfo and is kept in a field that showShareDialog
 * and didClickSharePlatform read later. showLoading hooks a one-shot scroll listener that plays a
 * bounce and shake on the commission layout once the user scrolls far enough.
 */
package com.teldanex.icy.ui.page.talent.center;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Property;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.navibar.CartTextView;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity;
import com.teldanex.icy.ui.page.share.ShareDialogInviteFragment;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.StickyNavLayout;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import app.databinding.TabPageBinding2;
import app.event.IntCounterEvent;
import app.media.Analytics;
import app.share.ShareHelper;
import app.talent.share.view.ShareView;
import app.talent.share.tabs.ShareTabAdapter;
import app.talent.center.TalentCenterPresenter;
import app.util.ScreenUtils;

import com.nineoldandroids.animation.Keyframe;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class TalentCenterActivity
        extends MvvmActivity<TabPageBinding2, TalentCenterPresenter>
        implements ShareView {

    /**
     * 分享信息
     */
    public ShareInfo shareInfo;
    /**
     * Looked up in setupPtrFrameLayout; until then it is null and showLoading adds no scroll
     * listener.
     */
    public StickyNavLayout stickyNavLayout;
    /**
     * Target of the bounce animation, read through getCommissionLayout; a null value makes
     * playBounceAnimation do nothing.
     */
    public View commissionLayout;

    // 供外部类访问 binding
    public static final TabPageBinding2 bindingOf(TalentCenterActivity activity) {
        return activity.binding;
    }

    // 供外部类访问 viewModel
    public static final TalentCenterPresenter viewModelOf(TalentCenterActivity activity) {
        // RefreshHandler uses this to check getLoading and to call loadData.
        return activity.viewModel;
    }

    /**
     * Writes the count into the navigation bar's cart text view, which setupPtrFrameLayout set to
     * the MESSAGE type.
     */
    @Override
    public void setCurrentTab(int count) {
        NavibarGradientView navibarView = binding.navibarView;
        Intrinsics.checkExpressionValueIsNotNull((Object)navibarView, "binding.navibarView");
        navibarView.getCartTextView().setCountTextView(count);
    }

    @Override
    public void showShareInfo(ShareInfo shareInfo) {
        // Stored for later share actions; while it is null, showShareDialog does nothing.
        this.shareInfo = shareInfo;
    }

    /**
     * 显示分享界面
     */
    @Override
    public void showShareDialog(ShareObject shareObject) {
        // Shows at most one dialog: once shareDialogFragment is set it is not replaced, and
        // nothing happens before showShareInfo has supplied info.
        if (shareDialogFragment == null && shareInfo != null) {
            shareDialogFragment = ShareDialogInviteFragment.Companion.newInstance(shareInfo);
            shareDialogFragment.show(getSupportFragmentManager(), TalentCenterActivity.class.getSimpleName());
        }
    }

    /**
     * 点击分享平台回调
     *
     * @param code  分享平台对应code
     */
    @Override
    public void didClickSharePlatform(int code, Object image) {
        // Each click builds a fresh ShareObject from the stored info and the platform code; a
        // Bitmap image is attached as the card picture, and any other image type is left off.
        ShareObject shareObject = new ShareObject(shareInfo);
        shareObject.setPlatform(code);
        if (image instanceof Bitmap) {
            shareObject.setCardBitmap((Bitmap) image);
        }
        ShareHelper.share(this, shareObject);
    }

    /**
     * Adds a new scroll listener on every call; each one fires the bounce at most once and then
     * removes itself.
     */
    @Override
    public void showLoading() {
        StickyNavLayout stickyNavLayout1 = stickyNavLayout;
        if (stickyNavLayout1 != null) {
            stickyNavLayout1.addOnScrollListener(new StickyNavLayout.OnScrollListener() {
                public int threshold;

                @Override
                public void onScroll(int oldScrollY, int scrollY) {
                    // The threshold is computed on the first scroll as top view height minus 60%
                    // of screen height: a 2000 px top view on a 1920 px screen gives 2000 - 1152 =
                    // 848. A computed value of exactly 0 is recomputed on each scroll, and a top
                    // view shorter than 60% of the screen gives a negative threshold, so the first
                    // scroll at scrollY 0 or more triggers.
                    if (threshold == 0) {
                        StickyNavLayout stickyNavLayout1 = getStickyNavLayout();
                        if (stickyNavLayout1 != null) {
                            threshold = (int) (stickyNavLayout1.getTopViewHeight() - ScreenUtils.getScreenHeight() * 0.6f);
                        } else {
                            // Throws NullPointerException if the field is null when the threshold
                            // is first computed.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }

                    // Removing the listener before animating makes the bounce play once, here with
                    // scale 1.02, a 12.2 px shake and 1000 ms.
                    if (scrollY > threshold) {
                        StickyNavLayout stickyNavLayout2 = getStickyNavLayout();
                        if (stickyNavLayout2 != null) {
                            stickyNavLayout2.removeOnScrollListener(this);
                        }
                        playBounceAnimationOn(TalentCenterActivity.this, getCommissionLayout(), 1.02f, 12.2f, 1000L);
                    }
                }
            });
        }
    }

    /**
     * Does nothing for a null view; otherwise runs scale X, scale Y and translation X together on
     * one ObjectAnimator, so all three share the same duration.
     */
    public final void playBounceAnimation(View view, float scale, float translate, long duration) {
        if (view == null) {
            return;
        }

        // Stops any ViewPropertyAnimator on the view so it does not drive the same properties at
        // the same time.
        view.animate().cancel();

        Property<View, Float> scaleXProperty = View.SCALE_X;
        Intrinsics.checkExpressionValueIsNotNull(scaleXProperty, "View.SCALE_X");
        // Scale rises from 1 to scale over the first quarter, holds through three quarters and
        // returns to 1: with 1000 ms it reaches scale at 250 ms and starts back at 750 ms.
        PropertyValuesHolder scaleXBounce = PropertyValuesHolder.ofKeyframe(scaleXProperty.getName(),
                new Keyframe[]{
                        Keyframe.ofFloat(0.0f, 1.0f),
                        Keyframe.ofFloat(0.25f, scale),
                        Keyframe.ofFloat(0.50f, scale),
                        Keyframe.ofFloat(0.75f, scale),
                        Keyframe.ofFloat(1.0f, 1.0f)});

        Property<View, Float> scaleYProperty = View.SCALE_Y;
        Intrinsics.checkExpressionValueIsNotNull(scaleYProperty, "View.SCALE_Y");
        PropertyValuesHolder scaleYBounce = PropertyValuesHolder.ofKeyframe(scaleYProperty.getName(),
                new Keyframe[]{
                        Keyframe.ofFloat(0.0f, 1.0f),
                        Keyframe.ofFloat(0.25f, scale),
                        Keyframe.ofFloat(0.50f, scale),
                        Keyframe.ofFloat(0.75f, scale),
                        Keyframe.ofFloat(1.0f, 1.0f)});

        Property<View, Float> translationXProperty = View.TRANSLATION_X;
        Intrinsics.checkExpressionValueIsNotNull(translationXProperty, "View.TRANSLATION_X");
        String propName = translationXProperty.getName();
        // Shakes horizontally to minus and plus translate at 10, 20, 50, 60 and 90 percent of the
        // run, starting and ending at 0, so the view ends where it began.
        PropertyValuesHolder transXBounce = PropertyValuesHolder.ofKeyframe(propName,
                new Keyframe[]{
                        Keyframe.ofFloat(0.0f, 0.0f),
                        Keyframe.ofFloat(0.1f, -translate),
                        Keyframe.ofFloat(0.2f, translate),
                        Keyframe.ofFloat(0.5f, -translate),
                        Keyframe.ofFloat(0.6f, translate),
                        Keyframe.ofFloat(0.9f, -translate),
                        Keyframe.ofFloat(1.0f, 0.0f)});

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{scaleXBounce, scaleYBounce, transXBounce});
        Intrinsics.checkExpressionValueIsNotNull(objectAnimator, "objectAnimator");
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    @Override
    public void hideLoading() {
        // Each call starts NotifyCenterActivity with the argument 4.
        NotifyCenterActivity.Companion.start(this, 4);
    }

    @Override
    public TalentCenterPresenter getViewModel() {
        // Creates a new presenter on every call.
        return new TalentCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_talent_center;
    }

    /**
     * 布局初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: setupPtrFrameLayout assigns stickyNavLayout and commissionLayout, and
        // setupTabLayout runs after setupViewPager so the pager already has its adapter when the
        // tabs attach to it.
        setupPtrFrameLayout();
        setupViewPager();
        setupTabLayout();
        setupListener();

        // Registered last and unregistered in onDestroy, so events are received only between those
        // two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus接收接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(IntCounterEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");

        EventID eventId = event.getEventId();
        int third = event.getThird();
        // Only a VIP_SERVER_NOTICE event with a nonzero third value refreshes the back view; every
        // other event is ignored.
        if (eventId == EventID.VIP_SERVER_NOTICE && third != 0) {
            binding.navibarView.updateBackView();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running activity forces a reload with the same flag that
        // pull-to-refresh uses.
        viewModel.loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 根据购物车里的商品数量显示
        if (ICYApplication.CHOOSE_COUNT > 0) {
            binding.navibarView.updateBackView();
        } else {
            binding.navibarView.hideBackView();
        }

        //统计
        Analytics.EventBuilder eventBuilder = Analytics.newEvent();
        // The enter event is sent and notifications are resubscribed on every resume, not only the
        // first.
        eventBuilder.setEventId("enter_ICON_center");
        eventBuilder.send();

        viewModel.subscribeNotify();
    }

    public final void setupTabLayout() {
        SlidingTabLayout tabLayout = binding.tabLayout;

        tabLayout.setTabWidthAutoMeasureCalc(true);
        tabLayout.setClipToPadding(false);
        tabLayout.setViewPager(binding.viewPager);
        tabLayout.selectTab(0);
    }

    public final void setupViewPager() {
        ViewPager viewPager = binding.viewPager;
        Intrinsics.checkExpressionValueIsNotNull((Object)viewPager, "binding.viewPager");
        // The adapter gets this activity's fragment manager, so the tab fragments are managed by
        // this activity.
        viewPager.setAdapter(new ShareTabAdapter(getSupportFragmentManager()));

        binding.stickyNavLayout.setInnerScrollViewId(R.id.sticky_layout_viewpager);
        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener());
        setRequestBadLayout(R.id.activity_root_view);
    }

    public final void setupListener() {
        binding.stickyNavLayout.addOnScrollListener(new StickyNavLayout.OnScrollListener() {
            @Override
            public final void onScroll(int oldScrollY, int scrollY) {
                View refreshLayout = binding.refreshLayout;
                Intrinsics.checkExpressionValueIsNotNull((Object)refreshLayout, "binding.refreshLayout");
                // Pull-to-refresh is enabled only while the sticky layout is at its top (scrollY 0
                // or less), so pulling down mid-page scrolls the content instead.
                refreshLayout.setEnabled(scrollY <= 0);
            }
        });
    }

    public final void setupPtrFrameLayout() {
        NavibarGradientView navibarView = binding.navibarView;
        Intrinsics.checkExpressionValueIsNotNull((Object)navibarView, "binding.navibarView");
        CartTextView cartTextView = navibarView.getCartTextView();
        // Switched to MESSAGE type here; setCurrentTab later writes counts into this view.
        cartTextView.setType(CartTextView.TEXTVIEW_TYPE.MESSAGE);

        stickyNavLayout = findViewById(R.id.sticky_nav_layout);
        commissionLayout = findViewById(R.id.commission_layout);

        ICYPtrFrameLayout refreshLayout = binding.refreshLayout;

        // Resistance 3 makes the header move a third of the finger distance, the refresh triggers
        // once pulled 30% of the header height, and with setPullToRefresh(false) it starts on
        // release rather than while still pulling.
        refreshLayout.setResistance(3.0f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(0.3f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);

        // Horizontal swipes go to the view pager instead of being read as pulls, and the header
        // stays visible during a refresh until refreshComplete.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        // The handler gets both the layout and this activity so it can check the presenter's
        // loading state and close the refresh itself.
        refreshLayout.setPtrHandler(new RefreshHandler(refreshLayout, this));
    }

    public static final void playBounceAnimationOn(TalentCenterActivity activity, View view, float scale, float translate, long duration) {
        // Static bridge used by the anonymous scroll listener in showLoading.
        activity.playBounceAnimation(view, scale, translate, duration);
    }

    /**
     * 获取视图的CommissionLayout
     */
    public final View getCommissionLayout() {
        return commissionLayout;
    }

    public final void setCommissionLayout(View commissionLayout) {
        this.commissionLayout = commissionLayout;
    }

    /**
     * 获取StickyNavLayout
     */
    public final StickyNavLayout getStickyNavLayout() {
        return stickyNavLayout;
    }

    /**
     * 刷新完成
     */
    @Override
    public void refreshComplete() {
        // Closes the refresh header and makes sure the layout is visible.
        binding.refreshLayout.refreshComplete();
        View refreshLayout = binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object)refreshLayout, "binding.refreshLayout");
        refreshLayout.setVisibility(View.VISIBLE);
    }

    public static final class Companion {
        /**
         * 启动 TalentCenterActivity
         *
         * @param context 上下文
         */
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Starts the activity with an intent that carries no extras.
            Intent intent = new Intent(context, TalentCenterActivity.class);
            context.startActivity(intent);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            // The marker is ignored; this delegates to the no-argument constructor.
            this();
        }

    }

    /**
     * Shared instance through which callers reach start.
     */
    public static final TalentCenterActivity.Companion companion = new TalentCenterActivity.Companion(null);
}
