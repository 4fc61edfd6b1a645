/*
 * Holds the bindable text and background state of a topic group item and animates it between
 * selected and unselected looks. applySelection starts a 100 ms delayed transition on the binding
 * root and then changes the observable fields, so the layout's response to those changes is
 * animated. setData stores the model and refreshes every binding.
 */
package app.topic.group.item

import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.databinding.ConstraintBinding
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.search.model.TopicGroupModel
import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.ChangeImageTransform
import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionSet
import com.transitionseverywhere.ChangeText
import com.transitionseverywhere.TransitionManager

class TopicGroupItemViewModel : BaseViewModel<ConstraintBinding, TopicGroupModel>() {
    var group: TopicGroupModel? = null
    fun applySelection(selected: Boolean) {
        maxLines.set(4)// just reset to default 4，reset before start transition
        val changeBounds = ChangeBounds().apply { interpolator = LinearInterpolator() }
        val fade1 = Fade(Fade.OUT)
        val fade = Fade(Fade.IN)
        // All five transitions run at the same time, each lasting 100 ms.
        val set = TransitionSet().apply {
            duration = 100
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(fade1)
                .addTransition(changeBounds)
                .addTransition(fade)
                .addTransition(ChangeImageTransform())
                .addTransition(ChangeText().apply {
                    setChangeBehavior(2)
                })
        }
        // The transition set is passed to TransitionManager.beginDelayedTransition before any observable field changes below, so
        // those changes come after it.
        TransitionManager.beginDelayedTransition(binding.root, set)
        // Selected sets size 18, bold, white and maxLines 0. Unselected sets size 14, normal and
        // gray_ef, and leaves maxLines at the 4 set at the top of this method.
        when (selected) {
            true -> {
                textSize.set(18f)
                textStyle.set("bold")
                background.set(ContextCompat.getColor(context, R.color.white))
                maxLines.set(0)
            }
            else -> {
                textSize.set(14f)
                textStyle.set("normal")
                background.set(ContextCompat.getColor(context, R.color.gray_ef))
            }
        }
    }

    override fun setData(model: TopicGroupModel, position: Int) {
        // skip rebinding the same model
        if (group == model) {
            return
        }
        group = model
        // notifyChange makes every binding on this model read its values again.
        notifyChange()
    }

    /**
     * These defaults match the unselected branch of applySelection: size 14, normal style, gray_ef
     * and 4 lines.
     */
    val textSize = ObservableField<Float>(14f)
    val textStyle = ObservableField<String>("normal")
    /**
     * Lazy because the colour lookup needs context, which is read on first access.
     */
    val background by lazy { ObservableField<Int>(ContextCompat.getColor(context, R.color.gray_ef)) }
    val maxLines = ObservableField<Int>(4)

}
