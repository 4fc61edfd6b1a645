/*
 * Shows a share dialog whose card is a data-bound layout, sized from the screen width and captured
 * as a bitmap for sharing. newInstance puts the share info and background URL into the arguments.
 * onCreateView reads them back, binds this fragment into the layout and sizes the card, then
 * passes the root to the base class's bindViews. getShareContent then captures the card through
 * its drawing cache.
 */
package com.teldanex.icy.ui.page.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.util.ScreenUtils
import com.teldanex.icy.BR
import com.teldanex.icy.R
import com.teldanex.icy.binding.adapters.layoutHeight
import com.teldanex.icy.binding.adapters.layoutWidth
import app.databinding.ShareDialogDiscussionItemBinding
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.util.UIUtils
import org.jetbrains.anko.bundleOf

/**
 * Desc: 默认有背景图的分享dialog
 */
class ShareDialogDiscussionItemFragment : ShareDialogFragment() {

    /**
     * The layout is inflated on first access with no parent, so that first access must come after
     * the fragment has a context.
     */
    val binding by lazy {

        DataBindingUtil.inflate<ShareDialogDiscussionItemBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_share_discussion_item_fragment,
                null,
                false)
    }

    /**
     * This runs at construction, so the inherited visibilityList holds these six values before any
     * view is created.
     */
    init { visibilityList = arrayOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE) }

    //背景图片url
    var background = ObservableField("")

    /**
     * Returns null when the activity is gone, the card is hidden, or the drawing cache could not
     * be built, and only the last case shows a failure toast. Otherwise it returns a new mutable
     * ARGB_8888 copy of the cache.
     */
    override fun getShareContent(): Any? {
        var contentBitmap: Bitmap? = null
        if (activity != null) {
            if (binding.contentLayout.visibility == View.VISIBLE) {
                binding.contentLayout.isDrawingCacheEnabled = true
                binding.contentLayout.buildDrawingCache()
                val shareBitmap = binding.contentLayout.drawingCache
                        ?: let {
                            UIUtils.showToast(activity!!.getString(R.string.text_share_failure))
                            null
                        }
                contentBitmap = shareBitmap?.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
        return contentBitmap
    }

    fun bindAndSizeCard(){
        // The layout reads values from this fragment, including background, so it must be bound
        // before it is shown.
        binding.setVariable(BR.fragment, this)
        binding.notifyChange()
        //卡片宽度按屏幕宽度比例计算, 高度按宽度比例计算
        val contentWidth = ScreenUtils.getScreenWidth().toLong().toDouble() * 0.7013333333333334
        val contentHeight = 1.596958174904943 * contentWidth
        binding.contentLayout.layoutWidth(contentWidth.toInt())
        binding.contentLayout.layoutHeight(contentHeight.toInt())
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            //取消按钮
            R.id.dialogCancel,R.id.dialogCancel2 -> {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        restoreStateFromArguments()
        bindAndSizeCard()
        return bindViews(binding.root)
    }

    var shareInfo: ShareInfo? = null

    fun restoreStateFromArguments() {
        // Both values are null when no arguments were set.
        shareInfo = arguments?.getSerializable("shareInfoDetail") as ShareInfo?
        background.set(arguments?.getString("background"))
    }

    companion object {
        fun newInstance(shareInfo: ShareInfo, backgroundImageUrl: String): ShareDialogDiscussionItemFragment {
            return ShareDialogDiscussionItemFragment().apply {
                // The values are kept in the arguments bundle so they are still there when the
                // framework recreates the fragment.
                arguments = bundleOf("shareInfoDetail" to shareInfo,
                        "background" to backgroundImageUrl)
            }
        }
    }
}
