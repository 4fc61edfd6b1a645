/*
 * Fills a root layout with one GroupHotspotLayout per hotspot that has a usable image, each sized
 * to the screen width minus optional side margins. setData rebuilds only when a model that isn't
 * equal to the bound one arrives. Each layout reports rect taps to GroupHotspotClickCallback. The
 * callback opens the tapped rect's link and, when the request returns, loads the returned image
 * into that rect's slot.
 */
package app.designer.fashion.holder

import android.view.View
import android.widget.LinearLayout

import com.teldanex.icy.ui.page.tab.fashion.model.FashionGroupHotspotModel
import com.teldanex.icy.ui.page.tab.fashion.model.GroupHotspotModel
import com.teldanex.icy.ui.page.tab.fashion.model.GroupHotspotRequestModel
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.widget.GroupHotspotLayout

import app.databinding.ContainerBinding
import app.media.DeepLinkRouter

import d.g.a.i0.f.viewmodel.BaseViewModel

import app.util.ScreenUtils

import io.reactivex.functions.Function

class GroupHotspotHolder : BaseViewModel<ContainerBinding, FashionGroupHotspotModel>() {
    private var boundModel: FashionGroupHotspotModel? = null
    fun getBoundModel(): FashionGroupHotspotModel? {
        return boundModel
    }


    override fun setData(model: FashionGroupHotspotModel, pos: Int) {
        // An equal model leaves the current views in place, and anything else clears the root and
        // rebuilds it.
        if (boundModel == model) {
            return
        }
        boundModel = model
        binding.rootLayout.removeAllViews()

        // The margin is 10dp per side when hasMargin is set, and the same value narrows the width
        // handed to each layout.
        val margin =ScreenUtils.dpToPx(if(model.hasMargin) 10f else 0f)

        (binding.rootLayout.layoutParams as LinearLayout.LayoutParams).leftMargin =margin
        (binding.rootLayout.layoutParams as LinearLayout.LayoutParams).rightMargin =margin
        for (groupHotspot in model.list) {

            val layout = GroupHotspotLayout(context)

            // Hotspots with no image, or with an image width of zero, get no layout added.
            if (groupHotspot.image == null || groupHotspot.image!!.width == 0) {
                continue
            }
            val callback = GroupHotspotClickCallback(layout, groupHotspot, this,margin)
            // The layout joins the parent before setHotspot gives it its width and click callback.
            binding.rootLayout.addView(layout)
            layout.setHotspot(groupHotspot, ScreenUtils.getScreenWidth()-margin*2, null, callback)
        }


        notifyChange()
    }

    class GroupHotspotClickCallback(private val layout: GroupHotspotLayout, private val model: GroupHotspotModel, private val holder: GroupHotspotHolder, width: Int) : GroupHotspotLayout.RectClickListener() {


        /**
         * index is the tapped rect's position, and it picks both the link and the slot the
         * response image goes into.
         */
        override fun onRectClick(v: View?, index: Int) {
            // Loads the image returned for the clicked link into the layout
            val callback = object : Function<GroupHotspotRequestModel, SuccessModel> {
                override fun apply(responseModel: GroupHotspotRequestModel): SuccessModel {
                    layout.loadLinkImage(index, responseModel.image)
                    // The response is returned unchanged as a SuccessModel once its image has been
                    // handed to the layout.
                    return responseModel
                }
            }

            // The link is null when links is null or index falls outside it, such as index 3 with
            // two links. The null link is still passed to the router.
            val linkUrl = if (model.links!= null && index in 0 until model.links!!.size) model.links!![index].link else null


            DeepLinkRouter.openUriWithCallback(linkUrl, holder.context, null, callback, GroupHotspotRequestModel::class.java)
        }
    }

    /**
     * Before any bind, this passes a null link to the router.
     */
    fun openMoreLink() {
        DeepLinkRouter.openUri(boundModel?.moreLink, context)
    }

}
