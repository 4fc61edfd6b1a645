package com.teldanex.icy.binding.adapters

import android.view.View

/**
 * Sets the view's layout width in pixels. A view without layout params is left as it is.
 */
fun View.layoutWidth(width: Int) {
    val params = layoutParams ?: return
    params.width = width
    layoutParams = params
}

/**
 * Sets the view's layout height in pixels. A view without layout params is left as it is.
 */
fun View.layoutHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}
