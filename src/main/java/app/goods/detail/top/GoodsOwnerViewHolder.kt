/*
 * Binds an owner card on the goods detail page: two avatar images, name and style texts, a blurred
 * background, a click that opens data.link through DeepLinkRouter and logs an analytics event, and
 * a horizontal list of goods. findView must run before setData, because it creates the layout
 * manager and the adapter that setData fills using non-null assertions. Overscroll on the list
 * goes through a DragTracker into the adapter, which updates its load-more state and opens the
 * more link when the drag ends. Binding the same model instance again is skipped.
 */
package app.goods.detail.top

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.holder.BaseViewHolder
import app.ui.drag.DragTracker
import app.media.Analytics
import app.media.DeepLinkRouter
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.page.goods.model.top.GoodsOwnerInfoModel
import com.teldanex.icy.util.UIUtils
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import me.everything.android.ui.overscroll.IOverScrollStateListener
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class GoodsOwnerViewHolder(context: Context, parent: ViewGroup): BaseViewHolder<GoodsOwnerInfoModel>(context, parent, R.layout.module_goods_detail_info_designers_head) {

	var avatarImage: ICYDraweeView? = null
	var designerAvatar: ICYDraweeView? = null
	var nameText: TextView? = null
	var styleText: TextView? = null
	var designStyleText: TextView? = null
	var moduleTitle: TextView? = null
	var styleLabel: TextView? = null
	var styleIcon: ImageView? = null
	var coBrandingLabel: TextView? = null
	var coBrandingIcon: ImageView? = null
	/**
	 * Holds the last bound model, which setData compares by identity.
	 */
	var ownerInfo: GoodsOwnerInfoModel? = null
	var blurView: BlurView? = null
	var goodsList: RecyclerView? = null
	private var goodsAdapter: GoodsSuitListAdapter? = null

	override fun findView(itemView: View) {
		avatarImage = itemView.findViewById(R.id.img_avatar)
		designerAvatar = itemView.findViewById(R.id.img_avatar_dark)
		nameText = itemView.findViewById(R.id.text_real_name)
		styleText = itemView.findViewById(R.id.text_style)
		designStyleText = itemView.findViewById(R.id.text_design_brand)
		moduleTitle = itemView.findViewById(R.id.tag_title)
		styleLabel = itemView.findViewById(R.id.icon_style_label)
		styleIcon = itemView.findViewById(R.id.icon_style)
		coBrandingLabel = itemView.findViewById(R.id.icon_co_branding_label)
		coBrandingIcon = itemView.findViewById(R.id.icon_co_branding)
		blurView = itemView.findViewById(R.id.blurView)
		goodsList = itemView.findViewById(R.id.recycler_view)
		// Horizontal and not reversed.
		goodsList!!.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
		// The item size comes from a dimension resource, truncated to whole pixels by toInt.
		goodsAdapter = GoodsSuitListAdapter(mContext, mContext.resources.getDimension(R.dimen.module_main_update_tabs_height_activity).toInt())
		goodsList!!.adapter = goodsAdapter

		// 显示列表已经滚动到最后 监听（1 为水平方向）
		val curtainHelper = OverScrollDecoratorHelper.setUpOverScroll(goodsList, 1)
		// Overscroll state changes are forwarded to the adapter's load-more status, and the end of
		// a drag asks the adapter to open its more link.
		val drawTracker = DragTracker(object : DragTracker.DragCallback {
			override fun onStateChanged(state: Int) {
				goodsAdapter?.updateLoadMoreStatus(state)
			}

			override fun onDragEnd() {
				goodsAdapter?.openMoreLink()
			}
		})
		// One tracker serves both listener roles; each cast picks the interface that setter
		// expects.
		curtainHelper.setOverScrollStateListener(drawTracker as IOverScrollStateListener)
		curtainHelper.setOverScrollUpdateListener(drawTracker as IOverScrollUpdateListener)
	}

	override fun setData(data: GoodsOwnerInfoModel) {
		// Because this is an identity check, a different instance with equal contents is still
		// bound in full.
		if (ownerInfo === data) {
			return
		}
		ownerInfo = data
		// Both avatar views load the same image with the same 600 argument.
		UIUtils.loadImageWithBgColorMedium(data.avatar, avatarImage!!, 600)
		UIUtils.loadImageWithBgColorMedium(data.avatar, designerAvatar!!, 600)
		UIUtils.setTextOrHide(nameText, data.username)
		UIUtils.setTextOrHide(designStyleText, data.designStyle)
		UIUtils.setTextOrHide(styleText, data.coBranding)
		moduleTitle!!.text = data.moduleTitle
		// Registered again on each bind, so a click uses the current model's link.
		setAfterClickListener(object :
				BaseViewHolder.AfterClickListener {
			override fun afterClick() {
				DeepLinkRouter.openUri(data.link, mContext)
				Analytics.INSTANCE.trackGoodsModuleClick("设计师卡片")
			}

		})
		// Each flag is true when that text is null or empty; the labels, icons and name constraint
		// below all switch on both flags being true.
		val style = TextUtils.isEmpty(data.designStyle)
		val coBranding = TextUtils.isEmpty(data.coBranding)
		styleLabel?.visibility = if (style && coBranding) {
			View.VISIBLE
		} else {
			View.GONE
		}
		styleIcon?.visibility = if (style && coBranding) {
			View.VISIBLE
		} else {
			View.GONE
		}
		coBrandingLabel?.visibility = if (style && coBranding) {
			View.GONE
		} else {
			View.VISIBLE
		}
		coBrandingIcon?.visibility = if (style && coBranding) {
			View.GONE
		} else {
			View.VISIBLE
		}
		// 重置关联的约束
		val lp = nameText?.layoutParams as? ConstraintLayout.LayoutParams
		// When both flags are true, the name is anchored to view_style_bottom; otherwise its
		// bottom constraint is cleared. If layoutParams is not a ConstraintLayout type, nothing
		// changes.
		lp?.bottomToBottom = if (style && coBranding) {
			R.id.view_style_bottom
		} else {
			ConstraintLayout.LayoutParams.UNSET
		}

		// The blur samples the item view itself, clears frames with its background, and does not
		// auto-update.
		blurView!!.setupWith(itemView as ViewGroup).setFrameClearDrawable(itemView.background).
				setBlurAlgorithm(RenderScriptBlur(mContext)).
				setBlurRadius(10f).
				setOverlayColor(0x33CCCCCC).setBlurAutoUpdate(false)

		// The adapter is cleared before adding, so goods from an earlier bind do not remain; it
		// receives the same data.link that the card click opens.
		goodsAdapter!!.let {
			it.clean()
			it.addData(data.goodsList)
			it.notifyDataSetChanged()
			it.setLinkUrl(data.link)
			// The list is hidden when goodsList is null or empty.
			goodsList!!.visibility = if (data.goodsList == null || data.goodsList.size == 0) {
				View.GONE
			} else {
				View.VISIBLE
			}
		}
	}
}
