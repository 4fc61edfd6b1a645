/*
 * Hosts a draggable panel (the third child, a SlideLinearLayout) over a header view (the second
 * child) and moves both vertically with a ViewDragHelper. On each touch, dispatchTouchEvent asks
 * the attached RecyclerView's layout manager whether the list shows its first item. On a mostly
 * vertical move it flips the panel's intercept flag, cancels the child's gesture and re-dispatches
 * a synthetic down. The drag callback clamps positions against statusBarHeight, marginTopHeight
 * and topViewHeight. On release it settles the panel or calls onBackPressed on the hosting
 * NewFashionActivity.
 */
package com.teldanex.icy.ui.custom;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.ScreenUtils;
import com.teldanex.icy.ui.page.fashion.NewFashionActivity;

public class SlideContainerLayout extends RelativeLayout {

    public View topView;
    public SlideLinearLayout slideLayout;
    /**
     * True while the panel intercepts the current gesture for dragging; set on a vertical move and
     * cleared on up or cancel.
     */
    public boolean intercepting = false;
    /**
     * Set once a move is mostly vertical; read on release to decide whether the final event
     * becomes a cancel.
     */
    public boolean moved = false;
    /**
     * Recomputed from the layout manager on each dispatched event; true when the list shows its
     * first item, so pulling down drags the panel rather than scrolling.
     */
    public boolean listAtTop = true;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public ViewDragHelper dragHelper;

    /**
     * Set while the header is dragged: true when its proposed top reaches statusBarHeight, and
     * checked together with a downward velocity on release to close the activity.
     */
    public boolean closeOnFling;
    public PointF lastTouch;
    public int marginTopHeight;
    public int topViewHeight;
    /**
     * True when the panel's last proposed top was above statusBarHeight, meaning the panel is
     * pinned to the top.
     */
    public boolean slideEnabled;
    public int statusBarHeight;
    public OnMoveListener moveListener;
    /**
     * Set false around the panel's own margin edits so their layout requests get past
     * requestLayout; true otherwise.
     */
    public boolean layoutAllowed;
    /**
     * Set on every drag clamp; while it and layoutAllowed are both true, layout requests are
     * dropped.
     */
    public boolean eatRequest;
    /**
     * False by default, so nothing can be dragged until setCanCapture(true) is called.
     */
    public boolean canCapture;
    /**
     * The staggered manager writes one position per span into these arrays, so two slots cover up
     * to two spans; only index 0 is read.
     */
    public int[] firstVisible;
    public int[] firstCompletelyVisible;
    public int[] lastCompletelyVisible;

    public interface OnMoveListener {
        void onMove(int left, int top);
    }

    public SlideContainerLayout(Context context) {
        this(context, null);
    }

    public SlideContainerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    public void setEatRequest(boolean eatRequest) {
        this.eatRequest = eatRequest;
    }

    /**
     * Lets layout requests through while it restores the panel: a panel sitting below
     * statusBarHeight gets its top margin set back to marginTopHeight at full screen height, then
     * dropping resumes.
     */
    public void resetLayout() {
        setEatRequest(false);
        ViewGroup.MarginLayoutParams slideLayoutParams = (ViewGroup.MarginLayoutParams) slideLayout.getLayoutParams();
        if (slideLayout.getTop() > statusBarHeight) {
            layoutAllowed = false;
            slideLayoutParams.topMargin = marginTopHeight;
            slideLayoutParams.height = ScreenUtils.getScreenHeight();
            slideLayout.setLayoutParams(slideLayoutParams);
            layoutAllowed = true;
        }
        requestLayout();
        setEatRequest(true);
    }

    public void setCanCapture(boolean canCapture) {
        this.canCapture = canCapture;
    }

