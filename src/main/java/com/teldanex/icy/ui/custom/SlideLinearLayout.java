/*
 * A LinearLayout whose intercept flag, set by its parent, makes it take touch events away from its
 * children whatever state they are in.
 */
package com.teldanex.icy.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SlideLinearLayout extends LinearLayout {
	public SlideLinearLayout(Context context) {
		super(context);
	}
	
	public boolean intercept;
	public SlideLinearLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When the flag is false, the default LinearLayout interception decides.
		return intercept || super.onInterceptTouchEvent(ev);
	}
	
	public void setIntercept(boolean t){
		intercept = t;
	}
	
	public SlideLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
