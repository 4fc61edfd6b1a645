/*
 * Hosts one child view that starts pushed down by a top margin and can be dragged vertically with
 * a ViewDragHelper, then settles at the top, at its resting offset, or off the bottom.
 * dispatchTouchEvent records the down position, whether a capture view was hit, and the move
 * direction in shared fields before interception, and the helper callback reads them to decide
 * whether the child follows the finger. On release, capturedTop and dragTop pick a settle target
 * that computeScroll animates, and a DragCallback hears of the target, a dismiss or a restore.
 * findChildView must run before any drag, and onFinishInflate posts it.
 */
package com.teldanex.icy.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class DragFrameLayout extends FrameLayout {

    /**
     * Built in initDragHelper; onInterceptTouchEvent, onTouchEvent and computeScroll all route
     * through it.
     */
    public ViewDragHelper dragHelper;
    public View childView; // 子视图
    /**
     * Set to initScrollY by setupChildView and to the child's top on each capture; equal to
     * minTopMargin means the drag began at the top.
     */
    public int capturedTop; // 捕获子 View的 top值
    /**
     * The default adapter never allows pinned drags, finishes the host Activity on dismiss, and
     * uses this layout's height as the off-screen target.
     */
    public DragCallback dragCallback = new DragCallbackAdapter() {}; // 滑动回调
    public int initScrollY = 0; // 初次进入滑动一定的距离
    public int dismissDistance = 0; // 判定关闭的滑动阈值
    /**
     * setCaptureViews stores the caller's list itself, and setChildViewId clears and refills it in
     * place, so a list passed in is changed by later setChildViewId calls.
     */
    public List<Integer> captureViews = new ArrayList<Integer>(); // 捕获拖动手势的视图，即依附于子视图的控件 id
    public int minTopMargin = 0; // 子视图上边的 margin值
    public int childViewId = 0; // 子视图 id
    public int dragTop = 0; // 在拖动过程中，子 View的 top值
    public int statusBarHeight = 0; // 状态栏高度
    /**
     * Set in dispatchTouchEvent to true when the finger has moved up by more than touchSlop since
     * ACTION_DOWN and false when it moved down; left unchanged inside the slop.
     */
    public boolean draggingDown = false; // 是否向下拖动
    public float downY = 0; // 触摸点的坐标
    public boolean touchedCaptureView = false; // 是否触摸到了目标子 View
    /**
     * Zero until setupChildView runs, so before then any move at all updates draggingDown.
     */
    public int touchSlop; // 最小识别的滑动距离

    public DragFrameLayout(Context context) {
        this(context, null);
        initDragHelper();
    }

    public DragFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initDragHelper();
    }

    public DragFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    public final void initDragHelper(){
        //创建一个ViewDragHelper对象
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {

            // -1 until the first capture; after that it is the last settle target, reused when a
            // release picks no new one and written back as the child's topMargin when a drag ends
            // at the top or bottom.
            private int savedTop = -1; // 最后一次保存的top
            private boolean atTopDragging = false; // 是否在上方拖动

            // 禁止水平拖动
            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Returning 0 keeps the child's left edge at 0 for every drag.
                return 0;
            }

            // 垂直拖动，限制子视图的位置
            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                // Tops are pinned when the child already rests at minTopMargin and draggingDown is
                // set, or when the callback allows it for a touch on a capture view. dragTop is
                // only updated in the other branch and otherwise keeps its value from capture.
                atTopDragging = capturedTop == minTopMargin && draggingDown;
                // With minTopMargin 0 and allow false, a proposed top of -20 returns 0 and one of
                // 350 returns 350, and each result is stored in dragTop.
                boolean allow = atTopDragging || (touchedCaptureView && dragCallback.isDragAllowed(DragFrameLayout.this, draggingDown));
                // 满足条件时子视图固定在 minTopMargin，否则跟随拖动（不高于 minTopMargin）
                return allow ? minTopMargin : (dragTop = top < minTopMargin ? minTopMargin : top);
            }

            // 水平拖动时，捕获的 View能够拖动的距离，一般在返回 >0的数值
            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // The base callback returns 0, so there is no horizontal range.
                return super.getViewHorizontalDragRange(child);
            }

            // 垂直拖动时，捕获的 View能够拖动的距离，一般在返回 >0的数值
            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                atTopDragging = capturedTop == minTopMargin && draggingDown;
                boolean allow = atTopDragging || (touchedCaptureView && dragCallback.isDragAllowed(DragFrameLayout.this, draggingDown));
                // ViewDragHelper only checks touch slop on an axis whose range is above 0, so
                // returning 0 when allow holds stops a vertical move from passing slop and the
                // helper does not take the gesture from the children; otherwise the touch slop
                // serves as a positive range.
                return allow ? 0 : dragHelper.getTouchSlop();
            }

            // 是否捕获 View
            @Override
            public boolean tryCaptureView(@NonNull View child, int id) {
                // 复写此方法决定捕获触摸的是哪个子 View，这里所有的子 View都可以捕获拖动手势
                return true;
            }

            // 捕获回调
            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                // Reads childView rather than capturedChild; since every child may be captured,
                // the recorded tops always come from the child found by findChildView.
                capturedTop = childView.getTop();
                dragTop = capturedTop;
                if(savedTop < 0) savedTop = capturedTop; // 第一次捕获的时候保存原始值
            }

            // 状态改变时，0 静止，1 拖动，2 自动回位中
            @Override
            public void onViewDragStateChanged(int state) {
                // On idle the child's top decides the outcome: at or below the layout's bottom
                // edge counts as dismissed, at or above minTopMargin as restored, and any top in
                // between triggers no callback.
                if(state == ViewDragHelper.STATE_IDLE){ // 静止
                    // 滚动到底部，则关闭拖动的 View，并且将 topMargin还原
                    if(childView.getTop() >= getHeight()){
                        dragCallback.onDismiss(DragFrameLayout.this);
                        ((MarginLayoutParams) childView.getLayoutParams()).topMargin = savedTop;
                    }else if (childView.getTop() <= minTopMargin){
                        dragCallback.onRestore(DragFrameLayout.this);
                        ((MarginLayoutParams) childView.getLayoutParams()).topMargin = savedTop;
                    }
                }

                super.onViewDragStateChanged(state);
            }

            // 释放 View时的动效移动
            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // Positive when the child ended higher than where it was captured. At density 3
                // (dismissDistance 150, initScrollY 900), capture at 900 and release at 800 gives
                // 100, a short upward move, so it settles back at 900; release at 700 gives 200
                // and it settles at minTopMargin; release at 1100 gives -200 and it settles at
                // getViewHeight.
                int dismissDis = capturedTop - dragTop;
                boolean atTop = capturedTop == minTopMargin;
                if(dismissDis > 0 && dismissDis <= dismissDistance){ // 距离过小，会回弹
                    // A short upward move from the top position sends the child to getViewHeight
                    // instead of back to initScrollY.
                    savedTop = atTop ? dragCallback.getViewHeight(DragFrameLayout.this) : initScrollY;
                    dragHelper.settleCapturedViewAt(0, savedTop);
                }else {
                    // From -dismissDistance up to 0 neither branch applies, so savedTop keeps the
                    // last target and the child settles back there.
                    if(dismissDis > dismissDistance) // 上拉超过阈值，移到顶部
                        savedTop = minTopMargin;
                    else if (dismissDis < -dismissDistance)  // 下拉超过阈值，移出视图
                        savedTop = dragCallback.getViewHeight(DragFrameLayout.this);
                    // settleCapturedViewAt may only be called from onViewReleased; it starts the
                    // animation that computeScroll continues frame by frame.
                    dragHelper.settleCapturedViewAt(0, savedTop);
                }
                invalidate();
                // Reports the chosen target before the settle animation has run.
                dragCallback.onPositionChanged(DragFrameLayout.this, savedTop);
            }

        });
        statusBarHeight = getStatusBarHeight(getContext());
    }

    /**
     * Every method here is called with this DragFrameLayout as its view argument.
     */
    public static interface DragCallback{
        // 关闭视图时，用作需要重定位的视图复原
        void onRestore(@NonNull View window);
        // 滚动目标位置
        void onPositionChanged(@NonNull View window, int top);
        // 滚动关闭视图
        void onDismiss(@NonNull View window);
        // 目前 View需要的高度，用作滚动目标值
        int getViewHeight(@NonNull View window);
        // 是否允许拖动
        boolean isDragAllowed(@NonNull View window, boolean draggingDown);
    }

    public static abstract class DragCallbackAdapter implements DragCallback{
        @Override
        public void onRestore(@NonNull View window) {
        }

        @Override
        public void onPositionChanged(@NonNull View window, int top) {
        }

        @Override
        public void onDismiss(@NonNull View view) {
            // Finishes only when the view's context is itself an Activity; the zero transition
            // removes the exit animation.
            if(view.getContext() instanceof Activity){
                Activity activity = ((Activity) view.getContext());
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public int getViewHeight(@NonNull View view) {
            // Used as the settle target that moves the child fully below this layout.
            return view.getHeight();
        }

        @Override
        public boolean isDragAllowed(@NonNull View window, boolean draggingDown) {
            // Returning false means only a drag that starts with the child at minTopMargin and
            // draggingDown set is pinned.
            return false;
        }
    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context){
        // Stays 0 when the platform has no such dimension, since getIdentifier returns 0 for an
        // unknown name.
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen","android");
        //根据资源ID获取响应的尺寸值
        if(resourceId > 0)
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    // 判断触摸点是否为 CaptureView
    public boolean isTouchingCaptureView(MotionEvent ev){
        for (int i = 0; i < captureViews.size(); i++) {
            View captureView = findViewById(captureViews.get(i));
            if(captureView != null){
                Rect rect = new Rect();
                captureView.getHitRect(rect);
                // Hit rects are in parent coordinates; the touch Y is shifted up by this layout's
                // top and the status bar height before the test. The first hit returns true, ids
                // that resolve to no view are skipped, and an empty list gives false.
                boolean touched = rect.contains((int) ev.getX(), (int) ev.getY() - getTop() - statusBarHeight);
                if(touched)
                    return touched;
            }
        }
        return false;
    }

    // 查找子视图
    public final void findChildView(){
        // An id of 0 or less selects the first child.
        if(childViewId <= 0)
            childView = getChildAt(0);
        else childView = findViewById(childViewId);
        setupChildView();
    }

    // 初始化子视图参数、样式等
    public void setupChildView(){
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // Values left at 0 or below get defaults of 50dp and a rounded 300dp, e.g. 150 and 900
        // pixels at density 3.
        if(dismissDistance <= 0)
            dismissDistance = (int) (density * 50);
        if(initScrollY <= 0)
            initScrollY = (int) (density * 300 + 0.5f);
        // Without explicit capture views, the child itself becomes the capture view.
        if(captureViews.isEmpty()) {
            List<Integer> views = new ArrayList<Integer>();
            views.add(childView.getId());
            setCaptureViews(views);
        }
        capturedTop = initScrollY;
        // 子视图初始向下偏移 initScrollY
        ((MarginLayoutParams) childView.getLayoutParams()).topMargin = capturedTop;
        childView.setLayoutParams(childView.getLayoutParams());
        // FrameLayout subtracts margins from a MATCH_PARENT child, so after layout (hence post)
        // the height is fixed to this layout's full height and the offset child extends below the
        // bottom edge.
        if(childView.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT){
            // 子视图高度为 MATCH_PARENT 时，改为本布局的实际高度
            post(()->{
                childView.getLayoutParams().height = getHeight();
                childView.setLayoutParams(childView.getLayoutParams());
            });
        }
    }

    @Override
    public void computeScroll() {
        // Keeps the settle started in onViewReleased moving; while it is still running, each step
        // asks for another frame.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before interception, so the drag callback sees fresh values of touchedCaptureView
        // and draggingDown.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // 判断触摸点是否为 CaptureView
                touchedCaptureView = isTouchingCaptureView(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger has moved up from the down point.
                float dy = downY - ev.getY();
                if(Math.abs(dy) > touchSlop){
                    draggingDown = dy > 0;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Posting defers lookup and setup until after inflation, so setters such as setInitScrollY
        // called right after inflating still take effect.
        post(this::findChildView);
    }

    // 拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    // 处理拖动事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consuming keeps the rest of the gesture coming here so the helper can track the
        // drag.
        return true;
    }

    // 设置 CaptureView视图的 id，即依附于子视图的那些视图
    public void setCaptureViews(@NonNull List<Integer> captureViews) {
        this.captureViews = captureViews;
    }

    // 设置子 View id
    public void setChildViewId(@IdRes int childViewId) {
        // The previous child's offset is cleared before the new child is set up.
        if(childView != null){
            ((MarginLayoutParams) childView.getLayoutParams()).topMargin = 0;
        }
        this.childViewId = childViewId;
        captureViews.clear();
        captureViews.add(childViewId);
        findChildView();
    }

    // 设置拖动时的回调
    public void setDragCallback(@NonNull DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    // 设置下降多少
    public void setInitScrollY(@IntRange(from = 0, to = Integer.MAX_VALUE) int initScrollY) {
        // Takes effect on the next setupChildView, where 0 is replaced by the 300dp default.
        this.initScrollY = initScrollY;
    }

    // 设置子视图上边的 margin
    public void setMinTopMargin(int minTopMargin) {
        // Upper bound for the child's top while dragging, and the target after a long upward drag.
        this.minTopMargin = minTopMargin;
    }
}
