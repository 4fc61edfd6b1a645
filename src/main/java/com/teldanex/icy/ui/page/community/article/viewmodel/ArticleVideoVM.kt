/*
 * Binds an article's video to a list row. setData sizes the row's container from the video's
 * aspect ratio, puts in a cover image and a single lazily built player, then starts playback only
 * when the host ArticleActivity's autoPlayPosition matches this row's position. A tap on the start
 * button sets autoPlayPosition to this row and calls the same playVideo path, so manual and
 * automatic starts share one route. The activity also holds state that all rows share: canAutoPlay
 * lets the toast show only once, and refreshed carries the mute flag from the back button to the
 * next prepared video.
 */
package com.teldanex.icy.ui.page.community.article.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.page.community.article.ArticleActivity
import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.video.StandardICYVideoPlayer
import app.databinding.CoverFrameBinding
import app.binding.adapters.BindingAdapters
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.community.article.adapter.ArticleAdapter
import app.community.article.content.CommunityArticlePresenter
import media.list.EmptyVideoListener
import com.teldanex.icy.video.ListVideoUtil
import com.app.core.video.BackPressHandler
import app.util.ScreenUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import app.util.NetworkUtils
import app.statusbar.StatusBarStyle
import kotlin.math.max
import kotlin.math.min

/**
 * Holds one row's model and index. The views below are built on first use from context and then
 * moved between parents rather than recreated.
 */
