/*
 * Binds a grouped-hotspot section of a feed list: a title row with an optional "more" link,
 * divider lines, a spacer of variable height and a vertical list of hotspot images. setData(model,
 * position) fills the header from the model and sizes margins from dimension resources scaled by
 * the model's multipliers. It then rebuilds the image list, adding one GroupHotspotLayout for each
 * entry whose image is present with a nonzero width. The last bound model is kept in hotspotModel,
 * so binding an equal model again returns early and keeps the views already built. Each added
 * layout gets a GroupHotspotClickListener, which opens the tapped region's link through
 * DeepLinkRouter and loads the image the router returns into that region.
 */
package app.home.viewholder

import com.teldanex.icy.base.model.SuccessModel
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.adapter.holder.BaseViewHolder
import app.binding.adapters.BindingAdapters
import app.media.DeepLinkRouter
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.tab.fashion.model.FashionGroupHotspotModel
import com.teldanex.icy.ui.page.tab.fashion.model.GroupHotspotModel
import com.teldanex.icy.ui.page.tab.fashion.model.GroupHotspotRequestModel
import com.teldanex.icy.widget.GroupHotspotLayout
import io.reactivex.functions.Function

class FashionGroupHotspotViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<FashionGroupHotspotModel>(context, parent, R.layout.vh_fashion_group_hotspot) {
    private var titleTv: TextView? = null
    private var subTitleTv: TextView? = null
    private var moreTv: TextView? = null

    private var moreIv: ImageView? = null
    private var topLine: View? = null
    private var bottomLine: View? = null
    private var viewMargin: View? = null
    private var llTitle: View? = null
    private var llGroup: LinearLayout? = null

    private var hotspotModel: FashionGroupHotspotModel? = null

    override fun getFullSpan(): Boolean {
        return true
    }

    override fun findView(itemView: View) {
        titleTv = itemView.findViewById(R.id.tv_title)
        subTitleTv = itemView.findViewById(R.id.tv_subtitle)
        moreTv = itemView.findViewById(R.id.tv_more)
        moreIv = itemView.findViewById(R.id.iv_more)
        topLine = itemView.findViewById(R.id.top_line)
        bottomLine = itemView.findViewById(R.id.bottom_line)
        viewMargin = itemView.findViewById(R.id.view_margin)
        llTitle = itemView.findViewById(R.id.ll_title)
        llGroup = itemView.findViewById(R.id.ll_group)
    }

    override fun setData(data: FashionGroupHotspotModel) {

    }

