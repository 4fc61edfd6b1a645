/*
 * Shows a talent share card (banner image, name, card image and QR code) in a share dialog and
 * turns the card container into a bitmap for sharing. `setTalentData` stores the inputs in fields.
 * `onViewCreated` binds the base-class views and looks up this layout's views. `onActivityCreated`
 * then runs `bindData`, which loads the images and sizes the card. `getShareContent` snapshots the
 * container through its drawing cache, and `dismiss` switches that cache off again.
 */
package com.teldanex.icy.ui.page.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.util.UIUtils

class ShareDialogTalentFragment : ShareDialogFragment() {
    private var bannerView: ICYDraweeView? = null
    private var nameView: TextView? = null
    private var cardImageView: ICYDraweeView? = null
    private var qrCodeView: ICYDraweeView? = null
    private var cardContainer: View? = null
    private var talentName: String? = null
    private var avatarUrl: String? = null
    private var shareInfo: ShareInfo? = null

    private fun bindData() {
        UIUtils.loadImageWithDrawableBg(avatarUrl, bannerView, 0)

        nameView?.let {
            it.text = talentName
        }

        cardImageView?.let {
            // Scale the card to the usable screen width, capped at a maximum height
            if (shareInfo?.cardImage?.width ?: 0 > 0 && shareInfo?.cardImage?.height ?: 0 > 0) {
                // `maxHeight` first holds the usable width. For example, a 1080 screen minus an 80
                // offset gives 1000.
                var maxHeight = ScreenUtils.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.dimen_014b)
                // Height follows the aspect ratio and is capped. With a 600x900 image,
                // 1000*900/600 = 1500, and a `dimen_018f` of 1200 would cut that to 1200. It
                // multiplies before the integer division so precision is kept.
                maxHeight = Math.min(maxHeight * shareInfo!!.cardImage.height / shareInfo!!.cardImage.width,
                        resources.getDimensionPixelOffset(R.dimen.dimen_018f))
                cardImageView?.setDefheight(ScreenUtils.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.dimen_014b),
                        ScreenUtils.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.dimen_014b), maxHeight)
            }
        }
        // The card and QR images load even when the sizing branch was skipped.
        UIUtils.loadImageWithBgColorMedium(shareInfo?.cardImage?.image, cardImageView, 800)
        UIUtils.loadImageWithBgColorMedium(shareInfo?.qrCodeImage?.image, qrCodeView, 300)
    }

    /**
     * This must run before `onActivityCreated`, because `bindData` reads these fields only once.
     */
    fun setTalentData(name: String?, avatarUrl: String?, shareInfo: ShareInfo?) {
        this.talentName = name
        this.avatarUrl = avatarUrl
        this.shareInfo = shareInfo
    }

    override fun getShareContent(): Any? {
        if (cardContainer == null || activity == null) {
            return null
        }
        // A hidden container yields null, without a toast.
        if (cardContainer?.visibility == View.VISIBLE) {
            cardContainer?.isDrawingCacheEnabled = true
            cardContainer?.buildDrawingCache()
            val bitmap = cardContainer!!.drawingCache
            if (bitmap == null) {
                UIUtils.showToast(activity?.getString(R.string.share_card_create_fail))
                return null
            }
            // The drawing-cache bitmap stays owned by the view and is released when caching is
            // turned off, so a mutable ARGB_8888 copy is returned.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true)
        } else {
            return null
        }
    }

    override fun dismiss() {
        // Disabling the cache frees the view's cached bitmap before the dialog closes.
        cardContainer?.isDrawingCacheEnabled = false
        super.dismiss()
    }


    fun initView(view: View?) {
        // A null view leaves every field null, and a cast throws if an id resolves to a view of
        // another type.
        bannerView = view?.let { it.findViewById<View>(R.id.bannerView) as ICYDraweeView }
        nameView = view?.let { it.findViewById<View>(R.id.tvName) as TextView }
        cardImageView = view?.let { it.findViewById<View>(R.id.cardView) as ICYDraweeView }
        qrCodeView = view?.let { it.findViewById<View>(R.id.qrCodeView) as ICYDraweeView }
        // The container id comes from the Material library's R class, not the app's.
        cardContainer = view?.let { it.findViewById<View>(com.google.android.material.R.id.container) as View }
        saveButton?.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a non-null container the layout is attached to it and the container itself is
        // returned.
        val view = inflater.inflate(R.layout.share_dialog_talent_fragment, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initView(view)
    }


    companion object {
        @JvmStatic
        fun newInstance(): ShareDialogTalentFragment {
            return ShareDialogTalentFragment()
        }
    }
}