@SuppressLint("SetTextI18n")
class ArticleVideoVM(
    articleViewModel: CommunityArticlePresenter,
    articleId: Long,
    adapter: ArticleAdapter
) :
    BaseViewModel<CoverFrameBinding, AbsArticleModel>() {

    protected var model: AbsArticleModel? = null
    /**
     * This is the index given to setData, and it is compared with the activity's autoPlayPosition
     * to decide whether this row may play.
     */
    protected var position: Int = 0

    /**
     * Reading videoHelper also forces videoPlayer to be created. The Activity cast yields null
     * when context is not an Activity.
     */
    private val videoHelper: ListVideoUtil by lazy { ListVideoUtil(context as? Activity, videoPlayer) }

    private val coverImageView: ICYDraweeView by lazy { ICYDraweeView(context) }

    private val videoFullContainer: FrameLayout? by lazy { (context as? ArticleActivity)?.videoFullContainer }

    private val activityContainer: ViewGroup? by lazy {
        (context as? Activity)?.findViewById<ViewGroup>(
            android.R.id.content
        )
    }

    val videoPlayer: StandardICYVideoPlayer by lazy {
        object : StandardICYVideoPlayer(context) {

            override fun onClick(v: View?) {
                // If the player is in a state other than -1, 0 or 7 and already holds this row's
                // URL, the base click handles it. Otherwise this row becomes the play target and
                // is started through playVideo.
                if (v?.id == startButton.id) {
                    (context as? ArticleActivity)?.isSuppressAutoPlay = currentState == 2
                    if (currentState != -1
                        && currentState != 0
                        && currentState != 7) {
                        if (model?.video?.videoUrl == videoPlayer.playingUrl) {
                            super.onClick(v)
                            return
                        }
                    }
                    if (interceptMobileDataPlay()) return
                    setPlayPosition(position)
                    videoHelper.setPlayPositionAndTag(-1, "ArticleActivity")
                    (context as? ArticleActivity)?.autoPlayPosition = position
                    // playVideo only starts when autoPlayPosition equals position, which the line
                    // above has just made true.
                    playVideo()
                } else if (v?.id == R.id.back) {
                    // The back click runs first. The current mute flag is then saved in refreshed
                    // so that onPrepared can apply it to the next video.
                    super.onClick(v)
                    (context as? ArticleActivity)?.refreshed = GSYVideoManager.instance().isNeedMute()
                } else {
                    super.onClick(v)
                }
            }
        }
    }

    override fun onBind() {
        super.onBind()
        setupPlayer()
    }

    private fun getVideoViewHeight(): Int {
        // Missing or zero dimensions fall back to a square row of screen width. Otherwise the
        // height is the screen width scaled by the video's aspect ratio, clamped to between 1.68/3
        // and 4/3 of the screen width. On a 1080 px screen, a 1920x1080 video gives 607.5, which
        // lies inside 604.8..1440 and becomes 607. A 1080x1920 video gives 1920, which is cut to
        // 1440.
        if ((model?.video?.width ?: 0) == 0 || (model?.video?.height ?: 0) == 0) return ScreenUtils.getScreenWidth()
        val maxHeight: Float = ScreenUtils.getScreenWidth() / 3.0f * 4
        val minHeight: Float = ScreenUtils.getScreenWidth() / 3.0f * 1.68f
        val correctHeight: Float = ScreenUtils.getScreenWidth().toFloat() / model!!.video!!.width * model!!.video!!.height
        return max(min(maxHeight, correctHeight), minHeight).toInt()
    }

    private fun setupPlayer() {
        // 隐藏开始和暂停按钮
        videoPlayer.setShowPlayButton(false, true)
        videoPlayer.setClearUiInSmallScreen(false, true)
        videoPlayer.setShowBottomProgressBarInPlaying(true)
        // 禁用播放器的分享
        videoPlayer.setCanShare(false)
        // 是否允许显示Replay的按钮布局
        videoPlayer.setEnableShowReplayLayout(false)
        //进度条、底部栏背景色
        videoPlayer.setBottomContainerBackgroundColor(Color.TRANSPARENT)
        // 禁用播放器 移动网络流量使用提示
        videoPlayer.setNeedShowWifiTip(false)
        // 视频播放完不再循环播放
        videoPlayer.setLooping(false)
        // 播放的时候不禁用音频焦点
        videoPlayer.setNeedAbandonAudioFocus(false)
        // 设置视频背景色
        videoPlayer.setEnableSetBackGroundColor(true)
        videoPlayer.setVideoBackgroundColor(Color.TRANSPARENT)
        videoPlayer.setVideoBgColorInSmallScreen(Color.TRANSPARENT)
        // 流量播放的事件监听
        videoPlayer.setMobileDataPlayListener(object : StandardICYVideoPlayer.MobileDataListener {
            override fun onAutoPlayInMobileData(): Boolean {
                showToast()
                return false
            }

            override fun onClickPlayInMobileData(): Boolean {
                return false
            }
        })
        videoHelper.setFullViewContainer(videoFullContainer)
        videoHelper.setHideStatusBar(true)
        videoHelper.setHideActionBar(true)
        videoHelper.setShowFullAnimation(true)
        videoHelper.setAutoRotation(true)
        videoHelper.setFullLandFirst(true)
        videoHelper.setNeedLockFull(false)
        videoHelper.setLoopPlay(false)
        videoHelper.setShowPauseCover(false)
        videoHelper.setVideoCallback(object : EmptyVideoListener() {
            // On completion the saved resume point is reset and fullscreen is left by clicking its
            // button. autoPlayPosition is cleared to -1, so a later playVideo for this row resets
            // the UI instead of restarting.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                videoPlayer.onPlayFinished()
                videoFullContainer?.tag = null
                model?.video?.playEndPosition = 0
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.fullscreenButton.performClick()
                }
                (context as? ArticleActivity)?.autoPlayPosition = -1
                super.onAutoComplete(url, *objects)
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                // Applies the mute flag saved by the back click. When the activity or flag is
                // missing, mute is turned off.
                GSYVideoManager.instance().setNeedMute((context as? ArticleActivity)?.refreshed ?: false)
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                super.onEnterFullscreen(url, *objects)
                StatusBarStyle.with(context as Activity).setBarsVisible(false)
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                StatusBarStyle.with(context as Activity).setBarsVisible(true)
            }
        })
    }

    private fun playVideo() {
        // Only the row whose position equals the activity's autoPlayPosition plays. Every other
        // row only resets its player UI.
        if ((context as? ArticleActivity)?.autoPlayPosition == position) {
            if ((context as? ArticleActivity)?.canAutoPlay == true && NetworkUtils.getNetworkType(context) != 1) {
                showToast()
            }
            try {
                // The player is set up again only when its current URL differs from this video's.
                // A failure here is printed, and playback still goes on to startPlay.
                if (model?.video?.videoLink != null && model?.video?.videoUrl != videoPlayer.playingUrl) {
                    BackPressHandler.setUpVideo(videoPlayer, model!!.video, model?.video?.title)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            videoHelper.startPlay(model?.video, position, ArticleActivity::class.java.simpleName)
            // Tagging the full-screen container with the helper marks that a player is active, and
            // onAutoComplete clears the tag.
            videoFullContainer?.tag = videoHelper
        } else {
            videoPlayer.resetUiState()
        }
    }

    private fun updateContainerSize() {
        BindingAdapters.setLayoutHeight(binding.container, getVideoViewHeight())
    }

    private fun updateCover() {
        UIUtils.loadBlurredImage(model?.video?.image, binding.coverImage, 600, 20)
        (coverImageView.parent as? ViewGroup)?.removeView(coverImageView)
        binding.container.removeAllViews()
        binding.container.addView(videoPlayer)
        videoPlayer.setThumbImageView(coverImageView)
        // The tag caches the loaded URL, so rebinding the same image skips a reload.
        if (model?.video?.image != coverImageView.tag?.toString()) {
            UIUtils.loadImageWithBgColorLight(model?.video?.image, coverImageView, 600)
            coverImageView.tag = model?.video?.image
        }
    }

    private fun showToast() {
        // Clearing canAutoPlay before showing makes the toast appear once until something sets the
        // flag true again. The top offset is 25 dp rounded to pixels, for example 75 at density 3.
        if ((context as? ArticleActivity)?.canAutoPlay == true) {
            (context as? ArticleActivity)?.canAutoPlay = false
            val toast = Toast(context)
            val toastView = LayoutInflater.from(context)
                .inflate(R.layout.self_toast_layout, videoHelper.getFullViewContainer(), false)
            toast.view = toastView
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(
                Gravity.FILL_HORIZONTAL or Gravity.TOP,
                0,
                (25 * context.resources.displayMetrics.density + 0.5f).toInt()
            )
            toast.show()
        }
    }

    override fun setData(data: AbsArticleModel, index: Int) {
        // The same model instance is skipped unless it asks for a refresh. A new or refreshed
        // model is sized, then given its cover, then played, then notifyChange runs. The cover
        // step comes before play because it is what places the player in the container.
        if (model === data && !data.needRefresh) return
        model = data
        this.position = index
        updateContainerSize()
        updateCover()
        playVideo()
        notifyChange()
    }
}
