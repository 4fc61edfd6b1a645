/*
 * Shows a share dialog built around a recommendation card and hands the sharing code a bitmap of
 * that card. newInstance sets the icon resource and the share info, and onCreate dismisses the
 * dialog when either is missing. onCreateView inflates the layout, looks up the views, sets the
 * icon and passes the info to bindShareInfo. That method loads the QR image and hides the card
 * again after one message-loop pass. getShareContent later calls captureView to draw the card to a
 * bitmap.
 */
package com.teldanex.icy.ui.page.share.recommend

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.api.ApiObserver
import app.share.api.ShareApi
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import com.teldanex.icy.ui.page.share.recommend.model.RecommendShareInfo
import com.teldanex.icy.util.UIUtils

class ShareRecommendFragment : ShareDialogFragment() {

    /**
     * Set only through newInstance; it is not kept in arguments, so a fragment the system creates
     * again starts with null and is dismissed in onCreate.
     */
    var shareInfo: RecommendShareInfo? = null
    private var contentView: View? = null
    private var iconView: ImageView? = null

    /**
     * Zero means unset, and onCreate dismisses the dialog in that case.
     */
    @DrawableRes
    private var iconRes = 0

    /**
     * 获取需要分享的图片或内容
     * 分享的实现类给出实际的数据类型
     */
    override fun getShareContent(): Any? {
        // Gives null until initViews has found the content view.
        return captureView(contentView)
    }

    fun initViews(view: View) {
        // Both buttons come from the base class; bindViews must have run first or these !! calls
        // throw.
        platform6Button!!.visibility = View.GONE
        saveButton!!.visibility = View.GONE
        contentView = view.findViewById(R.id.share_recommend_content)
        iconView = view.findViewById<ImageView>(R.id.iv_share_recommend_icon)
    }

    /**
     * The base class handles the click, then the dialog always closes.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (shareInfo == null || iconRes == 0) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.share_recommend_fragment, container)
        bindViews(rootView)
        initViews(rootView)
        try {
            // setImageResource throws for a resource id that does not exist; the dialog then
            // closes instead of crashing.
            iconView!!.setImageResource(iconRes)
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }

        // Must follow initViews, which assigns contentView.
        bindShareInfo(shareInfo, contentView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(@DrawableRes iconRes: Int, shareInfo: RecommendShareInfo?): ShareRecommendFragment {
            val shareRecommendFragment = ShareRecommendFragment()
            shareRecommendFragment.shareInfo = shareInfo
            shareRecommendFragment.iconRes = iconRes
            return shareRecommendFragment
        }

        /**
         * Starts the ShareApi request, which delivers its result or error to the given observer.
         */
        fun subscribeRecommend(disposableObserver: ApiObserver<RecommendShareInfo>) {
            val observable = ShareApi.getRecommendInfo(RecommendShareInfo::class.java)
            observable.subscribe(disposableObserver)
        }

        /**
         * Does nothing for null info or a null QR image. Otherwise it makes the card visible so
         * the image can load, then posts a task that sets it INVISIBLE. INVISIBLE rather than GONE
         * keeps the card's size, which captureView needs.
         */
        fun bindShareInfo(recommendShareInfo: RecommendShareInfo?, shareContentView: View?) {
            if (recommendShareInfo == null) {
                return
            }
            if (recommendShareInfo.qrCodeImage != null) {
                shareContentView!!.visibility = View.VISIBLE
                val qrView = shareContentView!!.findViewById<View>(R.id.iv_recommend_content_qrcode) as ICYDraweeView
                UIUtils.loadImage(recommendShareInfo.qrCodeImage!!.image, qrView, 300)
                shareContentView!!.post(HideViewRunnable(shareContentView!!))
            }
        }

        /**
         * Forces the view visible so the drawing cache holds its content, then always leaves it
         * INVISIBLE, whatever it was before. A null cache shows a toast and returns null. The
         * cache bitmap belongs to the view, so a mutable copy is returned.
         */
        fun captureView(view: View?): Bitmap? {
            if (view == null || view.context == null) {
                return null
            }
            view.isDrawingCacheEnabled = true
            view.visibility = View.VISIBLE // 临时修改下可见性
            view.buildDrawingCache() // 强行绘制期望期望绘制的内容   如果修改了可见性
            val bitmap = view.drawingCache
            view.visibility = View.INVISIBLE
            if (bitmap == null) {
                UIUtils.showToast(view.context.getString(R.string.screenshot_failed))
                return null
            }
            return bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }

        /**
         * Holds the view until the posted run executes.
         */
        private class HideViewRunnable internal constructor(private val view: View) : Runnable {
            override fun run() {
                view.visibility = View.INVISIBLE
            }
        }
    }
}
