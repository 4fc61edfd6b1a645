/*
 * Runs a looping-style highlight on a label inside a shadow container by animating the container's
 * left margin and the label's width. startAnimation chains four value animators that only write
 * the leftMargin and textWidth fields, and updateViews copies those fields into layout params and
 * requests layout on each frame. reset cancels the run and restores the starting margin and a zero
 * width. Enabled state and clicks are forwarded to the shadow container instead of this frame.
 */
package com.teldanex.icy.ui.page.tab.fashion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ShadowLabelBinding
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorListenerAdapter
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ValueAnimator
import com.teldanex.icy.R

class FashionUpdateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    /**
     * Pixel width the label reaches at the peak of the animation.
     */
    private val maxWidth = dpToPx(76f)
    private var textWidth = 0
    private var leftMargin = dpToPx(66f)
    private var animator: AnimatorSet? = null
    /**
     * Margin keyframes in dp, converted with dpToPx on each frame: 66 to 76, to 0, back to 76,
     * then to 66.
     */
    private val offsets = arrayOf(66f, 76f, 0f, 76f, 66f)
    var binding: ShadowLabelBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fashion_update_layout, this, true)
    }

    fun reset() {
        animator?.cancel()
        leftMargin = dpToPx(offsets[0])
        textWidth = 0
        updateViews()
    }

    private fun updateViews() {
        (binding.shadowLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = (leftMargin + 0.5f).toInt()
        binding.label.layoutParams.width = textWidth
        binding.shadowLayout.requestLayout()
        binding.label.requestLayout()
    }

    fun startAnimation() {
        // A run already in progress is left alone; the field is cleared in onAnimationEnd so a
        // later call can start again.
        if (animator != null) return

        val va1 = ValueAnimator.ofFloat(offsets[0], offsets[1]).setDuration(200)
        va1.addUpdateListener {
            leftMargin = dpToPx(it.animatedValue as Float)
            updateViews()
        }

        val va2 = ValueAnimator.ofFloat(offsets[1], offsets[2]).setDuration(1500)
        va2.addUpdateListener {
            leftMargin = dpToPx(it.animatedValue as Float)
            // Label grows with the slide left: at density 2, maxWidth is 152 px, so halfway it is
            // 76 px wide.
            textWidth = (it.animatedFraction * maxWidth + 0.5f).toInt()
            updateViews()
        }

        val va3 = ValueAnimator.ofFloat(offsets[2], offsets[3]).setDuration(1500)
        // Holds the fully shown label for 300 ms before sliding back.
        va3.startDelay = 300
        va3.addUpdateListener {
            leftMargin = dpToPx(it.animatedValue as Float)
            // Mirrors the growth step, shrinking the label back to zero as the container slides
            // right.
            textWidth = ((1 - it.animatedFraction) * maxWidth + 0.5f).toInt()
            updateViews()
        }

        val va4 = ValueAnimator.ofFloat(offsets[3], offsets[4]).setDuration(200)
        va4.addUpdateListener {
            leftMargin = dpToPx(it.animatedValue as Float)
            updateViews()
        }

        animator = AnimatorSet()
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                animator = null
            }
        })
        animator?.playSequentially(va1, va2, va3, va4)
        animator?.start()
    }

    override fun setEnabled(enabled: Boolean) {
        // The outer frame itself is always kept disabled; only the shadow container takes the
        // requested state.
        super.setEnabled(false)
        binding.shadowLayout.isEnabled = enabled
        binding.shadowLayout.isClickable = enabled
        binding.shadowLayout.isFocusable = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.shadowLayout.setOnClickListener {
            // The listener receives this layout as the clicked view, not the inner container.
            l?.onClick(this)
        }
    }

    private fun dpToPx(dp: Float): Float = dp * context.resources.displayMetrics.density
}
