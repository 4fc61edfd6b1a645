/*
 * Binds one shareable goods card: setData stores the model, getCardWidth sizes the card to half
 * the usable screen, copyLink routes the goods link, and showDialog opens a share sheet for the
 * goods' shareId. The open dialog is kept in goodsFragment and reports back through the
 * ShareDialogListener callbacks, which turn the picked platform into a ShareObject for ShareHelper
 * and clear the field on dismiss.
 */
package app.talent.share

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.teldanex.icy.R
import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import com.teldanex.icy.ui.page.share.ShareDialogGoodsFragment
import com.teldanex.icy.ui.page.talent.center.fragment.model.TalentShareGoodsModel

import app.databinding.DraweeTextBinding
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.media.Analytics
import app.media.DeepLinkRouter
import app.share.ShareHelper
import app.util.ScreenUtils
import org.jetbrains.anko.dimen

import java.lang.ref.WeakReference

class DraweeItemModel(type: Int = 0) : BaseViewModel<DraweeTextBinding, TalentShareGoodsModel>(), ShareDialogFragment.ShareDialogListener {
    private var goods: TalentShareGoodsModel? = null
    /**
     * Non-null only while a share dialog opened here is showing; willDismiss resets it.
     */
    private var goodsFragment: ShareDialogGoodsFragment? = null

    override fun setData(model: TalentShareGoodsModel, position: Int) {
        if(goods==model){
            return
        }
        goods = model
        model.name

        notifyChange()
    }

    fun getGoods(): TalentShareGoodsModel? {
        return goods
    }

    /**
     * Half of the screen width minus grid_margin, rounded half up: a 1081 px screen with a 30 px
     * margin gives 1051 / 2 + 0.5 = 526.
     */
    fun getCardWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        return ((screenWidth - context.dimen(R.dimen.grid_margin)) / 2f + 0.5f).toInt()
    }

    /**
     * Opens goods.link through DeepLinkRouter and logs an analytics click.
     */
    fun copyLink(){
        DeepLinkRouter.openUri(goods?.link,context)
        Analytics.INSTANCE.trackIconCenterClick("商品图点击")
    }

    fun showDialog(){
        // Keeps a second dialog from opening while one is already showing.
        if(goodsFragment != null){ return }
        goodsFragment = ShareDialogGoodsFragment.Companion().newInstance(goods?.shareId)
        goodsFragment?.updateVisibility(arrayOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE))
        // The dialog holds this model only through a WeakReference.
        goodsFragment?.setListener(java.lang.ref.WeakReference<ShareDialogFragment.ShareDialogListener>(this))
        // Requires the bound context to be a FragmentActivity.
        goodsFragment?.show((context as FragmentActivity).supportFragmentManager, "share")
        Analytics.INSTANCE.trackIconCenterClick("商品卡片")
    }

    override fun didClickSharePlatform(platform: Int, `object`: Any?) {
        // Without share info from the open dialog nothing is shared.
        if (goodsFragment?.getShareInfo() == null) {
            return
        }
        val shareObject = ShareObject()
        shareObject.title = goodsFragment!!.getShareInfo()?.name
        shareObject.content = goodsFragment!!.getShareInfo()?.subName
        shareObject.imageUrl = goodsFragment!!.getShareInfo()?.image?.image
        shareObject.qrCodeSwitch = goodsFragment!!.getShareInfo()!!.qrCodeSwitch
        shareObject.shareLink = goodsFragment!!.getShareInfo()?.shareLink
        shareObject.path = goodsFragment!!.getShareInfo()?.path
        shareObject.platform = platform
        // A Bitmap handed back by the dialog is shared as the card image.
        if (`object` is Bitmap) {
            shareObject.cardBitmap = `object`
        }
        ShareHelper.share(context as Activity, shareObject)
    }

    override fun willDismiss(fragment: DialogFragment?) {
        goodsFragment = null
    }

    override fun onClick(p0: DialogInterface?, p1: Int) {

    }
}
