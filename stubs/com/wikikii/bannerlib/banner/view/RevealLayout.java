// Stand-in for the wikikii bannerlib RevealLayout (not on Maven): the background of one banner
// page. The circular reveal animation is not drawn; the layout just shows its children.
package com.wikikii.bannerlib.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RevealLayout extends FrameLayout {
    public RevealLayout(Context context) {
        super(context);
    }

    public RevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
