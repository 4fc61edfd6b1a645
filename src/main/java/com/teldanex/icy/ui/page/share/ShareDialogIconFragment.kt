/*
 * Shows a share dialog with a card built from ShareInfo, holding a QR code, a card image and a
 * title, which can be captured as a bitmap. newInstance sets shareInfo directly on the instance,
 * not in the arguments. onCreateView inflates the layout, lets the base class bind its views,
 * finds the card views and then fills them, so updateViews relies on bindCardViews having run
 * first. getShareContent captures the card, and dismiss switches its drawing cache off again.
 */
package com.teldanex.icy.ui.page.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import app.media.Analytics
import app.media.ScaleTypes
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.util.UIUtils

/**
 * の  ICON分享对话框
 */
class ShareDialogIconFragment : ShareDialogFragment() {
    private var cardLayout: View? = null//名片
    private var qrCodeView: ICYDraweeView? = null//二维码
    private var cardImageView: ICYDraweeView? = null//图片
    private var titleView: TextView? = null//标题

    var shareInfo: ShareInfo? = null
        set(value) {
            field = value

        }

    /**
     * Returns null when the card is missing or hidden or the activity is gone, and a toast is
     * shown only when the drawing cache is null. Otherwise it returns a new mutable ARGB_8888 copy
     * of the cache.
     */
    override fun getShareContent(): Any? {
        if (cardLayout == null || activity == null || cardLayout!!.visibility != View.VISIBLE) {
            return null
        }
        cardLayout!!.isDrawingCacheEnabled = true
        cardLayout!!.buildDrawingCache()

        var shareBitmap = cardLayout!!.drawingCache
                ?: let {
                    UIUtils.showToast(activity?.getString(R.string.text_share_failure))
                    null
                }

        return shareBitmap?.copy(Bitmap.Config.ARGB_8888, true)
    }

    /**
     * A null shareInfo passes null image URLs to the loader and clears the title.
     */
    fun updateViews(){
        UIUtils.loadImage(shareInfo?.qrCodeImage?.image, qrCodeView, 300)
        UIUtils.loadImage(shareInfo?.cardImage?.image, cardImageView, 800)
        titleView?.text = shareInfo?.cardTitle
    }

    override fun dismiss() {
        if (cardLayout != null) {
            // Disabling the cache releases the bitmap that getShareContent built.
            cardLayout!!.isDrawingCacheEnabled = false
        }
        super.dismiss()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.dialogCancel, R.id.dialogCancel2 -> {
                dismiss()
            }
        }
        // This is separate from the first when, so dialogCancel2 both dismisses the dialog and
        // logs the share event.
        when (view.id) {
            R.id.dialogCancel2, R.id.wechat, R.id.momentLayout -> {
                //分享埋点
                Analytics.newEvent().apply {
                    setEventId("share_ICON_suit")
                    send()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.share_dialog_icon,container)
        bindViews(rootView)
        bindCardViews(rootView)
        updateViews()
        return rootView
    }

    fun bindCardViews(v: View) {
        //ICON分享 可以保存到本地
        saveButton?.visibility = View.VISIBLE
        cardLayout = v.findViewById(R.id.shareCardLayout)
        qrCodeView = v.findViewById<View>(R.id.qrCodeView) as ICYDraweeView
        cardImageView = v.findViewById<View>(R.id.cardImageView) as ICYDraweeView
        cardImageView?.hierarchy?.apply {
            setActualImageScaleType(ScaleTypes.fitCenterScaleType)
        }
        titleView = v.findViewById<View>(R.id.titleView) as TextView
    }


    companion object {
        fun newInstance(info: ShareInfo?): ShareDialogIconFragment {
            return ShareDialogIconFragment().apply {
                shareInfo = info
            }
        }
    }
}
