/*
 * Resizes an activity's content view to the window's visible area whenever a global layout
 * happens. The constructor takes the first child of android.R.id.content, reads the status bar
 * height and registers a layout listener. The first callback records the original content height.
 * Every callback then calls adjustContentHeight, which compares the visible frame with the root
 * height to decide whether the keyboard is up, and it only acts when the visible height has
 * changed.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

// 根据可见区域调整内容高度,防止键盘遮住输入项
// 在onCreate之后执行 ContentHeightAdjuster.attach(this);
public class ContentHeightAdjuster {
    public static void attach(Activity activity) {
        new ContentHeightAdjuster(activity);
    }

    public View contentView;
    public FrameLayout.LayoutParams contentParams;
    /**
     * Starts at 0, so the first layout always runs an adjustment.
     */
    public int previousVisibleHeight;
    public int originalContentHeight;
    public int statusBarHeight;
    public boolean firstLayout = true;

    public ContentHeightAdjuster(Activity activity) {
        int statusHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(statusHeightId);
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (firstLayout) {
                originalContentHeight = contentView.getHeight();
                firstLayout = false;
            }
            adjustContentHeight();
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public final void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != previousVisibleHeight) {
            int rootBottomHeight = contentView.getRootView().getHeight();
            int heightDiffBtw = rootBottomHeight - visibleHeight;
            // 当输入法打开的时候 heightDiffBtw 是值输入法的高度 + 底部虚拟键盘导航条高度
            if (heightDiffBtw > rootBottomHeight / 4) {
                // API 19 and above
                if (Build.VERSION.SDK_INT >= 19) {
                    // add back the status bar height
                    contentParams.height = rootBottomHeight - heightDiffBtw + statusBarHeight;
                } else {
                    contentParams.height = rootBottomHeight - heightDiffBtw;
                }
            } else {
                // Otherwise the height goes back to the value recorded on the first layout.
                contentParams.height = originalContentHeight;
            }
            contentView.requestLayout();
            previousVisibleHeight = visibleHeight;
        }
    }

    public final int getVisibleHeight() {
        Rect visibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleRect);
        int screenHeight = visibleRect.bottom - visibleRect.top;
        return screenHeight;
    }
}
