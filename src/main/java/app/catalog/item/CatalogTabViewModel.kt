/*
 * Binds one catalog tab: it holds the CatalogModel shown and switches the label between a selected
 * look (bold, white text, visible select line) and an unselected look (normal, dark second text,
 * hidden line). applyTextStyle begins a 100 ms transition on the binding root before setting the
 * observable fields, so the bound layout animates the change. setData ignores an equal model;
 * otherwise it stores the model and calls notifyChange. The fragment reads catalog from the tab to
 * choose which catalog id to load.
 */
package app.catalog.item

import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.SimpleTextBinding4
import d.g.a.i0.f.viewmodel.BaseViewModel
import com.transitionseverywhere.ChangeText
import app.transition.TransitionManagerCompat
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.catalog.models.CatalogModel
import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.ChangeImageTransform
import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionSet

class CatalogTabViewModel : BaseViewModel<SimpleTextBinding4, CatalogModel>() {

    val textStyle = ObservableField("normal")

    val textColor by lazy {
        ObservableInt(ContextCompat.getColor(context, R.color.text_dark_second))
    }
    val selectLineVisible by lazy {
        ObservableInt(View.INVISIBLE)
    }

    var catalog: CatalogModel? = null
        private set

    fun applyTextStyle(selected: Boolean) {
        val transition = ChangeBounds()
        transition.interpolator = LinearInterpolator()
        val fadeOut = Fade(Fade.OUT)
        val fadeIn = Fade(Fade.IN)
        val trb = TransitionSet()
        val transform = ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_IN)
        val changeImageTransform = ChangeImageTransform()
        trb.setDuration(100L)
        // Ordering 0 runs all five transitions together rather than one after another.
        trb.setOrdering(0)
        trb.addTransition(fadeOut)
                .addTransition(transition)
                .addTransition(fadeIn)
                .addTransition(changeImageTransform)
                .addTransition(transform)

        TransitionManagerCompat.beginDelayedTransition(binding.root, trb)
        if (selected) {
            textStyle.set("bold")
            textColor.set(ContextCompat.getColor(context, R.color.text_white))
            selectLineVisible.set(View.VISIBLE)
        } else {
            textStyle.set("normal")
            textColor.set(ContextCompat.getColor(context, R.color.text_dark_second))
            selectLineVisible.set(View.INVISIBLE)
        }
    }

    override fun setData(model: CatalogModel, viewType: Int) {
        // An equal model leaves the bindings untouched, so binding the same catalog again triggers
        // no notifyChange.
        if (catalog == model) {
            return
        }
        catalog = model
        notifyChange()
    }

}
