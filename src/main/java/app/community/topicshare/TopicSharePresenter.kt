/*
 * Presents a topic detail screen: it holds the loaded topic, exposes its name for data binding,
 * sizes the header image, starts publishing into the topic and drives sharing. The share and image
 * methods read topicDetail, so they return early or give 0 until updateTopic has stored a model
 * with shareInfo and an image. Sharing runs in two steps: showShareDialog opens a
 * ShareDialogTopicFragment with this presenter as listener, then didClickSharePlatform builds the
 * ShareObject for the chosen platform.
 */
package app.community.topicshare

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import d.g.a.i0.f.viewmodel.BasePresenter
import app.media.Analytics
import app.navibar.NavibarViewListener
import app.share.ShareHelper
import app.topic.detail.contract.TopicDetailView
import app.util.ScreenUtils
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.camera.ImageChooserActivity
import com.teldanex.icy.ui.page.community.topic.model.TopicDetailModel
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import com.teldanex.icy.ui.page.share.ShareDialogTopicFragment
import java.lang.ref.WeakReference

class TopicSharePresenter(
        private val topicId: Long
) : BasePresenter<TopicDetailView>(), ShareDialogFragment.ShareDialogListener {

    var topicDetail: TopicDetailModel? = null
        private set
    var canPublish: Boolean = false
        private set

    /**
     * Built on first access, using the activity present at that moment; the right button logs an
     * event and opens the share dialog, which needs a non-null activity.
     */
    val navibarViewListener: NavibarViewListener by lazy {
        object : DefaultNavibarViewListener(activity) {
            override fun onRightClick() {
                super.onRightClick()
                Analytics.INSTANCE.trackTopicClick("右上角分享")
                showShareDialog(this@TopicSharePresenter.activity!!)
            }

            override fun onBackClick() {
                super.onBackClick()
                Analytics.INSTANCE.trackTopicClick("返回")
            }
        }
    }

    /**
     * Mirrors the name into topicName for bound views (null when the model is null), then closes
     * the loading dialog and notifies observers.
     */
    fun updateTopic(topicDetail: TopicDetailModel?) {
        this.topicDetail = topicDetail
        topicName.set(topicDetail?.name)
        dismissLoadingDialog()
        notifyChange()
    }

    override fun didClickSharePlatform(platform: Int, o: Any?) {
        if (topicDetail?.shareInfo == null) {
            return
        }
        val shareObject: ShareObject
        shareObject = ShareObject(topicDetail?.shareInfo)

        // Platform 5 takes the weibo fields: title is weiboTitle, else title; content is
        // weiboTitle (or empty) followed by weiboContent, e.g. "A" and "B" give "AB", and without
        // weiboContent the plain content stays.
        if (platform == 5) { // 修改微博传值为content，包括标题内容
            val title = if (topicDetail?.shareInfo?.weiboTitle == null) topicDetail?.shareInfo?.title else topicDetail?.shareInfo?.weiboTitle
            shareObject.title = title
            shareObject.content = topicDetail?.shareInfo?.weiboContent?.let {
                (topicDetail?.shareInfo?.weiboTitle?:"") + topicDetail?.shareInfo?.weiboContent
            } ?: topicDetail?.shareInfo?.content

        }
        // Only a Bitmap payload becomes the card image; any other value leaves it null.
        shareObject.cardBitmap = if (o is Bitmap) o else null
        shareObject.platform = platform
        ShareHelper.share(activity, shareObject)
    }

    var topicName: ObservableField<String> = ObservableField("")
        private set

    /**
     * Scales the image height to the screen width, e.g. a 540x300 image on a 1080-pixel screen
     * gives 1080 / 540 * 300 = 600; a missing image or a non-positive side gives 0.
     */
    fun getImageHeight(): Int {
        var imageHeight = 0
        val width = topicDetail?.image?.width ?: 0
        if (width > 0) {
            val height = topicDetail?.image?.height ?: 0
            if (height > 0) {
                imageHeight = (ScreenUtils.getScreenWidth().toDouble() / topicDetail!!.image!!.width
                        * topicDetail!!.image!!.height).toInt()
            }
        }
        return imageHeight
    }

    fun startPublish() {
        Analytics.INSTANCE.trackTopicClick("参与发布")
        ImageChooserActivity.launch(activity!!, 9, ArrayList(),
                topicId,
                topicDetail?.name)
    }

    fun startPublishWithLogin() {
        // Anonymous users (flag 1) go to login instead of the image chooser.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(activity, true, false)
        } else {
            startPublish()
        }
    }

    /**
     * Clearing the activity's slot lets the next showShareDialog open a new dialog instead of
     * returning early.
     */
    override fun willDismiss(dialog: DialogFragment?) {
        (activity as BaseActivity).shareDialogFragment = null
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

    fun showShareDialog(activity: Activity) {
        if (topicDetail?.shareInfo == null) {
            return
        }
        val shareObject = ShareObject(topicDetail?.shareInfo)

        // The share object is stored before the open-dialog check, so it is refreshed even while a
        // dialog is already showing.
        val baseActivity = activity as BaseActivity
        baseActivity.setShareObject(shareObject)

        if (baseActivity.shareDialogFragment != null) {
            return
        }

        val fragment = ShareDialogTopicFragment.create(topicId, topicDetail!!.shareInfo,
                topicDetail!!.myAvatar)
        baseActivity.shareDialogFragment = fragment
        fragment.setListener(WeakReference<ShareDialogFragment.ShareDialogListener>(this))
        fragment.show(baseActivity.supportFragmentManager, "share")
    }
}
