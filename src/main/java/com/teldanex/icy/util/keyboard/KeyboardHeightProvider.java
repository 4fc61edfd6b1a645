/*
 * Builds the popup and hooks its layout listener in the constructor; start() shows it over the
 * content view once that view has a window token. Each layout pass reads the popup's visible
 * frame, turns it into a keyboard height and tells the listener only when that height differs from
 * the last one. close() and release() drop the listener and dismiss the popup.
 */
package com.teldanex.icy.util.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard: an invisible, zero-width popup over the activity resizes with the
 * keyboard, and the part of the screen it loses is the keyboard's height.
 */
public class KeyboardHeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private final View popupView;
    private KeyboardHeightListener listener;
    /**
     * Starts at -1 so the first layout pass always reports, even a height of 0.
     */
    private int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE lets the popup's window shrink when the keyboard opens, so its visible
        // frame follows the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width keeps the popup from covering the activity; full height lets its frame reach
        // the keyboard's top.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** Shows the popup once the activity's window can take it. */
    public void start() {
        final View parent = activity.findViewById(android.R.id.content);
        // Without a window token the popup cannot be shown yet, so start() must be called again
        // later.
        if (!isShowing() && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        // Cleared before dismiss so layout passes during dismissal report nothing.
        listener = null;
        dismiss();
    }

    public void release() {
        close();
    }

    public void setKeyboardHeightListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    public void setKeyboardHeightObserver(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    public void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        popupView.getWindowVisibleDisplayFrame(visible);
        View root = activity.getWindow().getDecorView();
        // Decor height 2000 and visible bottom 1200 give 800; a closed keyboard gives 0.
        int height = root.getHeight() - visible.bottom;
        if (height < 0) {
            height = 0;
        }
        // lastHeight survives close(), so after a restart an unchanged height is not reported
        // again.
        if (height != lastHeight) {
            lastHeight = height;
            if (listener != null) {
                listener.onKeyboardHeightChanged(height, visible.width(),
                        activity.getResources().getConfiguration().orientation);
            }
        }
    }
}
