/*
 * Shows a topic share card through a data-binding layout with a blurred backdrop, and snapshots
 * that card for sharing. `create` packs the inputs into arguments, and `onCreateView` restores
 * them before binding. That order matters: `bindAndBlur` hands the fragment itself to the binding,
 * and its getters expose the share info and avatars. Clicks log analytics events on top of the
 * base-class handling.
 */
package com.teldanex.icy.ui.page.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.teldanex.icy.R
import app.media.Analytics
import app.databinding.ShareDialogBinding5
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo
import com.teldanex.icy.util.UIUtils
import eightbitlab.com.blurview.RenderScriptBlur

class ShareDialogTopicFragment : ShareDialogFragment() {
    init { visibilityList = arrayOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE) }

    private var shareInfo: ArticleShareInfo? = null
    private var myAvatar = ""

    /**
     * Inflated once with no parent, so later `onCreateView` calls reuse the same binding.
     */
    val binding by lazy {
        DataBindingUtil.inflate<ShareDialogBinding5>(LayoutInflater.from(context), R.layout.dialog_share_topic_fragment, null, false)
    }

    private fun bindAndBlur() {
        with(binding) {

            // `notifyChange` re-evaluates every bound expression so the layout picks up the state
            // restored just before.
            this.setVariable(37, this@ShareDialogTopicFragment)
            notifyChange()
            // The blur samples `contentLayout`, clearing each frame with its background, at radius
            // 20.
            blurView.setupWith(contentLayout)
                    .setFrameClearDrawable(contentLayout.background)
                    .setBlurAlgorithm(RenderScriptBlur(context))
                    .setBlurRadius(20f)
        }
    }

    /**
     * Returns null when there is no activity, the layout is hidden, or the cache fails (the last
     * case shows a toast).
     */
    override fun getShareContent(): Any? {
        var bitmap: Bitmap? = null
        if (activity != null && binding.contentLayout.visibility == View.VISIBLE) {
            binding.contentLayout.isDrawingCacheEnabled = true
            binding.contentLayout.buildDrawingCache()
            bitmap = binding.contentLayout.drawingCache
            if (bitmap == null) {

                UIUtils.showToast(activity!!.getString(R.string.share_card_create_fail))
            }
            if (bitmap != null) {
                return bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
        // Reached only without a usable bitmap, so this always returns null.
        return bitmap
    }

    fun getShareInfo(): ArticleShareInfo? {
        return shareInfo
    }

    fun getAvatar(index: Int): String? {
        // `getOrNull` gives null for a missing list or an out-of-range index.
        return shareInfo?.avatars?.getOrNull(index)
    }

    fun getMyAvatar(): String {
        return myAvatar
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // All three share buttons log the same event.
            R.id.shareButton, R.id.shareWxFriend, R.id.shareWxMoment -> Analytics.INSTANCE.trackTopicClick("分享微信")
            R.id.saveButton -> Analytics.INSTANCE.trackTopicClick("保存卡片")


        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        restoreStateFromArguments()
        bindAndBlur()
        return bindViews(binding.root)
    }

    fun restoreStateFromArguments() {
        arguments?.getLong("topicId", 0L)
        // The cast yields null when the key is absent.
        shareInfo = arguments?.getSerializable("shareInfo") as ArticleShareInfo?
        myAvatar = arguments?.getString("myAvatar", "") ?: ""
    }

    companion object {
        fun create(topicId: Long, shareInfo: ArticleShareInfo?, myAvatar: String?): ShareDialogTopicFragment {
            val fragment = ShareDialogTopicFragment()
            // A null share info becomes an empty `ArticleShareInfo` and a null avatar becomes "",
            // so arguments built here always carry both keys.
            val arguments = bundleOf("topicId" to topicId, "shareInfo" to (shareInfo
                    ?: ArticleShareInfo()), "myAvatar" to (myAvatar ?: ""))
            fragment.arguments = arguments
            return fragment
        }
    }
}
