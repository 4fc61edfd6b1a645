/*
 * Hosts the fashion fragment inside a draggable slide container and animates the page around it
 * while the user drags. The "extra_show_animator" intent flag, read into showAnimator, picks the
 * mode: with it, the container's move listener passes each top offset either to
 * updateSlideProgress, which fades the divider cover and sends a scale on NewFashionRxBus, or to
 * updateTitleStyle, which shrinks, shifts and un-bolds the title. Without it, the slide is pinned
 * open and cannot be dragged. In animated mode, onCreate emits TYPE_FIRST on the bus and onDestroy
 * emits TYPE_SECOND, and entry and back transitions get their own animations.
 */
package com.teldanex.icy.ui.page.fashion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.google.android.material.R;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.ui.custom.SlideContainerLayout;
import com.teldanex.icy.ui.custom.SlideLinearLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import app.rx.NewFashionRxBus;
import app.databinding.SlideLayoutBinding;
import app.binding.adapters.BindingAdapters;
import fashion.view.FashionActivityView;
import fashion.presenter.FashionViewModel2;
import app.util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 新版时尚
 */
public final class NewFashionActivity extends MvvmActivity<SlideLayoutBinding, FashionViewModel2> implements FashionActivityView {
    public static final Companion Companion = new Companion(null);
    /**
     * Computed once, when the class loads, as 117dp in pixels. It serves as the container's top
     * margin, as its top view height and as the drag threshold between the two onMove branches.
     */
    public static final int topHeight = ScreenUtils.dpToPx(117.0f);
    /**
     * Lazily caches the title's layout left on the first updateTitleStyle call, where 0 means not
     * yet read. getLeft ignores translation, so the cached value stays the untranslated position.
     */
    public int titleLeft;
    /**
     * Starts true and is overwritten by getExtraData, so if the extra has not been read the
     * animated path is taken.
     */
    public boolean showAnimator = true;

    /**
     * Static bridges that let the anonymous move listener call the instance methods.
     */
    public static final void access$updateSlideProgress(NewFashionActivity activity, int top) {
        activity.updateSlideProgress(top);
    }

    public static final int access$getTopHeight$cp() {
        return topHeight;
    }

    public static final void access$updateTitleStyle(NewFashionActivity activity, int top) {
        activity.updateTitleStyle(top);
    }

    public final SlideContainerLayout getSlideContainer() {
        return binding.container;
    }

    public final void collapseSlide() {
        getSlideContainer().resetLayout();
    }

    /**
     * In non-animated mode the slide layout gets a top margin of 0, the title is hidden in favour
     * of the subtitle, and the container is disabled. No move listener is installed, so neither
     * update method runs.
     */
    public final void initSlideLayout() {
        if (!this.showAnimator) {
            BindingAdapters.setTopMargin(binding.slideLayout, 0);
            View title = binding.titleText;
            title.setVisibility(View.INVISIBLE);
            View subTitle = binding.subtitleText;
            subTitle.setVisibility(View.VISIBLE);
            View slideContainerLayout = binding.container;
            slideContainerLayout.setEnabled(false);
            return;
        }
        // Margin and top view height are set before the status bar height is reset, and the
        // listener's threshold is topHeight plus that status bar height.
        getSlideContainer().setMarginTopHeight(topHeight);
        getSlideContainer().setTopViewHeight(topHeight);
        getSlideContainer().resetStatusBarHeight();
        getSlideContainer().setOnMoveListener(new SlideContainerLayout.OnMoveListener() {
            @Override
            public final void onMove(int left, int top) {
                boolean pastTopArea = true;
                // Past the top area, top drives the cover fade and bus scale; at or inside it, only
                // the title morphs. Equality counts as inside.
                if (top - NewFashionActivity.this.getSlideContainer().getStatusBarHeight() <= NewFashionActivity.Companion.getTopHeight()) {
                    pastTopArea = false;
                }
                if (pastTopArea) {
                    NewFashionActivity.access$updateSlideProgress(NewFashionActivity.this, top);
                } else {
                    NewFashionActivity.access$updateTitleStyle(NewFashionActivity.this, top);
                }
            }
        });
    }

