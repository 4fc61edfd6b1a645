/*
 * A plain view that reports each size change to one optional listener, passing the new and old
 * width and height. Setting a listener replaces the previous one, and null stops the callbacks.
 */
package com.teldanex.icy.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ICYMarkView extends View {

    public OnResizeListener resizeListener;

    public ICYMarkView(Context context) {
        super(context);
    }


    public ICYMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ICYMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent class handles the change before the listener is told.
        super.onSizeChanged(w, h, oldw, oldh);
        if (resizeListener != null) {
            resizeListener.onResize(w, h, oldw, oldh);
        }
    }

    public void setOnResizeListener(OnResizeListener listener) {
        this.resizeListener = listener;
    }

    public interface OnResizeListener {
        void onResize(int w, int h, int oldw, int oldh);
    }
}
