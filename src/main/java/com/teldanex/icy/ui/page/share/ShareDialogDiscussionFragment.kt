/*
 * Builds the discussion share card and hands it out as a bitmap. newInstance stores the
 * ArticleShareInfo in the arguments. onCreateView reads it back, binds this fragment as the
 * layout's viewModel variable and passes the root to bindViews. getShareContent then snapshots the
 * info layout's drawing cache.
 */
package com.teldanex.icy.ui.page.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.ShareDialogBinding2
import com.teldanex.icy.BR
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo
import com.teldanex.icy.util.UIUtils

/**
 * Share dialog of a discussion: a card with its cover, title, content, up to four participants'
 * avatars and a QR code, shared as an image.
 */
class ShareDialogDiscussionFragment : ShareDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(info: ArticleShareInfo): ShareDialogDiscussionFragment {
            return ShareDialogDiscussionFragment().apply {
                arguments = bundleOf("shareInfo" to info)
            }
        }
    }

    /**
     * Inflated on first access, without a parent and without attaching.
     */
    private val binding: ShareDialogBinding2 by lazy {
        DataBindingUtil.inflate<ShareDialogBinding2>(LayoutInflater.from(context), R.layout.dialog_share_discussion_fragment, null, false)
    }

    var shareInfo: ArticleShareInfo? = null

    /** The avatar of the participant at index, or null past the last one. */
    fun getAvatarUrl(index: Int): String? {
        // A null shareInfo, a null list or an index past the end gives null; with four avatars,
        // index 4 returns null.
        return shareInfo?.avatars?.getOrNull(index)
    }

    override fun getShareContent(): Any? {
        if (activity == null) return null
        binding.infoLayout.isDrawingCacheEnabled = true
        binding.infoLayout.buildDrawingCache()
        val drawingCache = binding.infoLayout.drawingCache
        if (drawingCache == null) {
            UIUtils.showToast(activity!!.getString(R.string.text_share_failure))
        }
        // The cache bitmap stays with the view, so a mutable ARGB_8888 copy is returned; with no
        // cache, null follows the toast.
        return drawingCache?.copy(Bitmap.Config.ARGB_8888, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read before setVariable, so the binding sees the share info when it executes.
        shareInfo = arguments?.getSerializable("shareInfo") as ArticleShareInfo?
        binding.setVariable(BR.viewModel, this)
        binding.executePendingBindings()
        return bindViews(binding.root)
    }
}