    /**
     * Called only while top exceeds topHeight plus the status bar height. Because the status bar
     * is not subtracted here, progress starts slightly above zero, e.g. a 60px bar, topHeight 300
     * and screen 1800 give 60/1500 = 0.04 at the threshold.
     */
    public final void updateSlideProgress(int top) {
        // Fraction of the remaining screen height the content has been dragged down
        float progress = ((float) (top - topHeight)) / (ScreenUtils.getScreenHeight() - topHeight);
        View view = binding.divider;
        // The cover is opaque when progress is 0 and clear when progress is 1.
        view.setAlpha(1 - progress);
        double d2 = progress;
        // Scale runs from 0.9 to 1.0. With topHeight 300 and screen 1800, top 1050 gives
        // progress 0.5, alpha 0.5 and scale 0.95.
        NewFashionRxBus.Companion.getSInstance().emit(new NewFashionRxBus.NewFashionRxBusModel(NewFashionRxBus.TYPE_THIRD, (float) (d2 * 0.1 + 0.9)));
    }

    /**
     * Fades the divider over 350ms to fully opaque or fully clear. In non-animated mode it does
     * nothing, so the divider keeps its layout alpha.
     */
    public final void animateCover(boolean show) {
        if (!this.showAnimator) {
            return;
        }
        if (show) {
            binding.divider.animate().setDuration(350L)
                    .setInterpolator(new AccelerateDecelerateInterpolator()).alpha(1.0f).start();
        } else {
            binding.divider.animate().setDuration(350L)
                    .setInterpolator(new AccelerateDecelerateInterpolator()).alpha(0.0f).start();
        }
    }

    /**
     * Marks the view model as loading when top reaches the status bar or above. Bold changes only
     * on a state change, followed by requestLayout because fake bold alters text width. With t =
     * (top - bar) / topHeight, scale runs from 2/3 at t 0 to 1 at t 1, and the offsets pull the
     * title toward the subtitle's left minus 5dp and up 10dp as t falls. Example: bar 60,
     * topHeight 300, top 210 gives t 0.5, scale about 0.833, half the X shift and -5dp Y.
     */
    public final void updateTitleStyle(int top) {
        TextView textView = binding.titleText;
        viewModel.setLoading(top <= getSlideContainer().getStatusBarHeight());
        if (top > getSlideContainer().getStatusBarHeight()) {
            Paint textPaint = textView.getPaint();
            if (!textPaint.isFakeBoldText()) {
                Paint textPaint2 = textView.getPaint();
                textPaint2.setFakeBoldText(true);
                textView.requestLayout();
            }
        }
        if (top <= getSlideContainer().getStatusBarHeight()) {
            Paint textPaint3 = textView.getPaint();
            if (textPaint3.isFakeBoldText()) {
                Paint textPaint4 = textView.getPaint();
                textPaint4.setFakeBoldText(false);
                textView.requestLayout();
            }
        }
        if (this.titleLeft == 0) {
            this.titleLeft = textView.getLeft();
        }
        float t = ((float) (top - getSlideContainer().getStatusBarHeight())) / ((float) topHeight);
        float scaleRange = 0.33333334f;
        float scale = 0.6666667f + (scaleRange * t);
        View subTitle = binding.subtitleText;
        float left = (subTitle.getLeft() - this.titleLeft) - ScreenUtils.dpToPx(5.0f);
        float remaining = 1 - t;
        float offsetX = left * remaining;
        float offsetY = (-ScreenUtils.dpToPx(10.0f)) * remaining;
        textView.setScaleX(scale);
        textView.setScaleY(scale);
        textView.setTranslationX(offsetX);
        textView.setTranslationY(offsetY);
    }

