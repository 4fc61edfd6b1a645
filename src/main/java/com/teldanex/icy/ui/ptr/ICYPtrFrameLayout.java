/*
 * Pull-to-refresh container that installs an ICYPtrHeader in every constructor, both as the header
 * view and as a UI handler, so the header receives the library's pull and refresh callbacks. When
 * customDispatch is on, dispatchTouchEvent compares each move with the ACTION_DOWN point and
 * switches the layout off for sideways swipes, then re-enables it when the gesture ends. The
 * refresh-ending aliases and setOffSetY only forward to refreshComplete and to the header.
 */
package com.teldanex.icy.ui.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * When customDispatch is set, the layout is disabled for any gesture whose move is more horizontal
 * than vertical. It stays disabled until ACTION_UP or ACTION_CANCEL re-enables it.
 */
public class ICYPtrFrameLayout extends PtrFrameLayout {

    public ICYPtrHeader header;

    /**
     * Where the current gesture's ACTION_DOWN landed. Each ACTION_MOVE is compared with this
     * point, not with the previous move.
     */
    public float touchDownX;
    public float touchDownY;


    public ICYPtrFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public ICYPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ICYPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public boolean customDispatch;

    public void setCustomDispatch(boolean customDispatch) {
        this.customDispatch = customDispatch;
    }

    public void setHorizontalMoveDisabled(boolean disabled) {
        setCustomDispatch(disabled);
    }

    // Names callers use for refreshComplete().
    public void stopRefresh() {
        refreshComplete();
    }

    public void finishRefresh() {
        refreshComplete();
    }

    public void completeRefresh() {
        refreshComplete();
    }

    public ICYPtrHeader getPtrHeader() {
        return header;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any exception from the superclass layout is printed and dropped, so this layout pass
        // ends without rethrowing.
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * create and attach the header view
     */
    public final void initViews() {
        header = new ICYPtrHeader(getContext());
        // Registering the header through addPtrUIHandler, as well as setting it as the header
        // view, is what routes the refresh and position callbacks to it.
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (customDispatch) {
            // getAction() is not masked, so multi-touch pointer actions fall into the default
            // branch and leave the state as it is.
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = e.getX();
                    touchDownY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float curX = e.getX();
                    float curY = e.getY();
                    float offsetX = curX - touchDownX;
                    float offsetY = curY - touchDownY;
                    // disable pull-to-refresh while the gesture is mostly horizontal
                    if (isEnabled()) {
                        // Example: down at (100, 100) and a move to (130, 110) gives |30| > |10|,
                        // so the layout is disabled. A move to (105, 140) keeps it enabled.
                        if (Math.abs(offsetX) > Math.abs(offsetY)) {
                            ICYPtrFrameLayout.this.setEnabled(false);
                        }
                    } else {
                        ICYPtrFrameLayout.this.setEnabled(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // While customDispatch is on, this also re-enables a layout that other code
                    // had disabled.
                    ICYPtrFrameLayout.this.setEnabled(true);
                    break;
                default:
                    break;
            }
        }

        return super.dispatchTouchEvent(e);
    }

    public void setOffSetY(int offSetY){
        header.setOffSetY(offSetY);
    }
}
