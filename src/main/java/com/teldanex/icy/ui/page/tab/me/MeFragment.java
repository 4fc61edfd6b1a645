/*
 * Shows the personal "me" tab: a vertical list inside a pull-to-refresh frame, plus a top bar with
 * cart, message, settings and an optional back button. Loading is handed to MePresenter, which is
 * created in onCreate and calls back through the MeView methods: initRecyclerView replaces the
 * list, refreshComplete closes the header, and updateNavibarNotifyView sets the message count. The
 * fields isVisibleToUser, needAddTalent, scrolledY and scrollToLayout are shared by the visibility
 * hook, the scroll listener and the delayed runnables. Together they decide when the talent row is
 * inserted, when the comment animation plays and where the balance guide overlay sits. EventBus
 * events received between onStart and onStop trigger reloads. A one-time message bubble is added
 * over the whole window and removed after a countdown or a tap on its close button.
 */
package com.teldanex.icy.ui.page.tab.me;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppStorage;
import app.core.EventLogger;
import app.api.ApiObserver;
import app.event.FlagTextEvent;
import app.event.FooterTextEvent;
import app.event.IntCounterEvent;
import app.event.LoginStateEvent;
import com.app.core.base.recycler.model.ListItem;
import app.order.confirm.BalanceSuccessListener;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseFragment;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.cart.CartActivity;
import com.teldanex.icy.ui.page.navibar.CartTextView;
import com.teldanex.icy.ui.page.setting.SettingActivity;
import com.teldanex.icy.ui.page.tab.me.adpter.MeAdapter;
import com.teldanex.icy.ui.page.tab.me.adpter.TalentItemAddAnimator;
import com.yourdream.common.utils.StringUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MeFragment extends BaseFragment implements MeView, BalanceSuccessListener, View.OnClickListener {
    public CartTextView cartTv;
    public RecyclerView meRecyclerView;
    public PtrFrameLayout ptrFrameLayout;
    public ImageView meMsgHintIv;
    public View rootView;
    public MePresenter mePresenter;
    /**
     * Mirrors the last setUserVisibleHint value; every delayed runnable rechecks it so animations,
     * the guide and the bubble only run while the tab is shown.
     */
    public boolean isVisibleToUser = false;
    /**
     * Set from each initRecyclerView call and cleared just before the talent row is inserted, so
     * one pending insertion cannot run twice.
     */
    public boolean needAddTalent = false;//是否要添加达人模块
    /**
     * True while the guide's target row was not on screen; while it stays true, the scroll
     * listener keeps retrying showGuideLayout.
     */
    public boolean scrollToLayout = false;//是否滚动到展示引导页面的位置
    /**
     * Sum of dy from the scroll listener, reset to 0 whenever the list offset is 0; used to shift
     * guideLayout and to turn a row's top into a guide margin.
     */
    public int scrolledY = 0;//列表滚动的距离
    public View guideLayout;

    /**
     * startMyCommentAnim drops any call made within 1000 ms of the time stored here.
     */
    public long lastCommentAnimExeTimeMills = 0;//上次动画执行的时间
    /**
     * Read back in onCreateView and written again in onDestroy, so the back-button choice survives
     * fragment recreation.
     */
    public static final String ARGUMENT_KEY_SHOW_BACK = "showBackButton";

    public View msgHintView;//消息中心气泡
    public View balanceGuideLayout;

    //置顶的消息的通知栏
    public String notifyLink;

    /**
     * The flag goes into the arguments bundle rather than a field so the system can restore it
     * when it recreates the fragment.
     */
    public static MeFragment getInstance(boolean showBack) {
        MeFragment fragment = new MeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGUMENT_KEY_SHOW_BACK, showBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    public MeAdapter meAdapter;
    public boolean showBackButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before onViewCreated, which uses showBackButton to pick which top-bar buttons
        // are visible.
        restoreStateFromArguments();
        return inflater.inflate(R.layout.activity_me_new, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists from onCreate onward, so onViewCreated and the event handlers can
        // call it; it is detached in onDestroy.
        mePresenter = new MePresenter();
        mePresenter.attach(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        saveStateToArguments();
        super.onDestroy();
        // Detaching disposes the presenter's pending page and user-info requests.
        mePresenter.detach();
    }

    @Override
    public String getPageName() {
        return "首页-我的tab";
    }

    @Override
    public void openBalanceSuccess() {
        mePresenter.getOwnPage();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Kept so setUserVisibleHint can tell whether the view exists yet; the pager may call it
        // before the view is created.
        contentView = view;
        meRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_me);
        meRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // This custom animator plays when the talent row is added after the list is shown.
        meRecyclerView.setItemAnimator(new TalentItemAddAnimator());
        meRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        cartTv = (CartTextView) view.findViewById(R.id.btn_navi_right);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.view_ptr_frame);
        rootView = view.findViewById(R.id.root_view);

        View backView = view.findViewById(R.id.btn_navi_left);
        cartTv.updateCount();

        meMsgHintIv = (ImageView) view.findViewById(R.id.iv_me_has_msg_hint);

        backView.setOnClickListener(this);
        // The back button and the message button with its hint dot are mutually exclusive: with
        // showBackButton true only back shows, otherwise only the message controls.
        backView.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_nav_message).setVisibility(!showBackButton ? View.VISIBLE : View.GONE);
        meMsgHintIv.setVisibility(!showBackButton ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_nav_message).setOnClickListener(this);
        view.findViewById(R.id.btn_nav_settings).setOnClickListener(this);
        view.findViewById(R.id.cart_layout).setOnClickListener(this);

        meAdapter = new MeAdapter(getContext(), this);
        meRecyclerView.setAdapter(meAdapter);

        setupPtrFrameLayout();
        // If the presenter's list is still empty, this first calls initRecyclerView synchronously
        // with needAddTalent true and then requests the page.
        mePresenter.getOwnPage();

        guideLayout = contentView.findViewById(R.id.view_too_low_guide_bg);
        balanceGuideLayout = contentView.findViewById(R.id.ll_too_low_guide);

        // The guide overlay is not part of the list, so it is moved by hand. After scrolling 120
        // px down, scrolledY is 120 and guideLayout gets translationY -120. Resetting at offset 0
        // stops accumulated dy from drifting away from the real position.
        meRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledY += dy;
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    scrolledY = 0;
                }
                if (hasGuideLayout()) {
                    if (scrollToLayout) {
                        showGuideLayout();
                    }
                    guideLayout.setTranslationY(-scrolledY);
                }
            }
        });
    }

    /**
     * Stored as true once the bubble has been added, so the bubble appears only once for this
     * storage.
     */
    private static final String KEY_ME_HAD_SHOW_NEW_MSG_HINT = "key_me_had_show_new_msg_hint";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // This runs on hide as well as show; when hidden, the comment animation it may schedule is
        // skipped by its own visibility check.
        playTalentItemAnimator(false);
        if (this.isVisibleToUser && contentView != null && getActivity() != null && getContext() != null) {
            ((MainActivity) getContext()).getDialogManager().showNextAfterDelay(0L);
            if (getUserVisibleHint() && !AppStorage.getInstance().getBoolean(KEY_ME_HAD_SHOW_NEW_MSG_HINT, false)) {
                //延迟500ms展示
                contentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MeFragment.this.isVisibleToUser && !AppStorage.getInstance().getBoolean(KEY_ME_HAD_SHOW_NEW_MSG_HINT, false)) {
                            addMsgShadowView();
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * 添加消息中心的气泡
     */
    private void addMsgShadowView() {
        if (getActivity() != null) {
            msgHintView = LayoutInflater.from(getActivity()).inflate(R.layout.view_message_hint_view, null, false);
            // Adding the bubble to the decor view makes it cover the whole window, top bar
            // included; the status-bar padding keeps its content below the status bar.
            ViewGroup contentView = (ViewGroup) getActivity().getWindow().getDecorView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            msgHintView.setLayoutParams(params);
            msgHintView.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
            msgHintView.findViewById(R.id.iv_shadow_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissShadowView();
                }
            });
            contentView.addView(msgHintView);
            // The flag is written as soon as the bubble is added, so a later visibility change
            // will not add a second one.
            AppStorage.getInstance().putBoolean(KEY_ME_HAD_SHOW_NEW_MSG_HINT, true);
            startShadowCountDown();//延迟关闭
        }
    }

    /**
     * 计时结束后自动关闭气泡
     */
    private void startShadowCountDown() {
        // Emits five ticks at 0, 1, 2, 3 and 4 seconds starting immediately, then completes, so
        // the bubble closes about four seconds after it appears.
        Observable.intervalRange(0L, 5L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Long>() {
                    @Override
                    public void onComplete() {
                        dismissShadowView();
                    }
                });

    }

    /**
     * 移除消息中心气泡
     */
    private void dismissShadowView() {
        // A no-op when the bubble was never created or the fragment has lost its activity.
        if (getActivity() != null && msgHintView != null) {
            msgHintView.setVisibility(View.GONE);
            ((ViewGroup) getActivity().getWindow().getDecorView()).removeView(msgHintView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LoginStateEvent event) {
        // On a login that is not the startup "initUser" login, the stored balance-tip flag is
        // cleared so the guide can show for the new account. The list then jumps to the top before
        // reloading.
        if (event.getEventId() == EventID.LOGIN_SUCCESS) {
            if (!"initUser".equals(event.getText())) {
                AppStorage.getInstance().remove("is_balance_tip_showed");
            }
            meRecyclerView.scrollToPosition(0);
            mePresenter.getOwnPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlagTextEvent flagEvent) {

        if (flagEvent.getEventId() == EventID.REFRESH_PERSONAL_DATA) {
            mePresenter.getOwnPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FooterTextEvent footerEvent) {
        if (footerEvent.getEventId() == EventID.OPEN_BALANCE_STATUS) {
            // accountStatus is static and shared; the next page response overwrites this 1 with
            // the server's value.
            MePresenter.Companion.setAccountStatus(1);
            mePresenter.getOwnPage();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntCounterEvent event) {
        // A count of zero or less is ignored; a positive count reuses the stored notifyLink.
        if (event.getEventId() == EventID.VIP_SERVER_NOTICE && event.getSecond() > 0) {
            updateNavibarNotifyView(event.getSecond(), notifyLink);
        }
    }


    private boolean hasGuideLayout() {
        // Only a positive balance row position counts as a guide target; 0 and -1 do not.
        return mePresenter.getBalancePosition() > 0;
    }

    /**
     * 引导
     *
     * @param position 布局参考控件的position
     * @param topOff   顶部偏移量
     */
    private void addGuideView(int position, final int topOff) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) meRecyclerView.getLayoutManager();
        if (linearLayoutManager.findViewByPosition(position) != null && linearLayoutManager.findLastVisibleItemPosition() >= position) {
            scrollToLayout = false;
            int y = linearLayoutManager.findViewByPosition(position).getTop() + topOff + scrolledY;
            ((ViewGroup.MarginLayoutParams) balanceGuideLayout.getLayoutParams()).topMargin = y;
            balanceGuideLayout.setLayoutParams(balanceGuideLayout.getLayoutParams());
            balanceGuideLayout.setVisibility(View.VISIBLE);
            // The tag records which position the guide was laid out for; layoutBalanceGuide and
            // showGuideLayout compare against it to avoid laying it out again.
            balanceGuideLayout.setTag(position);
            View guide = balanceGuideLayout.findViewById(R.id.tv_action);
            guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the guide's action hides it and stores the balance-tip flag as
                    // shown.
                    mePresenter.setBalancePosition(-1);
                    balanceGuideLayout.setVisibility(View.INVISIBLE);
                    AppStorage.getInstance().putBoolean("is_balance_tip_showed", true);
                }
            });

        } else {
            scrollToLayout = true;
        }
    }

    private void layoutBalanceGuide() {
        //防止重复布局
        if (mePresenter.getBalancePosition() != StringUtils.toInt(balanceGuideLayout.getTag())) {
            // Passing minus the guide's own height places the guide so it ends at the row's top,
            // just above the row.
            addGuideView(mePresenter.getBalancePosition(), -balanceGuideLayout.getHeight());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is reloaded on every resume, not only the first.
        mePresenter.getOwnPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from start to stop, so events sent while the fragment is stopped
        // are not handled here; the reload in onResume covers data that changed meanwhile.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 切换达人展示样式。
     */
    private void playTalentItemAnimator(boolean isScrollTo) {
        boolean isAnimated = AppStorage.getInstance().getBoolean("is_talent_animator_showed", false);
        if (isVisibleToUser && needAddTalent && !isAnimated) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //页面销毁的时候不执行
                    if (getContext() != null && isVisibleToUser) {
                        // needAddTalent may have been cleared during the 2 s wait by another
                        // runnable or a newer list, so only the comment animation runs.
                        if (!needAddTalent) {
                            startMyCommentAnim(0);
                            return;
                        }
                        // Hidden while the row is inserted, because rows below shift and the
                        // guide's position would be stale.
                        balanceGuideLayout.setVisibility(View.INVISIBLE);
                        needAddTalent = false;
                        mePresenter.getMeAdapterModel().addTalentItem(meAdapter);
                        meRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showGuideLayout();
                            }
                        }, 2000);
                        startMyCommentAnim(1600);

                    }
                }
            }, 2000);
        } else if (isScrollTo) {
            showGuideLayout();
        } else {
            startMyCommentAnim(0);
        }
    }

    private void setupPtrFrameLayout() {
        ptrFrameLayout.setResistance(3f);
        // Resistance 3 makes the pull three times stiffer than the finger, and refresh triggers
        // after pulling 0.3 of the header height. With setPullToRefresh false it starts on
        // release, and the header stays open until refreshComplete.
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(0.3f);
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list content is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                EventLogger.log("", "", "reload", "designerTab", null);
                // The presenter calls back autoRefresh, which starts the actual reload.
                mePresenter.pullToRefresh();
            }
        });
    }


    @Override
    public void updateNavibarNotifyView(int hintCount, String notifyLink) {
        dismissLoadingDialog();
        // The hint dot needs both no back button and a positive count; for example, a count of 0
        // hides it.
        meMsgHintIv.setVisibility(!showBackButton && hintCount > 0 ? View.VISIBLE : View.GONE);
        this.notifyLink = notifyLink;
        if (mePresenter != null) {
            // Both the list model and the adapter get the count, so the message row in the list
            // matches the top bar.
            mePresenter.getMeAdapterModel().setMessageCenterData(hintCount, notifyLink);
        }
        if (meAdapter != null) {
            meAdapter.setNotifyCount(hintCount);
        }
    }

    @Override
    public void showBirthdayDialog(String birthdayCouponLink) {
        if (getContext() != null) {
            ((MainActivity) getContext()).getDialogManager().showBirthday(birthdayCouponLink);
        }
    }

    @Override
    public void showBindBackAccountDialog() {
        if (getContext() != null) {
            ((MainActivity) getContext()).getDialogManager().showBankAccount();
        }
    }

    @Override
    public void initRecyclerView(List<ListItem> listItems, boolean needAddTalent) {
        meAdapter.clean();
        meAdapter.addData(listItems);
        meAdapter.notifyDataSetChanged();
        this.needAddTalent = needAddTalent;
        playTalentItemAnimator(true);
    }

    @Override
    public void refreshComplete() {
        // Closes the header whether the load succeeded or failed; both presenter callbacks end
        // here.
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public void autoRefresh() {
        // Shows the header and reloads; the presenter's response calls refreshComplete to close
        // it.
        ptrFrameLayout.autoRefresh();
        mePresenter.getOwnPage();
    }

    @Override
    public void startMyCommentAnim(long delay) {
        long currentMills = System.currentTimeMillis();
        if (currentMills - lastCommentAnimExeTimeMills < 1000) {
            //防止重复调用动画。
            return;
        }
        lastCommentAnimExeTimeMills = currentMills;
        if (meAdapter != null && rootView != null) {
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped if the fragment was detached or hidden during the delay.
                    if (getContext() != null && isVisibleToUser) {
                        meAdapter.commentImageAnim();
                    }
                }
            }, delay);
        }
    }


    @Override
    public void onClick(View v) {
        // Guards against clicks that arrive after the fragment is detached, because every branch
        // needs a context.
        if (getContext() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.cart_layout: {
                CartActivity.Companion.launch(getContext());
                Analytics.INSTANCE.trackMeClick("购物车");
                break;
            }
            case R.id.btn_nav_message: {
                // After opening the stored link, the count is reset to 0 locally while the same
                // link is kept.
                DeepLinkRouter.openUri(notifyLink, getContext());
                updateNavibarNotifyView(0, notifyLink);
                Analytics.INSTANCE.trackMeClick("置顶消息中心");
                break;
            }
            case R.id.btn_nav_settings: {
                SettingActivity.launcher.start(getContext());
                break;
            }
            case R.id.btn_navi_left: {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            }
        }
    }

    /**
     * 滚动到头部，并刷新
     */
    public void scrollToTopRefresh() {
        // Stops any fling, jumps to item 0 and smooth-scrolls there, so the list ends at the top.
        // After 100 ms it starts the refresh and sets scrolledY and the guide translation back to
        // 0 directly.
        meRecyclerView.stopScroll();
        ((LinearLayoutManager) meRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        meRecyclerView.smoothScrollToPosition(0);
        meRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh();
                scrolledY = 0;
                guideLayout.setTranslationY(-scrolledY);
            }
        }, 100);
    }

    /**
     * 显示余额引导布局
     */
    private void showGuideLayout() {
        if (mePresenter != null && meRecyclerView != null) {
            //余额位置有效时展示引导布局
            if (mePresenter.getBalancePosition() > 0 && ICYApplication.getUser().isAnonymousUser != 1) {
                if (mePresenter.getBalancePosition() != StringUtils.toInt(balanceGuideLayout.getTag())) {
                    // Layout is posted to the list's queue so the target row's view is laid out
                    // before its top is read.
                    meRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutBalanceGuide();
                        }
                    });
                }
            } else {
                if (balanceGuideLayout != null) {
                    balanceGuideLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void restoreStateFromArguments() {
        if (getArguments() != null) {
            showBackButton = getArguments().getBoolean(ARGUMENT_KEY_SHOW_BACK, false);
        }
    }

    private void saveStateToArguments() {
        if (getArguments() != null) {
            getArguments().putBoolean(ARGUMENT_KEY_SHOW_BACK, showBackButton);
        }
    }


}
