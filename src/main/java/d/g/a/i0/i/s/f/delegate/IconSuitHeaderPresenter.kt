/*
 * Presents the blurred header of a suit page and the action leading to the goods detail for
 * goodsId. setData stores the model, signals a change and sets up a blur over the activity's
 * content. openGoodsDetail either returns to an existing detail screen or opens a new one, and
 * logs a click in both cases.
 */
package d.g.a.i0.i.s.f.delegate

import android.app.Activity
import android.view.ViewGroup
import app.AppManager
import app.databinding.BlurHeaderBinding
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.media.Analytics
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity
import com.teldanex.icy.ui.page.icon.suit.model.IconSuitModel
import eightbitlab.com.blurview.RenderScriptBlur

class IconSuitHeaderPresenter(private val goodsId: String) : BaseViewModel<BlurHeaderBinding, IconSuitModel>() {
    var suitModel: IconSuitModel? = null
        private set

    public override fun setData(data: IconSuitModel, position: Int) {
        suitModel = data
        notifyChange()
        // The context must be an Activity; any other context makes this cast throw.
        val window = (this.context as Activity).window
        val decorView = window.decorView
        val rootView = decorView.findViewById(android.R.id.content) as ViewGroup
        // Blur the activity content behind the header
        this.binding.blurView.setupWith(rootView).setFrameClearDrawable(decorView.background).setBlurAlgorithm(RenderScriptBlur(this.context)).setBlurRadius(10f)
    }

    fun openGoodsDetail() {
        val activityStack = AppManager.getAppManager()
        val activities = activityStack.activities
        // Go back when the previous screen already is the goods detail page
        if (activities.size > 1 && activities[1] is GoodsDetailActivity) {
            val context = this.context
            if (context is BaseActivity) {
                context.onBackPressed()
            }
        } else {
            // Otherwise opens the detail page for goodsId with an empty colour argument.
            GoodsDetailActivity.startGoodsDetailWithColor(this.context, this.goodsId, "")
        }
        Analytics.INSTANCE.trackMoreIconClick("商品")
    }
}
