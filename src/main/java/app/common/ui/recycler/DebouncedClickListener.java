/*
 * Click listener that passes a click on to onSingleClick only when more than 300 ms have passed
 * since the last accepted one. The timestamp is static, so all instances share that window.
 */
package app.common.ui.recycler;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static long lastClickTime;

    @Override
    public void onClick(View view) {
        // ignore clicks within 300 ms of the previous one
        if (System.currentTimeMillis() - lastClickTime > 300) {
            lastClickTime = System.currentTimeMillis();
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}
