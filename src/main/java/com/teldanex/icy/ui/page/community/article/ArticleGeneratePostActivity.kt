/*
 * Shows a share card for one ArticleShareInfo, renders the card's full content as a bitmap and
 * hands both to ShareHelper. The info is read from the saved state or launch extras before
 * super.onCreate runs, so it is already set whenever getViewModel passes it to
 * ArticleShareViewModel. A post callback in onCreate records view sizes after layout, and
 * getBitmap relies on them. Save results come back through SaveResultHandler on the main looper.
 */
package com.teldanex.icy.ui.page.community.article

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import app.databinding.ArticleCardBinding
import app.ui.article.view.ArticleShareView
import app.community.article.content.ArticleShareViewModel
import app.share.ShareHelper
import app.core.common.utils.ImageUtils
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.MvvmActivity
import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo
import com.teldanex.icy.util.UIUtils

// Views of the card layout that ArticleCardBinding has no field for
private val ArticleCardBinding.contentLayout: View get() = root.findViewById(R.id.contentLayout)
private val ArticleCardBinding.roundLayout: View get() = root.findViewById(R.id.roundLayout)
private val ArticleCardBinding.slideTv: View get() = root.findViewById(R.id.slideTv)
private val ArticleCardBinding.shadowImg: View get() = root.findViewById(R.id.shadowImg)

class ArticleGeneratePostActivity : MvvmActivity<ArticleCardBinding, ArticleShareViewModel>(), ArticleShareView {

    // Stays null if neither bundle holds it, and didClickSharePlatform then returns without
    // sharing.
    private var shareInfo: ArticleShareInfo? = null
    // These four sizes are filled by the post callback in onCreate and stay zero until it runs.
    private var scrollViewHeight: Int = 0
    private var scrollViewWidth: Int = 0
    private var contentHeight = 0
    private var contentLayoutWidth = 0

    // Lays the scroll view out at the full content height so the whole card is captured
    override fun getBitmap(): Bitmap {
            val scrollView = binding.scrollView
            scrollView.layout(0, 0, scrollViewWidth, contentHeight)
            return ImageUtils.getBitmapFromView(scrollView, contentHeight, contentLayoutWidth)
    }

    override fun didClickSharePlatform(platform: Int, bitmap: Any?) {
        val info = shareInfo ?: return
        val shareObject = ShareObject(info)
        // A null or non-Bitmap value leaves cardBitmap unset.
        if (bitmap is Bitmap) {
            shareObject.cardBitmap = bitmap
        }
        // For platform 5 the title prefers weiboTitle and falls back to title.
        if (5 == platform) {
            shareObject.title = if (shareInfo?.weiboTitle != null)
                shareInfo?.weiboTitle
            else
                shareInfo?.title

            // With weiboTitle "A" and weiboContent "B" the content is "AB". With weiboTitle null
            // it is "" + "B", so "B". With weiboContent null it is the plain content.
            shareObject.content = if (shareInfo?.weiboContent == null)
                shareInfo?.content
            else
                (if (shareInfo?.weiboTitle != null) shareInfo?.weiboTitle else "") + shareInfo?.weiboContent
        }
        shareObject.setPlatform(platform)
        ShareHelper.share(this, shareObject)
    }

    // The handler is bound to the main looper, so its toasts and finish run on the UI thread.
    override fun getViewModel(): ArticleShareViewModel =
        ArticleShareViewModel(shareInfo, SaveResultHandler(Looper.getMainLooper()))


    override fun onCreate(savedInstanceState: Bundle?) {
        shareInfo = if (savedInstanceState != null)
            savedInstanceState.getSerializable(SHARE_INFO_MODEL) as ArticleShareInfo?
        else
            intent?.extras?.getSerializable(SHARE_INFO_MODEL) as ArticleShareInfo?

        super.onCreate(savedInstanceState)

        // Posting defers these reads until after the first layout pass, when heights are real
        // values rather than zero.
        binding.scrollView.post {
            val height = binding.contentLayout.height

            // The hint views appear only when the content is taller than roundLayout.
            if (height > binding.roundLayout.height) {
                binding.slideTv.visibility = View.VISIBLE
                binding.shadowImg.visibility = View.VISIBLE
            }

            scrollViewHeight = binding.scrollView.measuredHeight
            scrollViewWidth = binding.scrollView.measuredWidth
            contentHeight = binding.contentLayout.measuredHeight
            contentLayoutWidth = binding.contentLayout.measuredWidth
        }
    }

    override fun share(platform: Int, bitmap: Bitmap?) {
        // With no bitmap given, the card is rendered fresh from the measured layout.
        didClickSharePlatform(platform, bitmap ?: getBitmap())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // onCreate checks this saved value before the intent extras, so the info survives
        // recreation.
        outState?.putSerializable(SHARE_INFO_MODEL, shareInfo)
    }

    companion object Launcher {
        private const val SHARE_INFO_MODEL = "post_share_model"

        /**
         * Stores the info under the same key that onCreate reads back.
         */
        fun start(context: Context, shareInfo: ArticleShareInfo) {
            val intent = Intent(context, ArticleGeneratePostActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(SHARE_INFO_MODEL, shareInfo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        // Reports the result of saving the card image; what == 1 means it was saved
        internal class SaveResultHandler(mainLooper: Looper) : Handler(mainLooper) {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                // A null message or any other what value shows the error toast. After a success
                // the screen closes only when msg.obj is this activity.
                if (msg != null && msg.what == 1) {
                    UIUtils.showToast("保存成功")
                    val activity = msg.obj
                    if (activity is ArticleGeneratePostActivity) {
                        activity.finish()
                    }
                } else {
                    UIUtils.showToast("保存图片出错")
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.article_generate_post_dialog

    // The base handling runs before the screen closes, here and after a successful Wx share.
    override fun onWbShareSuccess() {
        super.onWbShareSuccess()
        finish()
    }

    override fun shareWxSucceed() {
        super.shareWxSucceed()
        finish()
    }
}
