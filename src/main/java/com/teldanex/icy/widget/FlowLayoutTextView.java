/*
 * A ShapeTextView subclass whose three constructors pass straight to the superclass. Its nested
 * BuildText keeps the Context it is given and, while being constructed, runs applyDefaults.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.widget.ShapeTextView;

import app.util.ScreenUtils;

public class FlowLayoutTextView extends ShapeTextView {

    public FlowLayoutTextView(Context context) {
        super(context);
    }

    public FlowLayoutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayoutTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 以下设置方法为空实现
    public void setmStrokeWidth(int mStrokeWidth) {
    }

    public void setmStrokeColor(int mStrokeColor) {
    }

    public void setmTextColor(int mContentColor) {
    }

    public void setmContent(String mContent) {
    }

    public void setmTextSize(int mTextSize) {
    }

    public void setmPadding(int paddingTop, int paddingLeft, int paddingBottom, int paddingRight) {
    }

    public void setmListener(View.OnClickListener mListener) {
    }

    public static class BuildText {
        public Context context;
        public BuildText(Context context) {
            // The context has to be stored before applyDefaults runs, because that method reads
            // resources through this field. A null context fails at that point.
            this.context = context;
            applyDefaults();
        }

        /**
         * Looks up the two colour resources and converts 1, 5 and 10 dp to pixels through
         * ScreenUtils.
         */
        public void applyDefaults() {
            context.getResources().getColor(R.color.color_005c);
            context.getResources().getColor(R.color.color_00d5);
            ScreenUtils.dpToPx(1.0F);
            ScreenUtils.dpToPx(5.0F);
            ScreenUtils.dpToPx(10.0F);
        }
    }
}
