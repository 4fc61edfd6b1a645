package com.teldanex.icy.ui.page.tab.fashion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.common.core.util.countdown.CountDownManager
import app.databinding.CountDownBinding2
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.tab.fashion.model.CountDownModel

/**
 * Countdown drawn over a hotspot image. The model ticks through CountDownManager and the binding
 * shows its text; the text size follows the width the hotspot gives the countdown.
 */
class CountDownLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    private val binding: CountDownBinding2 =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fashion_count_down_layout, this, true)

    /**
     * width is in px. The model's fontSize is in design px of the countdown's design width for
     * its type (351, 402 or 560, the same ratios the hotspot sizes it by), so it scales with
     * width; the binding takes the size in sp.
     */
    fun setData(model: CountDownModel, width: Int) {
        val designWidth = when (model.type) {
            0 -> 351f
            1 -> 402f
            else -> 560f
        }
        val textPx = model.fontSize * width / designWidth
        binding.setProgress(textPx / resources.displayMetrics.scaledDensity)
        binding.setModel(model)
        model.countDown()
        CountDownManager.instance.register(model)
        binding.executePendingBindings()
    }
}
