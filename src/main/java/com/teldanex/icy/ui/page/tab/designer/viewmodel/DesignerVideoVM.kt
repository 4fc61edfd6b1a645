/*
 * Backs one list row that plays the first video of a FashionVideoModel with a shared GSY player.
 * setData picks that video, attaches the cover and player, sizes the container and resets the UI.
 * onBind runs setupPlayer, which wires the player, the list helper and the mute and play clicks.
 * play() releases the global player and hands the video to the helper. The progress listener fills
 * the remaining-time text, and mute state lives in the global GSYVideoManager, so the icon is read
 * from it each time.
 */
package com.teldanex.icy.ui.page.tab.designer.viewmodel

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ObservableField
import app.core.StatisticsController
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import media.list.EmptyVideoListener
import app.binding.adapters.BindingAdapters
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.databinding.DesignerVideoBinding
import app.media.DeepLinkRouter
import com.teldanex.icy.ui.page.media.model.VideoModel
import com.teldanex.icy.ui.page.tab.fashion.model.FashionVideoModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.video.ListVideoUtil
import com.app.core.video.BackPressHandler
import com.teldanex.icy.video.StandardICYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

/**
 * fullVideoContainer is passed to the helper as its fullscreen host and is tagged with the helper
 * on each play.
 */
class DesignerVideoVM(private val fullVideoContainer: FrameLayout) :
    BaseViewModel<DesignerVideoBinding, FashionVideoModel>() {
    // 列表中的位置
    private var position = 0

    // 视频模型
    private var videoModel: VideoModel? = null

    /**
     * Compared with equals in setData, so binding an equal model again does nothing.
     */
    private var fashionModel: FashionVideoModel? = null
    /**
     * Remaining playback time, written from onProgress.
     */
    private val timeText: ObservableField<String?> = ObservableField<String?>("00:00")

    /**
     * Hidden until the first progress callback, and hidden again by reset().
     */
    private val visibility = ObservableField<Int>(View.INVISIBLE)

    // 视频辅助类
    private val videoHelper: ListVideoUtil by lazy {
        // Built on first use, which also creates the player.
        ListVideoUtil(context as? Activity, videoPlayer)
    }

    private val coverImageView: ICYDraweeView by lazy {
        // Serves as the player's thumbnail. Its tag holds the last image URL loaded into it.
        ICYDraweeView(context)
    }

    // 视频播放器
    private val videoPlayer: StandardICYVideoPlayer by lazy {
        // Intercepts the start button. In states -1 or 0 it starts through play() and tracks the
        // event instead of the default handling. All other clicks go to super.
        object : StandardICYVideoPlayer(context) {
            override fun onClick(v: View?) {
                val id = v?.id
                if (id == androidx.fragment.R.id.start) {
                    if (mCurrentState == -1 || mCurrentState == 0) {
                        play()
                        //计数
                        StatisticsController.track(
                            273,
                            videoModel?.linkId.toString(),
                            ""
                        )

                        // Asks the helper to show the play button again 200 ms after starting.
                        videoPlayer.postDelayed(object : Runnable {
                            override fun run() {
                                return videoHelper.showPlayButton()
                            }
                        }, 200)
                        return
                    }
                }
                super.onClick(v)
            }
        }
    }

    // 进度监听
    private val progressListener: GSYVideoProgressListener = object : GSYVideoProgressListener {
        override fun onProgress(
            progress: Int, secProgress: Int, currentPosition: Long, duration: Int
        ) {
            visibility.set(View.VISIBLE)
            // Shows remaining time, not elapsed time. For example, a 60000 ms duration at position
            // 15000 gives 45000 ms.
            timeText.set(com.shuyu.gsyvideoplayer.utils.CommonUtil.stringForTime(duration - currentPosition))
        }
    }

    /**
     * setupPlayer runs on every bind, so listeners and settings are reapplied each time.
     */
    override fun onBind() {
        super.onBind()
        setupPlayer()
    }

    fun getTimeText(): ObservableField<String?> {
        return timeText
    }

    fun getVisibility(): ObservableField<Int> {
        return visibility
    }

    fun getFashionModel(): FashionVideoModel? {
        return fashionModel
    }

    /**
     * @return 容器高度
     */
    fun computeSize(): Int {
        // If either dimension is missing or zero, the height is the full screen width.
        return if ((videoModel?.width ?: 0) != 0 && (videoModel?.height ?: 0) != 0) {
            val screenWidth = app.util.ScreenUtils.getScreenWidth().toFloat()
            // x is the usable width. One third of it sets the bounds, so the result stays between
            // 1.68 and 4 thirds.
            val x =
                screenWidth - context.resources.getDimension(R.dimen.dimen_01b9)
            val width = x / 3f
            val min = (4f * width).toInt()
            val max = (width * 1.68f).toInt()

            // Scales the video to width x. For example, with x = 900, the bounds are 504 to 1200.
            // A 1080x1920 video scales to 1600 and is capped to 1200.
            val scaleX = x * 1.0f / videoModel!!.width
            val height: Int = (videoModel!!.height * scaleX).toInt()
            Math.max(
                Math.min(min, height),
                max
            )
        } else {
            app.util.ScreenUtils.getScreenWidth()
        }
    }

    fun getVideoModel(): VideoModel? {
        return this.videoModel
    }

    /**
     * 设置播放器
     */
    fun setupPlayer() {
        videoPlayer.setShowPlayButton(false, true)
        videoPlayer.setClearUiInSmallScreen(true, true)
        videoPlayer.setShowBottomProgressBarInPlaying(true)
        videoPlayer.setCanShare(false)
        videoPlayer.setEnableShowReplayLayout(false)
        videoPlayer.setBottomContainerBackgroundColor(Color.TRANSPARENT)
        videoPlayer.setNeedShowWifiTip(false)
        videoPlayer.setLooping(true)
        videoPlayer.setNeedAbandonAudioFocus(false)
        videoPlayer.setEnableSetBackGroundColor(true)
        videoPlayer.setVideoBackgroundColor(Color.TRANSPARENT)
        videoPlayer.setVideoBgColorInSmallScreen(Color.TRANSPARENT)
        videoHelper.setFullViewContainer(fullVideoContainer)
        // Returns true only when not playing, after showing the play button.
        videoPlayer.setOnSingleTapListener(object : StandardICYVideoPlayer.OnSingleTapListener {
            override fun onSingleTap(position: Int): Boolean {
                var b = videoHelper.isPlaying()
                if (!b) {
                    videoHelper.showPlayButton()//展示播放按钮
                }
                return !b
            }
        })

        // A cover tap starts playback only when nothing is playing, just like the start button.
        BindingAdapters.setOnClickJump(coverImageView, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!videoHelper.isPlaying()) {
                    play()
                    //计数
                    StatisticsController.track(
                        273,
                        videoModel?.linkId.toString(),
                        ""
                    )

                    videoPlayer.postDelayed(object : Runnable {
                        override fun run() {
                            return videoHelper.showPlayButton()
                        }
                    }, 200)
                }
            }
        })
        // The icon is picked from the mute state before the player handles the click.
        BindingAdapters.setOnClickJump(videoPlayer.muteImageView, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (GSYVideoManager.instance().isNeedMute()) {
                    binding.play.setImageResource(R.drawable.drawable_0266)
                } else {
                    binding.play.setImageResource(R.drawable.drawable_0267)
                }
                videoPlayer.onClick(videoPlayer.muteImageView)
            }
        })

        //辅助类参数设置
        videoHelper.setShowTitle(true)
        videoHelper.setShowFullAnimation(true)
        videoHelper.setAutoFullWithSize(true)
        videoHelper.setHideActionBar(false)
        videoHelper.setTouchWiget(false)
        videoHelper.setHideStatusBar(false)
        videoHelper.setAutoPlay(true)
        videoHelper.setHideBackAndMore(true)
        videoHelper.setEnablePlay(true)
        // On completion, the saved end position is cleared and the UI is reset with the play
        // button showing.
        videoHelper.setVideoCallback(object : EmptyVideoListener() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                videoModel?.playEndPosition = 0L
                super.onAutoComplete(url, *objects)
                reset()
                videoHelper.showPlayButton()
            }

            // The progress listener is attached again after each prepare, and reset hides the
            // widgets and the time text.
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                val thumbImageView = videoPlayer.getThumbImageView()
                thumbImageView.visibility = View.VISIBLE
                videoPlayer.setGSYVideoProgressListener(progressListener)
                reset()
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
                // Every start is forced to unmuted, so the icon always follows the unmuted state
                // here.
                GSYVideoManager.instance().setNeedMute(false)
                binding.play.setImageResource(if (GSYVideoManager.instance().isNeedMute()) R.drawable.drawable_0267 else R.drawable.drawable_0266)
            }
        })
        videoPlayer.setGSYVideoProgressListener(progressListener)
        // The icon is chosen from the state before toggling, so it matches the icon play() shows
        // for the new state.
        binding.divider.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.play.setImageResource(if (GSYVideoManager.instance().isNeedMute()) R.drawable.drawable_0266 else R.drawable.drawable_0267)
                GSYVideoManager.instance().setNeedMute(!GSYVideoManager.instance().isNeedMute());
            }
        })
    }

    /**
     * 打开更多链接
     */
    fun openMoreLink() {
        DeepLinkRouter.openUri(fashionModel?.moreLink, context)
    }

    /**
     * 播放
     */
    fun play() {
        // 尝试播放当前列表中的视频
        try {
            fullVideoContainer.setTag(videoHelper)

            // Outside fullscreen, any global player is released first so only this row plays.
            if (!videoHelper.isFull()) {
                GSYVideoManager.instance().releaseMediaPlayer()
                videoPlayer.resetUiState()
            }

            // The video is set up when its URL differs from the one playing. Otherwise it is set
            // up again only when not fullscreen.
            if (videoModel?.videoLink != null && videoModel?.videoUrl != videoPlayer.playingUrl) {
                BackPressHandler.setUpVideo(videoPlayer, videoModel, "")
            } else if (!videoHelper.isFull()) {
                BackPressHandler.setUpVideo(videoPlayer, videoModel, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The helper is bound to the row's current video on each play.
        videoHelper.bindVideo(videoModel, position, "SubDiscoverFragment"
        )
        binding.play.setImageResource(if (GSYVideoManager.instance().isNeedMute()) R.drawable.drawable_0267 else R.drawable.drawable_0266)
    }

    /**
     * 重置视频播放器
     */
    fun reset() {
        // Hides the player widgets and the remaining-time text.
        videoPlayer.resetUiState()
        videoPlayer.hideWidgets()
        visibility.set(View.INVISIBLE)
    }

    /**
     * 更新视频容器和封面图高度
     */
    fun updateSize() {
        // The container and the thumbnail get the same height, so the cover fills the row.
        val height: Int = computeSize()
        BindingAdapters.setLayoutHeight(binding.videoContainer, (height))
        val thumbImageView = videoPlayer.getThumbImageView()
        BindingAdapters.setLayoutHeight(thumbImageView, (height))
    }

    /**
     * 绑定视频
     */
    fun bindVideo() {
        // Loads a blurred copy of the image as the row background.
        UIUtils.loadBlurredImage(videoModel?.image, binding.cover, 600, 20)
        (coverImageView.parent as? ViewGroup)?.removeView(coverImageView)
        this.binding.videoContainer.removeAllViews()
        this.binding.videoContainer.addView(videoPlayer)
        videoPlayer.setThumbImageView(coverImageView)
        // The image is reloaded only when its URL changed, which the tag records.
        if (videoModel?.image != coverImageView.tag?.toString()) {
            UIUtils.loadImageWithBgColorLight(videoModel?.image, coverImageView, 600)
            coverImageView.tag = videoModel?.image
        }
    }

    override fun setData(model: FashionVideoModel, position: Int) {
        // An empty list or an equal model leaves the row untouched.
        if (model.list.getOrNull(0) == null || fashionModel == model) {
            return
        }
        fashionModel = model
        // Only the first entry of the list is played.
        this.videoModel = model.list.get(0) as VideoModel?
        this.position = position
        // bindVideo must come first, because updateSize sizes the thumbnail it installs.
        // notifyChange then refreshes the bound fields.
        bindVideo()
        updateSize()
        reset()
        notifyChange()
    }
}
