/*
 * Shows a media share dialog whose card holds a QR code, a card image, a title and an optional
 * extra line, captured as a bitmap for sharing. newInstance sets shareInfo and moreTitle on the
 * instance. onCreateView binds the base views, finds the card views and calls updateViews. Whether
 * the card and save button show depends only on the QR image URL, and updateShareInfo can rebind
 * the card later while the dialog is open.
 */
package com.teldanex.icy.ui.page.share

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.controller.BaseControllerListener
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.util.UIUtils

/**
 * の  媒体分享对话框
 */
class ShareDialogMediaFragment : ShareDialogFragment() {
    private var cardLayout: View? = null
    private var qrCodeView: ICYDraweeView? = null
    private var cardImageView: ICYDraweeView? = null
    private var titleView: TextView? = null
    private var moreTextView: TextView? = null

    var shareInfo: ShareInfo? = null
        set(value) {
            field = value
        }

    /**
     * It is empty by default, which leaves the moreText view with the text from its layout.
     */
    var moreTitle: String? = ""

    /**
     * Returns null when the card is missing or hidden or the activity is gone, which includes the
     * case where updateViews hid the card for lack of a QR code. A toast is shown only when the
     * cache is null.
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
        val qrCodeImage = shareInfo?.qrCodeImage?.image
        // A null or empty QR URL hides the whole card, so nothing can be captured or saved.
        if (TextUtils.isEmpty(qrCodeImage)) {
            //如果没有二维码就隐藏
            cardLayout?.visibility = View.GONE
            saveButton!!.visibility = View.GONE
        } else {
            saveButton!!.visibility = View.VISIBLE
            cardLayout?.visibility = View.VISIBLE

            // QR code
            UIUtils.loadImage(qrCodeImage, qrCodeView, 300)

            // If loading the card image fails, the listener swaps in the bundled default drawable.
            UIUtils.loadImage(
                shareInfo?.cardImage?.image,
                cardImageView,
                800,
                null,
                object : BaseControllerListener<Any>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        //加载失败展示默认图片
                        val uri =
                            Uri.parse("res:///" + R.drawable.img_default)
                        cardImageView?.setImageURI(uri, context)
                    }
                })
            //图片地址为空时候显示默认图片
            if (TextUtils.isEmpty(shareInfo?.cardImage?.image))
            {
                val uri =
                    Uri.parse("res:///" + R.drawable.img_default)
                cardImageView?.setImageURI(uri, context)
            }
            titleView?.text = shareInfo?.cardTitle
            // For example, a moreTitle of "" keeps the text already in moreTextView, while "Watch
            // more" replaces it.
            if (!TextUtils.isEmpty(moreTitle)) {
                moreTextView?.text = moreTitle
            }
        }

    }


    /**
     * Rebinds at once. The views from bindCardViews must already exist for the new info to appear.
     */
    fun updateShareInfo(info:ShareInfo?){
        shareInfo = info
        updateViews()
    }

    override fun dismiss() {
        if (cardLayout != null) {
            // Turning the cache off releases the bitmap that getShareContent built.
            cardLayout!!.isDrawingCacheEnabled = false
        }
        super.dismiss()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // After the base class has handled the click, both cancel buttons close the dialog, and no
        // analytics event is sent here.
        when (view.id) {
            R.id.dialogCancel, R.id.dialogCancel2 -> {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.share_dialog_media,container)
        bindViews(rootView)
        bindCardViews(rootView)
        // Must follow bindViews and bindCardViews, because updateViews reads saveButton and the bound
        // views.
        updateViews()
        return rootView
    }

    fun bindCardViews(v: View) {
        //可以保存到本地
        saveButton?.visibility = View.VISIBLE
        cardLayout = v.findViewById(R.id.shareCardLayout)
        qrCodeView = v.findViewById<View>(R.id.qrCodeView) as ICYDraweeView
        cardImageView = v.findViewById<View>(R.id.cardImageView) as ICYDraweeView
        titleView = v.findViewById<View>(R.id.titleView) as TextView
        moreTextView = v.findViewById<View>(R.id.moreText) as TextView
    }




    companion object {
        fun newInstance(shareInfo: ShareInfo,moreTitle:String): ShareDialogMediaFragment {
            return ShareDialogMediaFragment().apply {
                this.shareInfo = shareInfo
                this.moreTitle = moreTitle
            }
        }
    }
}
