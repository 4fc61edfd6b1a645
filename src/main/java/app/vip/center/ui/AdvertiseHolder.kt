/*
 * Sizes an advertisement image to the screen width minus margin_24. After a post, it resizes
 * clickLayout to the image's aspect ratio and passes the ad's links to it.
 */
package app.vip.center.ui

import app.databinding.AnomalyClickBinding
import d.g.a.i0.f.viewmodel.BaseViewModel
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.vip.center.model.VipHome
import app.util.ScreenUtils

class AdvertiseHolder : BaseViewModel<AnomalyClickBinding, VipHome.Advertise>() {

    val imageWidth by lazy {
        (ScreenUtils.getScreenWidth() - context.resources.getDimension(R.dimen.margin_24)).toInt()
    }

    var imageUrl: String? = null
        private set

    private var advertise: VipHome.Advertise? = null

    /**
     * If the advertise equals the last one, the method returns early, so rebinding an unchanged
     * item skips the layout work and notifyChange.
     */
    override fun setData(model: VipHome.Advertise, position: Int) {
        if (model == advertise) {
            return
        }
        advertise = model
        imageUrl = model.image?.image
        advertise?.run {
            if (image != null) {
                binding.imageView.setDefheight(imageWidth, model.image!!.width, model.image!!.height)
            }
        }
        // This runs later on the view's message queue. Height keeps the image ratio with integer
        // division: imageWidth 1000 and a 750 by 500 image give 1000 * 500 / 750 = 666. A missing
        // image, or one with zero width or height, leaves the layout untouched.
        binding?.imageView?.post {
            binding?.clickLayout?.run {
                val layoutParams = layoutParams
                if (model.image != null && model.image!!.width > 0 && model.image!!.height > 0) {
                    layoutParams.width = imageWidth
                    layoutParams.height =
                        (imageWidth * model.image!!.height) / model.image!!.width
                    this.layoutParams = layoutParams
                    setClickLinks(
                        model.links,
                        ArrayList(),
                        layoutParams.width,
                        layoutParams.height
                    )
                }
            }
        }
        notifyChange()
    }
}