    /**
     * Called from the constructor, so the arrays, touch point and status bar height exist before
     * the first touch event.
     */
    public final void initDragHelper() {
        firstVisible = new int[2];
        firstCompletelyVisible = new int[2];
        lastCompletelyVisible = new int[2];
        lastTouch = new PointF();
        statusBarHeight = ScreenUtils.getStatusBarHeight();
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return canCapture && (child == slideLayout || child == topView);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // From the first drag step on, layout requests made outside the margin edits are
                // dropped.
                eatRequest = true;
                if (child == slideLayout) {
                    // Example with statusBarHeight 60: a proposed top of 40 sets slideEnabled and
                    // returns 60; a top of 260 gives a margin target of 200, and a margin of 300
                    // shrinks to 200.
                    slideEnabled = top < statusBarHeight;
                    ViewGroup.MarginLayoutParams slideLayoutParams = (ViewGroup.MarginLayoutParams) slideLayout.getLayoutParams();
                    int slideMarginTopPosition = (top - statusBarHeight > 0) ? top - statusBarHeight : 0;
                    // The margin only shrinks here, following the panel upward; a downward drag
                    // leaves it as it is.
                    if (slideLayoutParams.topMargin > slideMarginTopPosition) {
                        layoutAllowed = false;
                        slideLayoutParams.topMargin = slideMarginTopPosition;
                        slideLayoutParams.height = ScreenUtils.getScreenHeight();
                        slideLayout.setLayoutParams(slideLayoutParams);
                        layoutAllowed = true;
                    }
                    // Once pinned, or while the list is scrolled away from its first item, the
                    // panel stays at statusBarHeight.
                    return (slideEnabled || !listAtTop) ? statusBarHeight : top;
                }
                // The header moves between statusBarHeight minus (topViewHeight minus
                // marginTopHeight) and statusBarHeight; with 60, 500 and 300 that is -140 to 60.
                closeOnFling = top >= statusBarHeight;
                if (top >= statusBarHeight) {
                    top = statusBarHeight;
                } else if (top < statusBarHeight - (topViewHeight - marginTopHeight)) {
                    top = statusBarHeight - (topViewHeight - marginTopHeight);
                }
                return top;
            }


            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // The helper's default horizontal clamp returns 0, so left is always 0 here.
                if (moveListener != null)
                    moveListener.onMove(left, top);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                if (releasedChild == slideLayout) {
                    // Settles at the top when the list is scrolled, or on an upward or zero
                    // velocity, unless a still release lies below the margin midpoint. With
                    // marginTopHeight 300 and statusBarHeight 60 the midpoint is 210: a still
                    // release at 250 skips this branch and, if 250 is within the upper half of the
                    // screen, settles at 360.
                    if (!listAtTop || (yvel <= 0 && !(releasedChild.getTop() > (marginTopHeight / 2) + statusBarHeight && yvel == 0))) {
                        dragHelper.settleCapturedViewAt(0, statusBarHeight);
                        ViewGroup.MarginLayoutParams slideLayoutParams = (ViewGroup.MarginLayoutParams) slideLayout.getLayoutParams();
                        // The panel settles at statusBarHeight, so its margin drops to 0 to match.
                        if (slideLayoutParams.topMargin > 0) {
                            layoutAllowed = false;
                            slideLayoutParams.topMargin = 0;
                            slideLayoutParams.height = ScreenUtils.getScreenHeight();
                            slideLayout.setLayoutParams(slideLayoutParams);
                            layoutAllowed = true;
                        }
                    } else if (yvel > 0 && releasedChild.getTop() >= ScreenUtils.getScreenHeight() / 2) {
                        ((NewFashionActivity) getContext()).onBackPressed();
                    } else if (Math.abs(xvel) < Math.abs(yvel) || (releasedChild.getTop() > (marginTopHeight / 2) + statusBarHeight && releasedChild.getTop() <= ScreenUtils.getScreenHeight() / 2)) {
                        // Reached on a mostly vertical release, or when top lies between the
                        // margin midpoint and half the screen height; the panel returns to its
                        // resting place below the header.
                        dragHelper.settleCapturedViewAt(0, marginTopHeight + statusBarHeight);
                    } else if (releasedChild.getTop() > ScreenUtils.getScreenHeight() / 2) {
                        ((NewFashionActivity) getContext()).onBackPressed();
                    }
                    // Triggers the redraw cycle that drives computeScroll and the settle
                    // animation.
                    invalidate();
                } else if (releasedChild == topView) {
                    // A downward fling of the header released at its lowest point closes the
                    // activity.
                    if (closeOnFling && yvel > 0) ((NewFashionActivity) getContext()).onBackPressed();
                }
            }
        });
    }

    public void setMarginTopHeight(int marginTopHeight) {
        this.marginTopHeight = marginTopHeight;
    }

    public void setTopViewHeight(int topViewHeight) {
        this.topViewHeight = topViewHeight;
    }

    /**
     * When the panel rests within 20px of marginTopHeight, the status bar offset becomes 0, and
     * every later clamp and settle uses 0.
     */
    public void resetStatusBarHeight() {
        if (Math.abs(slideLayout.getTop() - marginTopHeight) <= 20) {
            statusBarHeight = 0;
        }
    }

    @Override
    public void computeScroll() {
        // Advances the settle started in onViewReleased frame by frame until it finishes.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        // List tracking is skipped while the header is captured, or before setRecyclerView has
        // supplied a layout manager.
        if (dragHelper.getCapturedView() != topView && layoutManager != null) {
            PointF currentTouch = new PointF(ev.getX(), ev.getY());
            int dX, dY;
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(firstVisible);
                ((StaggeredGridLayoutManager) layoutManager)
                        .findFirstCompletelyVisibleItemPositions(firstCompletelyVisible);
                ((StaggeredGridLayoutManager) layoutManager)
                        .findLastCompletelyVisibleItemPositions(lastCompletelyVisible);
                // Counts as at top when the first item is fully shown, there are two items or
                // fewer, or nothing is fully visible while item 0 is partly visible, such as one
                // item taller than the list.
                listAtTop = (firstCompletelyVisible[0] == 0) || layoutManager.getItemCount() <= 2 ||
                        (firstCompletelyVisible[0] == -1 && lastCompletelyVisible[0] == -1 && firstVisible[0] == 0);
            } else if (layoutManager instanceof LinearLayoutManager) {
                firstCompletelyVisible[0] = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                // An empty list counts as at top; a result of -1 with items present does not.
                listAtTop = (firstCompletelyVisible[0] == 0 || layoutManager.getItemCount() == 0);
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(currentTouch.x, currentTouch.y);
                    // intercepting is false on a real down since ACTION_UP and ACTION_CANCEL clear it. It is true
                    // only on the re-dispatched down below.
                    if (intercepting && listAtTop) {
                        slideLayout.setIntercept(true);
                    } else {
                        slideLayout.setIntercept(false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    dX = (int) (currentTouch.x - lastTouch.x);
                    dY = (int) (currentTouch.y - lastTouch.y);
                    // Vertical only when |dY| beats |dX| by more than 2px: dY 10 with dX 7
                    // qualifies, dY 9 with dX 7 does not.
                    if (Math.abs(dY) - Math.abs(dX) > 2) {
                        moved = true;
                        // When the intercept state flips, cancel the child's gesture and restart it as a new down event
                        if (slideEnabled && listAtTop) {
                            if (dY < 0) {
                                if (intercepting) {
                                    intercepting = false;
                                    ev.setAction(MotionEvent.ACTION_CANCEL);
                                    slideLayout.dispatchTouchEvent(ev);
                                    slideLayout.setIntercept(false);
                                    // The copy keeps the current coordinates, so the restarted
                                    // gesture begins where the finger is now; it passes through
                                    // this method again, whose down branch sets the panel's flag
                                    // from intercepting.
                                    MotionEvent downEvent = MotionEvent.obtain(ev);
                                    downEvent.setAction(MotionEvent.ACTION_DOWN);
                                    boolean handled = dispatchTouchEvent(downEvent);
                                    downEvent.recycle();
                                    return handled;
                                }
                            } else {
                                if (!intercepting) {
                                    intercepting = true;
                                    ev.setAction(MotionEvent.ACTION_CANCEL);
                                    slideLayout.dispatchTouchEvent(ev);
                                    slideLayout.setIntercept(true);
                                    MotionEvent downEvent = MotionEvent.obtain(ev);
                                    downEvent.setAction(MotionEvent.ACTION_DOWN);
                                    boolean handled = dispatchTouchEvent(downEvent);
                                    downEvent.recycle();
                                    return handled;
                                }
                            }
                        } else if (listAtTop && !intercepting) {
                            intercepting = true;
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            slideLayout.dispatchTouchEvent(ev);
                            slideLayout.setIntercept(true);
                            MotionEvent downEvent = MotionEvent.obtain(ev);
                            downEvent.setAction(MotionEvent.ACTION_DOWN);
                            boolean handled = dispatchTouchEvent(downEvent);
                            downEvent.recycle();
                            return handled;
                        }
                    } else {
                        if (!slideEnabled) {
                            // While not pinned, small or sideways moves reach children with the
                            // old y, and lastTouch.y stays put, so vertical distance builds up
                            // across events until it passes the threshold.
                            currentTouch.y = lastTouch.y;
                            ev.setLocation(ev.getX(), lastTouch.y);
                        }
                        slideLayout.setIntercept(false);
                    }
                    lastTouch.set(currentTouch.x, currentTouch.y);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // After a vertical drag with the panel pinned, a release more than 64dp below
                    // the status bar reaches children as a cancel, so they do not treat it as a
                    // tap.
                    if (moved && slideEnabled && listAtTop && currentTouch.y > statusBarHeight + ScreenUtils.dpToPx(64.0F)) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                    intercepting = false;
                    moved = false;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    @Override
    public void onFinishInflate() {
        // Depends on child order: index 1 must be the header and index 2 a SlideLinearLayout, or
        // the cast fails.
        topView = getChildAt(1);
        slideLayout = (SlideLinearLayout) getChildAt(2);
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming here, so the drag helper sees every
        // event after the down.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void requestLayout() {
        // Swallow layout requests while margins are being adjusted during a drag
        if (eatRequest && layoutAllowed) {
            return;
        }
        super.requestLayout();
    }

    public void setOnMoveListener(OnMoveListener listener) {
        moveListener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The layout manager is read once here, so it must already be set on the list; a later
        // replacement is not seen.
        layoutManager = this.recyclerView.getLayoutManager();
    }
}
