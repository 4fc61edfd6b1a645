/*
 * Builds a dialog fragment that shows an article share card and can turn it into an image.
 * newInstance packs the arguments into a bundle, replacing nulls with defaults. onCreateView then
 * restores those fields, sets up the card and blur, and returns the root from bindViews, so
 * restoreStateFromArguments must run before setupCard. In auto-share mode the card is transparent
 * and the QR code is shown. getShareContent briefly makes the card opaque to snapshot it, and
 * dismissIfHidden uses the same alpha value to decide whether to close.
 */
package com.teldanex.icy.ui.page.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.teldanex.icy.BR
import com.teldanex.icy.R
import app.databinding.ShareDialogBinding
import com.teldanex.icy.ui.page.community.article.ArticleGeneratePostActivity
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo
import com.teldanex.icy.util.UIUtils
import eightbitlab.com.blurview.RenderScriptBlur

class ShareDialogArticleFragment : ShareDialogFragment() {

    companion object Factory {
        /**
         * 创建一个ShareDialogFragment
         * @param avatar 用户头像
         * @param info 分享内容
         * @param username 用户名
         */
        fun newInstance(info: ArticleShareInfo?, avatar: String?, username: String?, autoShare: Boolean?, articleType: Int?): ShareDialogArticleFragment {
            val fragment = ShareDialogArticleFragment()
            // Null inputs become defaults here, so restoreStateFromArguments reads non-null values
            // whenever the fragment was created through newInstance.
            fragment.arguments = bundleOf(
                    "avatar" to (avatar ?: ""),
                    "autoShare" to (autoShare ?: false),
                    "username" to (username ?: ""),
                    "shareInfo" to (info ?: ArticleShareInfo()),
                    "articleType" to (articleType ?: 0)
            )
            return fragment
        }
    }

    /**
     * The layout is inflated lazily with no parent, so it needs a context. Its first access
     * happens in onCreateView.
     */
    private val binding: ShareDialogBinding by lazy {
        return@lazy DataBindingUtil.inflate<ShareDialogBinding>(LayoutInflater.from(context), R.layout.dialog_share_article_fragment, null, false)
    }

    var shareInfo : ArticleShareInfo? = null
    var autoShare = false
    var avatar = ""
    var username = ""
    var articleType: Int? = 0

    // 根据文章类型控制显示效果
    init { visibilityList = arrayOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE) }

    override fun getShareContent(): Any? {
        var bitmap : Bitmap? = null

        if (activity != null) {
            // For type 3 no snapshot is taken, and null is returned.
            if (articleType != 3) {
                binding.contentLayout.alpha = 1F
                binding.contentLayout.isDrawingCacheEnabled = true
                binding.contentLayout.buildDrawingCache()
                val drawingCache = binding.contentLayout.drawingCache
                if (drawingCache == null) {
                    UIUtils.showToast(activity!!.getString(R.string.save_long_pic_failure))
                }

                // The cache is copied into a mutable ARGB_8888 bitmap. If the cache is null, the
                // bitmap stays null after the toast.
                bitmap = drawingCache?.copy(Bitmap.Config.ARGB_8888, true)
                binding.contentLayout.alpha = if (autoShare) 0F else 1F
            }
        }

        return bitmap
    }

    /**
     * 点击事件回调
     */
    override fun onClick(view : View) {
        super.onClick(view)

        when (view.id) {
            R.id.newPost ->{
                // This throws if context or shareInfo is null.
                ArticleGeneratePostActivity.start(context!!, shareInfo!!)
                dismiss()
            }
        }
    }

    /**
     * 尝试加载layout
     * @param inflater 加载器
     * @param container 布局
     * @param savedInstanceState [Bundle]
     *
     * @return [View]
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        restoreStateFromArguments()
        setupCard()
        return bindViews(binding.root)
    }

    /**
     * 从 [getArguments] 中回复状态
     */
    fun restoreStateFromArguments() {
        shareInfo = arguments?.getSerializable("shareInfo") as ArticleShareInfo?
        avatar = arguments?.getString("avatar", "") ?: ""
        username = arguments?.getString("username", "") ?: ""
        autoShare = arguments?.getBoolean("autoShare", false) ?: false
        // getInt returns 0 when the key is missing. articleType is null only when arguments are
        // null.
        articleType = arguments?.getInt("articleType")
    }

    fun updateTopicName(): CharSequence {
        // Titles longer than 10 characters keep only 9. For example, a 12-character title becomes
        // 9 characters plus "..." for 12 in total.
        val s = if ((shareInfo?.title?.length ?: 0) > 10) {
            shareInfo!!.title!!.substring(0, 9) + "..."
        } else {
            shareInfo?.title ?: ""
        }
        binding.titleText.text = s

        // 按标题宽度补足空格后, 再拼接右侧文字
        binding.titleText.post {
            // This runs after layout so the measured widths are real. The target width is the tip
            // text width plus 6dp plus the divider width.
            val titleLen = binding.tipText.paint.measureText(binding.tipText.text.toString())+context!!.resources.getDimension(R.dimen.dp_6)
            val sf = titleLen + binding.divider.width
            val sb = StringBuffer("          ")
            // Starting from ten spaces, spaces are added until the padded string is at least the
            // target width. This pushes the join text to the right of that region.
            while (binding.username.paint.measureText(sb.toString()) < sf) {
                sb.append(" ")
            }
            sb.append(context!!.getString(R.string.i_want_to_join))
            binding.username.text = sb
        }
        // The visible text is set on the binding, and the return value is always empty.
        return ""
    }

    /**
     * 绑定卡片
     */
    fun setupCard() {
        // Layout expressions bound to vm call into this fragment.
        binding.setVariable(BR.vm, this) // 将 view model 绑定到[binding]
        binding.notifyChange()
        binding.contentLayout.alpha = if (autoShare) 0F else 1F
        binding.qrCode.visibility = if (autoShare) View.VISIBLE else View.GONE
        // The init defaults show slots 0–4 and hide slot 5. Type 3 swaps slots 4 and 5, and type 4
        // also hides slot 3.
        if (articleType == 3) {
            visibilityList[5] = View.VISIBLE
            visibilityList[4] = View.GONE
        } else if (articleType == 4) {
            visibilityList[3] = View.GONE
        }
        // The blur samples contentLayout, clears frames with its background, and uses radius 20.
        val blurView = binding.blurView.setupWith(binding.contentLayout)
        val radius = 20F
        blurView.setFrameClearDrawable(binding.contentLayout.background).setBlurAlgorithm(RenderScriptBlur(context)).setBlurRadius(radius)
    }

    /**
     * 卡片隐藏时关闭对话框
     */
    fun dismissIfHidden() {
        // Alpha is 0 only after setupCard or getShareContent ran with autoShare set.
        if (binding.contentLayout.alpha == 0F) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
