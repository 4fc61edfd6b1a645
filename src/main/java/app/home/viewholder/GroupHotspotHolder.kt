/*
 * Binds a full-span feed row from a FashionGroupHotspotModel. It fills the title and subtitle,
 * shows a "more" link, and sets divider and margin sizes from the model's flags. It then stacks
 * one GroupHotspotLayout per usable image. When a hotspot rect is tapped, anonymous users go to
 * login. Other users open the rect's link through DeepLinkRouter, and its callback updates the
 * image, the counts and the text, then shows a RedPacketResultDialog. mData holds the last bound
 * model, so binding an equal model again does nothing; all work happens in the two-argument
 * setData.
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
import androidx.fragment.app.FragmentActivity
import app.base.adapter.holder.BaseViewHolder
import app.binding.adapters.BindingAdapters
import app.media.DeepLinkRouter
import app.util.ScreenUtils
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.tab.fashion.RedPacketResultDialog
import com.teldanex.icy.ui.page.tab.fashion.model.FashionGroupHotspotModel
import com.teldanex.icy.ui.page.tab.fashion.model.PacketHotspotRequestModel
import com.teldanex.icy.widget.GroupHotspotLayout
import io.reactivex.functions.Function

class GroupHotspotHolder(context: Context, parent: ViewGroup) : BaseViewHolder<FashionGroupHotspotModel>(context, parent, R.layout.fashion_group_hotspot_item) {
    lateinit var mTvTitle: TextView
    lateinit var mTvSubtitle: TextView
    lateinit var mTvMore: TextView
    lateinit var mIvMoreArrow: ImageView
    lateinit var topLine: View
    lateinit var bottomLine: View
    lateinit var mTitleMargin: View
    lateinit var mVTitle: View
    lateinit var mllImages: LinearLayout
    /**
     * Last bound model. setData compares against it with ==, which uses equals, so an equal model
     * skips the rebuild entirely.
     */
    var mData: FashionGroupHotspotModel? = null

    /**
     * Always true, so this row asks to span the full width rather than one column.
     */
    override fun getFullSpan(): Boolean {
        return true
    }

    override fun findView(itemView: View) {
        mTvTitle = itemView.findViewById(R.id.mTvTitle)
        mTvSubtitle = itemView.findViewById(R.id.mTvSubtitle)
        mTvMore = itemView.findViewById(R.id.mTvMore)
        mIvMoreArrow = itemView.findViewById(R.id.mIvMoreArrow)
        topLine = itemView.findViewById(R.id.topLine)
        bottomLine = itemView.findViewById(R.id.bottomLine)
        mTitleMargin = itemView.findViewById(R.id.mTitleMargin)
        mVTitle = itemView.findViewById(R.id.mVTitle)
        mllImages = itemView.findViewById(R.id.mllImages)
    }

    override fun setData(data: FashionGroupHotspotModel) {
        // Binding is done in setData(data, position)
    }

    override fun setData(data: FashionGroupHotspotModel?, position: Int) {
        super.setData(data, position)
        if (mData == data) {
            return
        }
        mData = data
        // From here the model must be non-null because of the !!, so the later ?. calls never see
        // null.
        mTvTitle.text = data!!.title
        mTvSubtitle.text = data?.subTitle
        // Caps the title width at screen width minus the dp_100 dimension, e.g. 1080 px minus 300
        // px gives 780 px.
        val maxWidth = ScreenUtils.getScreenWidth() - mContext.resources.getDimension(R.dimen.dp_100).toInt()
        mTvTitle.maxWidth = maxWidth

        // The link row appears only when both moreTitle and moreLink are non-empty.
        if (TextUtils.isEmpty(data?.moreTitle) || TextUtils.isEmpty(data?.moreLink)) {
            mTvMore.visibility = View.GONE
            mIvMoreArrow.visibility = View.GONE
        } else {
            mTvMore.text = data?.moreTitle
            mTvMore.visibility = View.VISIBLE
            mIvMoreArrow.visibility = View.VISIBLE
        }
        topLine.visibility = if (data?.isShowTopLine == 1) View.VISIBLE else View.GONE
        mVTitle.visibility = if (data?.isShowTitle == 1) View.VISIBLE else View.GONE
        bottomLine.visibility = if (data?.isShowTopLine == 1) View.VISIBLE else View.GONE
        val mTitleMarginParams = mTitleMargin.layoutParams
        // The spacer height scales the dp_2 dimension by marginTop, e.g. 6 px times 4 gives 24 px.
        mTitleMarginParams.height = (mContext.resources.getDimension(R.dimen.dp_2) * data!!.marginTop).toInt()
        mTitleMargin.layoutParams = mTitleMargin.layoutParams
        BindingAdapters.setOnClickJump(mTvMore, View.OnClickListener {
            DeepLinkRouter.openUri(data.moreLink, mContext)
        })
        // The holder is reused for other rows, so the old image views must be cleared first or
        // they would pile up.
        mllImages.removeAllViews()
        // The same horizontal margin is subtracted twice from the screen width when sizing each
        // hotspot image below.
        val margin = mContext.resources.getDimension(if (mData!!.hasMargin) R.dimen.dp_12 else R.dimen.dp_0).toInt()
        val llImagesLp = mllImages.layoutParams as LinearLayout.LayoutParams
        llImagesLp.leftMargin = margin
        val llImagesLp1 = mllImages.layoutParams as LinearLayout.LayoutParams
        llImagesLp1.rightMargin = margin
        val topMargin = mContext.resources.getDimension(if (mData!!.isShowTitle == 1) R.dimen.dp_12 else R.dimen.dp_3).toInt()
        BindingAdapters.setTopMargin(mllImages, topMargin)
        for ((i, mModel) in data.list.withIndex()) {
            // The layout is built before the check, so a skipped entry simply drops it.
            val imageLayout = GroupHotspotLayout(mContext)
            // Only entries with an image of non-zero width are added.
            if (mModel.image == null || mModel.image!!.width == 0) {
                continue
            }
            val imageParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (i > 0) {
                // Gap between stacked images: dp_2 times marginLeft, applied to every entry after
                // index 0.
                imageParam.topMargin = (mContext.resources.getDimension(R.dimen.dp_2) * data.marginLeft).toInt()
            }
            mllImages.addView(imageLayout, imageParam)
            // Usable width for the image, e.g. 1080 minus 2 times 36 gives 1008 px.
            imageLayout.setHotspot(mModel, ScreenUtils.getScreenWidth() - margin * 2, null, object : GroupHotspotLayout.RectClickListener() {
                override fun onRectClick(view: View?, position: Int) {
                    // Anonymous users (flag 1) are sent to login, and no link is opened.
                    if (ICYApplication.getUser().isAnonymousUser == 1) {
                        LoginActivity.start(mContext, true, false)
                        return
                    }
                    // getOrNull picks the tapped rect's link and gives null when position is out
                    // of range.
                    DeepLinkRouter.openUriWithCallback(mModel?.links?.getOrNull(position)?.link,
                            mContext, null, object : Function<PacketHotspotRequestModel, SuccessModel> {
                        // The counts are written into the model itself, so setLinkText shows them
                        // and a later rebind keeps them. The dialog's show call uses !!, so it
                        // throws when the context is not a FragmentActivity.
                        override fun apply(t: PacketHotspotRequestModel): SuccessModel {
                            imageLayout.loadLinkImage(position, t.image)
                            mModel.links?.getOrNull(position)?.textRect?.totalCount = t.totalCount
                            mModel.links?.getOrNull(position)?.textRect?.overCount = t.overCount
                            imageLayout.setLinkText(position)
                            RedPacketResultDialog.Companion().newInstance(t, (mContext as? FragmentActivity)?.supportFragmentManager, RedPacketResultDialog.getDefaultDismissListener())
                                    .show((mContext as? FragmentActivity)?.supportFragmentManager!!, "packet")
                            return t
                        }
                    }, PacketHotspotRequestModel::class.java)
                }
            })
        }
    }
}
