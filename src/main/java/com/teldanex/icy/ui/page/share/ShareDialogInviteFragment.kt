/*
 * Shows an invite share dialog whose card holds a QR code and an invite image, captured as a
 * bitmap for sharing. newInstance sets shareInfo directly on the instance. onCreateView binds the
 * base views, finds the card views and then calls updateViews, which hides the card and the save
 * button when there is no shareInfo. Because getShareContent returns null for a hidden card, a
 * dialog built with null info shares no image.
 */
package com.teldanex.icy.ui.page.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import app.media.Analytics
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.util.UIUtils

/**
 * の  邀请分享对话框
 */
class ShareDialogInviteFragment : ShareDialogFragment() {
    private var cardLayout: View? = null
    private var qrCodeView: ICYDraweeView? = null
    private var cardImageView: ICYDraweeView? = null

    var shareInfo: ShareInfo? = null
        set(value) {
            field = value
        }

    /**
     * This is assigned at construction, before any view exists, and this subclass supplies five
     * entries.
     */
    init { visibilityList = arrayOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE) }

    /**
     * A toast is shown only when the drawing cache is null. Any returned bitmap is a new mutable
     * ARGB_8888 copy.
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

    fun updateViews() {
        // With no info, the card and save button are hidden and no images are loaded.
        if (shareInfo == null) {
            saveButton?.visibility = View.GONE
            cardLayout?.visibility = View.GONE
            return
        }

        // Both views are set back to visible, so a repeated call after info arrives shows them
        // again.
        saveButton?.visibility = View.VISIBLE
        cardLayout?.visibility = View.VISIBLE

        // QR code
        val qrCodeImage = shareInfo?.qrCodeImage
        UIUtils.loadImage(qrCodeImage?.image, qrCodeView, 300)

        val cardImage = shareInfo?.cardImage
        UIUtils.loadImage(cardImage?.image, cardImageView, 800)
    }

    override fun dismiss() {
        // Turning the cache off releases the bitmap that getShareContent built.
        if (cardLayout != null) {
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
        // Only the two share targets are logged; the cancel buttons are not.
        when (view.id) {
            R.id.wechat, R.id.momentLayout -> {
                //分享埋点
                Analytics.newEvent().apply {
                    setEventId("share_ICON_friends")
                    send()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.share_dialog_invite,container)
        bindViews(rootView)
        bindCardViews(rootView)
        // Must follow bindCardViews, because updateViews sets visibility on the views it finds.
        updateViews()
        return rootView
    }

    fun bindCardViews(v:View) {
        //可以保存到本地
        saveButton?.visibility = View.VISIBLE
        cardLayout = v.findViewById(R.id.shareCardLayout)
        qrCodeView = v.findViewById<View>(R.id.qrCodeView) as ICYDraweeView
        // The card image comes from the view with the id inviteImageView.
        cardImageView = v.findViewById<View>(R.id.inviteImageView) as ICYDraweeView
    }

    companion object {
        fun newInstance(info: ShareInfo?): ShareDialogInviteFragment {
            return ShareDialogInviteFragment().apply {
                shareInfo = info
            }
        }
    }
}
