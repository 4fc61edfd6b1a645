/*
 * Supplies the onSingleClick hook of DebouncedClickListener and forwards the view with the
 * position fixed at construction to a shared handler. The base class decides which clicks reach
 * onSingleClick.
 */
package app.ui.listener;

import android.view.View;

import app.common.ui.recycler.DebouncedClickListener;

/**
 * 带位置的SingleClick监听器
 */
public final class ViewSingleClickListener extends DebouncedClickListener {

    /**
     * SingleClick回调接口
     */
    public interface SingleClickHandler {

        /**
         * Item Single Click
         */
        void onItemSingleClick(int position, View view);
    }

    public final SingleClickHandler handler;

    public final int position;

    public ViewSingleClickListener(SingleClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onSingleClick(View view) {
        handler.onItemSingleClick(position, view);
    }
}