    override fun setData(groupModel: FashionGroupHotspotModel?, position: Int) {
        super.setData(groupModel, position)
        // The check uses equals, so an equal copy of the model is skipped too; a null model on the
        // first bind also returns here, because hotspotModel starts out null.
        if (hotspotModel == groupModel) {
            return
        }
        hotspotModel = groupModel
        titleTv!!.text = groupModel!!.title
        subTitleTv!!.text = groupModel!!.subTitle
        // Caps the title width at the screen width minus item_margin_stand; for example, a 1080 px
        // screen and a 48 px dimension give 1032 px.
        titleTv?.maxWidth = ScreenUtils.getScreenWidth() - mContext.resources.getDimension(R.dimen.item_margin_stand).toInt()
        // The more label and its arrow appear only when both the text and the link are non-empty;
        // otherwise both are hidden.
        if (!TextUtils.isEmpty(groupModel!!.moreTitle) && !TextUtils.isEmpty(groupModel!!.moreLink)) {
            moreTv!!.text = groupModel!!.moreTitle
            moreTv!!.visibility = View.VISIBLE
            moreIv!!.visibility = View.VISIBLE
        } else {
            moreTv!!.visibility = View.GONE
            moreIv!!.visibility = View.GONE
        }
        topLine!!.visibility = if (groupModel!!.isShowTopLine == 1) View.VISIBLE else View.GONE
        llTitle!!.visibility = if (groupModel!!.isShowTitle == 1) View.VISIBLE else View.GONE
        bottomLine!!.visibility = if (groupModel!!.isShowTopLine == 1) View.VISIBLE else View.GONE
        val lp = viewMargin!!.layoutParams
        // Spacer height is margin_20 times marginTop, so 0 collapses it and 2 doubles it; the next
        // line hands the params back to the view so the new height is applied.
        lp.height = (mContext.resources.getDimension(R.dimen.margin_20) * groupModel!!.marginTop).toInt()
        viewMargin!!.layoutParams = viewMargin!!.layoutParams

        // The listener reads groupModel.moreLink at tap time and is attached whether or not the
        // label is visible.
        BindingAdapters.setOnClickJump(moreTv!!, View.OnClickListener { DeepLinkRouter.openUri(groupModel.moreLink, mContext) })

        // Old children are cleared first, so a new model never appends to the previous model's
        // hotspots.
        llGroup!!.removeAllViews()
        // At this point hotspotModel is the model being bound; the side margin is page_margin when
        // hasMargin is set and margin_24 otherwise, and the same value also narrows each hotspot's
        // width below.
        val margin = (if (hotspotModel!!.hasMargin) mContext.resources.getDimension(R.dimen.page_margin) else mContext.resources.getDimension(R.dimen.margin_24)).toInt()
        var linearLayoutParams = llGroup!!.getLayoutParams() as LinearLayout.LayoutParams
        linearLayoutParams.leftMargin = margin
        linearLayoutParams = llGroup!!.getLayoutParams() as LinearLayout.LayoutParams
        linearLayoutParams.rightMargin = margin
        // The list's top margin is margin_26 when isShowTitle is not 1 and page_margin when it is.
        BindingAdapters.setTopMargin(
                llGroup,
                (if (hotspotModel!!.isShowTitle != 1) mContext.resources.getDimension(R.dimen.margin_26) else mContext.resources.getDimension(R.dimen.page_margin)).toInt()
        )
        var i = 0
        for (model in groupModel!!.list) {
            val groupHotspotLayout = GroupHotspotLayout(mContext)
            // only hotspots with an image of known width are shown; the index still counts every item
            if (model.image != null && model.image?.width != 0) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Spacing between entries is margin_20 times marginLeft. Only entries that follow
                // an already shown hotspot get this gap.
                if (llGroup!!.childCount > 0) {
                    params.topMargin = (mContext.resources.getDimension(R.dimen.margin_20) * groupModel!!.marginLeft).toInt()
                }
                llGroup!!.addView(groupHotspotLayout, params)
                // Each hotspot is given the screen width minus both side margins; for example,
                // 1080 px with a 30 px margin gives 1020 px.
                groupHotspotLayout.setHotspot(model, ScreenUtils.getScreenWidth() - margin * 2, null, GroupHotspotClickListener(groupHotspotLayout, model, groupModel,margin))
            }
            i++
        }
    }

    //热区
    private inner class GroupHotspotClickListener(private val groupHotspotLayout: GroupHotspotLayout, private val bean: GroupHotspotModel, fashionGroupHotspotModel: FashionGroupHotspotModel?, margin: Int) : GroupHotspotLayout.RectClickListener() {

        /**
         * i indexes both the tapped region and bean.links; getOrNull gives a null link when links
         * is null or too short. The router callback loads the returned model's image into region i
         * and passes the same object on as the result.
         */
        override fun onRectClick(v: View?, i: Int) {
            val function = Function<GroupHotspotRequestModel, SuccessModel> { data ->
                groupHotspotLayout.loadLinkImage(i, data.image)
                data
            }
            val groupLinksModel = bean.links?.getOrNull(i)
            val link = groupLinksModel?.link
            DeepLinkRouter.openUriWithCallback(link, mContext, null, function, GroupHotspotRequestModel::class.java)
        }
    }
}
