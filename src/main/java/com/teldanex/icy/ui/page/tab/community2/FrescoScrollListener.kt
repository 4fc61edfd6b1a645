/*
 * Pauses Fresco's image pipeline while the user drags the list and resumes it for every other
 * scroll state.
 */
package com.teldanex.icy.ui.page.tab.community2

import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * 动态列表设置 Fresco 滑动监听器
 */
class FrescoScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // Settling after a fling falls into the else branch, so images load during flings as
            // well as when idle.
            RecyclerView.SCROLL_STATE_DRAGGING -> Fresco.getImagePipeline().pause()
            RecyclerView.SCROLL_STATE_IDLE -> Fresco.getImagePipeline().resume()
            else -> Fresco.getImagePipeline().resume()
        }
    }
}
