/*
 * Binds one outfit share card with the same flow as a goods card, but its share sheet is
 * ShareDialogTalentIconFragment and the ShareObject handed to ShareHelper is built directly from
 * that dialog's share info, with the card image's URL as the image.
 */
package app.talent.share

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconFragment
import com.teldanex.icy.ui.page.talent.center.fragment.model.TalentShareGoodsModel

import app.databinding.ImageBinding
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.media.Analytics
import app.media.DeepLinkRouter
import app.share.ShareHelper

import java.lang.ref.WeakReference

class ImageViewModel(type: Int = 1) : BaseViewModel<ImageBinding, TalentShareGoodsModel>(), ShareDialogFragment.ShareDialogListener {

    /**
     * Set while a dialog opened by showDialog is showing and cleared by willDismiss, which keeps
     * showDialog from stacking a second one.
     */
    private var iconFragment: ShareDialogTalentIconFragment? = null
    private var goods: TalentShareGoodsModel ?= null
    override fun onClick(p0: DialogInterface?, p1: Int) {
    }

    override fun setData(model: TalentShareGoodsModel, position: Int) {
        if (goods == model) {
            return
        }
        goods = model
        notifyChange()
    }

    override fun didClickSharePlatform(platform: Int, `object`: Any?) {
        // The ShareObject starts from the dialog's share info; imageUrl is then replaced by the
        // card image's URL.
        val shareObject = ShareObject(iconFragment?.getShareInfo())
        shareObject.imageUrl = iconFragment?.getShareInfo()?.cardImage?.image
        shareObject.platform = platform
        // Anything that is not a Bitmap leaves cardBitmap null.
        shareObject.cardBitmap = `object` as? Bitmap
        ShareHelper.share(context as Activity, shareObject)
    }

    override fun willDismiss(fragment: DialogFragment?) {
        iconFragment = null
    }

    fun getGoods(): TalentShareGoodsModel? {
        return goods
    }

    /**
     * Routes goods.link through DeepLinkRouter and logs an analytics click.
     */
    fun copyLink(){
        DeepLinkRouter.openUri(goods?.link,context)
        Analytics.INSTANCE.trackIconCenterClick("穿搭图点击")
    }

    fun showDialog(){
        if(iconFragment != null){ return }
        iconFragment = ShareDialogTalentIconFragment.Companion().newInstance(goods?.shareId)
        iconFragment?.updateVisibility(arrayOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE))

        // The dialog holds this model only through a WeakReference.
        iconFragment?.setListener(WeakReference<ShareDialogFragment.ShareDialogListener>(this))
        // Requires the bound context to be a FragmentActivity.
        iconFragment?.show((context as FragmentActivity).supportFragmentManager, "share")
        Analytics.INSTANCE.trackIconCenterClick("穿搭卡片")
    }
}
