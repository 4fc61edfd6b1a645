package com.teldanex.icy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout measured without a height limit, so inside a list item or a scrolling parent it
 * shows all of its children instead of being cut to the space offered.
 */
public class UnSpecifiedLinearLayout extends LinearLayout {

    public UnSpecifiedLinearLayout(Context context) {
        super(context);
    }

    public UnSpecifiedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
}
