/*
 * Fills the binding's panel with one GroupHotspotLayout per hotspot in a FashionGroupHotspotModel
 * and handles taps on hotspot rectangles. setData stores the model, clears the panel, sets the
 * horizontal margin, and then adds a layout for each hotspot that has an image, wiring each one to
 * a HotspotPacketClickListener. A tap either sends an anonymous user to login or opens the tapped
 * link through DeepLinkRouter. Its callback then updates that link's image, counts and text and
 * shows a RedPacketResultDialog.
 */
package app.designer.fashion.holder

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.databinding.LinearPanelBinding
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.media.DeepLinkRouter
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.tab.fashion.RedPacketResultDialog
import com.teldanex.icy.ui.page.tab.fashion.model.FashionGroupHotspotModel
import com.teldanex.icy.ui.page.tab.fashion.model.GroupHotspotModel
import com.teldanex.icy.ui.page.tab.fashion.model.PacketHotspotRequestModel
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.widget.GroupHotspotLayout
import app.util.ScreenUtils
import io.reactivex.functions.Function

/**
 * 热点、红包集合控件。
 */
class FashionGroupHotspotHolder : BaseViewModel<LinearPanelBinding, FashionGroupHotspotModel>() {
  /**
   * Last model bound; setData compares against it, and openMoreLink reads its moreLink.
   */
  var hotspotModel: FashionGroupHotspotModel? = null
    private set

  fun openMoreLink() {
    DeepLinkRouter.openUri(hotspotModel?.moreLink, context)
  }


  override fun setData(model: FashionGroupHotspotModel, position: Int) {
    // An equal model is already shown, so no views are rebuilt.
    if (hotspotModel == model) {
      return
    }
    hotspotModel = model

    // Cleared first so that a new model's layouts replace the previous ones instead of being
    // appended to them.
    binding.panel.removeAllViews()

    // The margin is 10 (passed through ScreenUtils.dpToPx) only when hasMargin is set, otherwise 0. The same
    // value is used for both sides.
    val bottom = if (model.hasMargin) 10 else 0
    val margin = ScreenUtils.dpToPx(bottom.toFloat())
    // The cast throws ClassCastException unless the panel sits inside a LinearLayout.
    val llp: LinearLayout.LayoutParams = binding.panel.layoutParams as LinearLayout.LayoutParams
    llp.leftMargin = margin
    llp.rightMargin = margin

    for (i in model.list) {
      val layout = GroupHotspotLayout(context)
      // 只添加有图片且图片宽度不为 0 的热点
      if (i.image != null) {
        if (i.image?.width == 0) {
          continue
        }
        val listener = HotspotPacketClickListener(layout, i, this, margin)
        binding.panel.addView(layout)
        // The width passed is ScreenUtils.getScreenWidth() minus the left and right margins, so a margin of 20 takes 40
        // off.
        layout.setHotspot(i, ScreenUtils.getScreenWidth() - margin * 2, null, listener)
      }
    }
    notifyChange()
  }

  internal class HotspotPacketClickListener(private val layout: GroupHotspotLayout,
                                            private val model: GroupHotspotModel,
                                            private val holder: FashionGroupHotspotHolder,
                                            margin: Int
  ) : GroupHotspotLayout.RectClickListener() {

    override fun onRectClick(view: View?, position: Int) {
      // Anonymous users (flag 1) go to login, and no link is opened.
      if (ICYApplication.getUser().isAnonymousUser == 1) {
        LoginActivity.start(holder.context, true, false)
        return
      }
      // 领取成功后刷新热点文字并弹出结果弹窗
      val callback = Function<PacketHotspotRequestModel, SuccessModel> { successModel ->
        layout.loadLinkImage(position, successModel.image)
        // getOrNull keeps a position outside links from throwing; in that case the counts are
        // simply not stored.
        model.links?.getOrNull(position)?.textRect?.totalCount = successModel.totalCount
        model.links?.getOrNull(position)?.textRect?.overCount = successModel.overCount
        layout.setLinkText(position)
        // holder.context must be a FragmentActivity, or the !! on its fragment manager throws.
        RedPacketResultDialog.Companion().newInstance(successModel, (holder.context as? FragmentActivity)?.supportFragmentManager, RedPacketResultDialog.getDefaultDismissListener())
            .show((holder.context as? FragmentActivity)?.supportFragmentManager!!, "packet")
        successModel
      }

      // Null when links is null or has no entry at position.
      val link = model.links?.getOrNull(position)?.link
      DeepLinkRouter.openUriWithCallback(link, holder.context, null, callback,
          PacketHotspotRequestModel::class.java)
    }
  }
}