    /**
     * Adds the fragment only when the content container is empty, so a recreated activity that
     * already restored its fragment gets no duplicate. commitAllowingStateLoss lets the add go
     * through even after state has been saved.
     */
    public final void addFragmentToActivity() {
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, NewFashionFragment.Companion.newInstance()).commitAllowingStateLoss();
        }
    }

    /**
     * Returns a fresh view model on every call.
     */
    @Override
    public FashionViewModel2 getViewModel() {
        return new FashionViewModel2();
    }

    @Override
    public int getLayoutId() {
        return com.teldanex.icy.R.layout.activity_new_fashion;
    }

    /**
     * A missing intent or missing extras leaves the default of true.
     */
    @Override
    public void getExtraData() {
        Bundle extras;
        super.getExtraData();
        Intent intent = getIntent();
        boolean show = true;
        if (!(intent == null || (extras = intent.getExtras()) == null)) {
            show = extras.getBoolean("extra_show_animator", true);
        }
        this.showAnimator = show;
    }

    /**
     * Leaving full-screen video consumes the back press first. In animated mode the cover fades
     * out and the page finishes with its own exit animation; otherwise the default back handling
     * runs with a different exit animation.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        if (this.showAnimator) {
            animateCover(false);
            finish();
            overridePendingTransition(0, com.teldanex.icy.R.anim.anim_001c);
        } else {
            super.onBackPressed();
            overridePendingTransition(0, com.teldanex.icy.R.anim.anim_0013);
        }
    }

    /**
     * Swipe-back is disabled and the entry animation applied only in animated mode, where the
     * first bus event carries 0. The fragment is added before the slide is set up, and the title
     * starts bold to match the expanded state updateTitleStyle uses above the status bar.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.showAnimator) {
            com.jude.swipbackhelper.SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
            overridePendingTransition(com.teldanex.icy.R.anim.anim_001b, 0);
            NewFashionRxBus.Companion.getSInstance().emit(new NewFashionRxBus.NewFashionRxBusModel(NewFashionRxBus.TYPE_FIRST, 0.0f));
        }
        animateCover(true);
        addFragmentToActivity();
        initSlideLayout();
        TextView textView = binding.titleText;
        Paint paint = textView.getPaint();
        paint.setFakeBoldText(true);
    }

    /**
     * Emitted only in animated mode, pairing with the TYPE_FIRST event sent from onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.showAnimator) {
            NewFashionRxBus.Companion.getSInstance().emit(new NewFashionRxBus.NewFashionRxBusModel(NewFashionRxBus.TYPE_SECOND, 0.0f));
        }
    }

    public static final void launch(Activity activity, boolean animate) {
        Companion.launch(activity, animate);
    }

    @Override
    public boolean needSetTranslucentStatus() {
        return true;
    }

    @Override
    public boolean needSetDefaultStatusColor() {
        return false;
    }

    @Override
    public View getOffsetView() {
        return binding.slideLayout;
    }

    /** Opens the page with its entry animation. */
    public static void start(Activity activity) {
        Companion.launch(activity, true);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getTopHeight() {
            return NewFashionActivity.access$getTopHeight$cp();
        }

        /**
         * Bit 2 of the mask means animate was not supplied and defaults to true; the activity is
         * passed through unchanged.
         */
        public static void launch$default(Companion companion, Activity activity, boolean animate, int mask, Object obj) {
            if ((mask & 2) != 0) {
                animate = true;
            }
            companion.launch(activity, animate);
        }

        /**
         * A null activity is ignored. The caller's entry animation is overridden only when not
         * animating, since the animated path sets its own transition in onCreate.
         */
        public final void launch(Activity activity, boolean animate) {
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, NewFashionActivity.class);
            intent.putExtra("extra_show_animator", animate);
            activity.startActivity(intent);
            if (!animate) {
                activity.overridePendingTransition(com.teldanex.icy.R.anim.anim_0012, 0);
            }
        }
    }
}
