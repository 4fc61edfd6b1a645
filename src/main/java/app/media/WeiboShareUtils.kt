/*
 * Shares text and an image to Weibo through the Weibo SDK's share handler. shareToWeibo registers
 * a fresh handler from the activity, then builds the message on the app's thread pool. It
 * downloads the image there when no bitmap is passed and sends the message with whichever handler
 * is current at that moment. handleShareResult later forwards the returned intent to that same
 * handler, and clearShareHandler drops it.
 */
package app.media

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.util.UIUtils
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler
import java.lang.ref.WeakReference

class WeiboShareUtils {

    private var shareHandler: WbShareHandler? = null

    fun initialize() {
    }

    /**
     * 初始化分享
     *
     * @param activity
     */
    fun registerShareHandler(activity: BaseActivity?) {
        // Each call replaces any earlier handler, so results go to the handler from the latest
        // share.
        shareHandler = WbShareHandler(activity)
        shareHandler!!.registerApp()
    }

    fun handleShareResult(data: Intent, callback: WbShareCallback) {
        val callbackReference = WeakReference<WbShareCallback>(callback)
        // Does nothing when no handler is registered or after clearShareHandler.
        shareHandler?.doResultIntent(data, callbackReference.get())
    }

    fun clearShareHandler() {
        shareHandler = null
    }

    /**
     * 微博分享
     */
    fun shareToWeibo(icyBaseActivity: BaseActivity, infoUrl: String, paramShareContent: String?, shareTitle: String, imgUrl: String?, inticyUrl: Bitmap?) {
        val activityReference = WeakReference<BaseActivity>(icyBaseActivity)
        val activity: BaseActivity? = activityReference.get()

        if (activity != null) {
            // When the activity is gone, any previous handler stays in place.
            registerShareHandler(activity)
        }

        ICYApplication.threadPoolExecutor.execute(object : Runnable {
            override fun run() {
                val shareMessageToWeibo = WeiboMultiMessage()
                // Empty or null content leaves the message without text, but the image is still
                // attached.
                if (!TextUtils.isEmpty(paramShareContent)) {
                    shareMessageToWeibo.textObject = paramShareContent?.let { createTextObject(it, infoUrl, shareTitle) }
                }
                if (inticyUrl != null) {
                    shareMessageToWeibo.imageObject = createImageObject(inticyUrl)
                } else {
                    // Runs on the pool thread because it loads the image from a URL. If loading
                    // yields null, the message goes out without an image.
                    val inputStream = BitmapUtils.loadBitmap(UIUtils.resolveWebpUrl(imgUrl, 600), 0, 0)
                    if (inputStream != null) {
                        shareMessageToWeibo.imageObject = createImageObject(inputStream)
                    }
                }
                // Read once at send time, so a clearShareHandler between the start of the share
                // and this point silently cancels it.
                val handler = shareHandler
                if (handler != null) {
                    handler.shareMessage(shareMessageToWeibo, false)
                }
            }
        })
    }


    private fun createTextObject(shareContent: String, infoUrl: String, shareTitle: String): TextObject {
        val mediaObject = TextObject()
        //分享链接中，附加f标识

        val urlWithFlag = UrlUtils.appendQueryParam(infoUrl, "f=share-weibo")
        // The tagged URL appears in the text after the content, a dash and a fixed label, followed
        // by a fixed signature suffix. The same URL is reused as the action URL.
        mediaObject.text = shareContent + "-" + "详情点击>>>" + urlWithFlag + "（通过@SampleShop示例商城 分享）#SampleShop示例商城#"
        mediaObject.title = shareTitle
        mediaObject.actionUrl = urlWithFlag
        return mediaObject
    }

    private fun createImageObject(inticyUrl: Bitmap): ImageObject {
        val mediaObject = ImageObject()
        mediaObject.setImageObject(inticyUrl)
        return mediaObject
    }

    companion object {

        private var instance: WeiboShareUtils? = null

        fun setInstance(utils: WeiboShareUtils) {
            instance = utils
        }

        val orCreate: WeiboShareUtils
            get() = getInstance()

        fun getInstance(): WeiboShareUtils {
            // Created lazily on the first call; setInstance can replace it.
            if (instance == null) {
                setInstance(WeiboShareUtils())
            }
            return instance as WeiboShareUtils
        }
    }
}
