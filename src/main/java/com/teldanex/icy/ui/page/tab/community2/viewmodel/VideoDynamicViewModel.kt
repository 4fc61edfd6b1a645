/*
 * Drives one video row of the discover list. It holds the row's model and list position, lays out
 * a cover and an inline player, and starts or releases playback depending on whether the
 * fragment's shared playing position equals this row's position. setData is the entry point: a new
 * model reloads the cover, resizes the frame and then updates play state, while the same model
 * only refreshes position and play state. setupPlayer, run from onBind, wires taps, mute controls
 * and player callbacks. Mute state lives in the shared GSYVideoManager and is kept in step with
 * the fragment's pull-refresh flag, and a progress listener feeds the remaining-time label.
 */
package com.teldanex.icy.ui.page.tab.community2.viewmodel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.teldanex.icy.R
import app.media.Analytics
import com.teldanex.icy.base.ICYDraweeView
import app.databinding.VideoDynamicBinding2
import app.binding.adapters.BindingAdapters
import d.g.a.i0.f.viewmodel.BaseViewModel
import com.teldanex.icy.ui.page.media.model.VideoModel
import com.teldanex.icy.ui.page.tab.community2.SubDiscoverFragment
import media.list.EmptyVideoListener
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.video.ListVideoUtil
import com.app.core.video.BackPressHandler
import com.teldanex.icy.video.StandardICYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

/**
 * 视频动态
 */
class VideoDynamicViewModel(private val fragment: SubDiscoverFragment) : BaseViewModel<VideoDynamicBinding2, VideoModel>() {
    /** 数据模型  */
    var videoModel: VideoModel? = null
        /**
         * Set only by setData; compared with equality there to decide whether the cover and size
         * must be rebuilt.
         */
        private set

    /**
     * This row's index in the list, compared with the fragment's playing position to decide
     * whether this row plays; set only by setData.
     */
    var position = 0
        private set

    /**
     * Remaining-time label, shown as "00:00" until the first progress callback overwrites it.
     */
    val timeText: ObservableField<String> = ObservableField<String>("00:00")
    /**
     * Hidden by default and whenever updatePlayState finds this row is not the playing one; made
     * visible by the progress listener.
     */
    val timeVisibility: ObservableField<Int> = ObservableField<Int>(View.INVISIBLE)

    private val videoHelper: ListVideoUtil by lazy {
        // Reading this lazy value also creates the player. The activity argument is null when the
        // context is not an Activity.
        ListVideoUtil(context as? Activity, videoPlayer)
    }

    /**
     * 封面View
     */
    private val coverImageView: ICYDraweeView by lazy {
        // One cover view is kept for the row's lifetime; bindCover moves it into the player as the
        // thumbnail.
        ICYDraweeView(context)
    }

    /**
     * 初始化视频播放器
     */
    private val videoPlayer: StandardICYVideoPlayer by lazy {
        object : StandardICYVideoPlayer(context) {
            override fun onClick(v: View?) {
                // When currentState is -1 or 0, a tap on the start button only writes this row's
                // position into the fragment's playing position. super.onClick is skipped in that
                // case, so the player does not start itself.
                val playStatus = currentState
                // 未播放时点击开始按钮，交给列表切换当前播放位置
                if (v?.id == R.id.start && (playStatus == -1 || playStatus == 0)) {
                    fragment.getPlayingPosition().set(position)
                } else {
                    super.onClick(v)
                }
            }
        }
    }

    /**
     * Shared by the initial setup and onQuitFullscreen, which attaches it again after leaving full
     * screen.
     */
    private val progressListener: GSYVideoProgressListener = object : GSYVideoProgressListener {
        override fun onProgress(progress: Int, secProgress: Int, currentPosition: Long, totalDuration: Int) {
            timeVisibility.set(View.VISIBLE)
            // The label shows the time left, the total duration minus the current position.
            timeText.set(com.shuyu.gsyvideoplayer.utils.CommonUtil.stringForTime(totalDuration - currentPosition))
        }
    }

    override fun onBind() {
        super.onBind()
        // The player and click wiring need the binding, so they are set up here and not at
        // construction.
        setupPlayer()
    }

    /**
     * 计算视频区域的高度
     */
    fun computeCoverSize(): Int {
        // If the model is null or either side is 0, the app.util.ScreenUtils.getScreenWidth() value is returned
        // unchanged. Example, with that value 1080 and padding 60: itemWidth 340, min 571, max
        // 1360. A 1920x1080 video scales to 1080*(1020/1920) = 573, which stays within the limits.
        // A 720x1280 video scales to 1813 and is capped at 1360.
        if ((videoModel?.getWidth() ?: 0) != 0 && (videoModel?.getHeight() ?: 0) != 0) {
            // 屏幕宽度
            val screenWidth = app.util.ScreenUtils.getScreenWidth()
            /** 两边padding 和 item间距  */
            val padding = context.resources.getDimension(R.dimen.search_horizontal_padding)
            // item宽度
            val itemWidth: Float = (screenWidth -padding) / 3.0f
            // The minimum height is 1.68 item widths. With itemWidth 340 that gives 571.
            val coefficient = 1.68f

            // 获取视频宽高
            val width = videoModel?.getWidth()
            val height = videoModel?.getHeight()

            // 计算图片的缩放系数
            val imageRatio = (screenWidth - padding) * 1.0f / width!!
            val scaleHeight = height!! * imageRatio

            // 最大大小为正常大小的4/3
            val maxHeight: Int = (itemWidth * 4).toInt()
            val minHeight: Int = (itemWidth * coefficient).toInt()

            // 缩放高度，限制在最小与最大高度之间
            return Math.max(Math.min(maxHeight, scaleHeight.toInt()), minHeight)
        }

        return app.util.ScreenUtils.getScreenWidth()
    }

    /**
     * 初始化视频播放器
     */
    fun setupPlayer() {
        // Setup only configures the player; nothing is loaded or played until updatePlayState sets
        // up a video.
        videoPlayer.setShowPlayButton(false, true)
        videoPlayer.setClearUiInSmallScreen(true, true)
        videoPlayer.setShowBottomProgressBarInPlaying(true)
        videoPlayer.setCanShare(false)
        videoPlayer.setEnableShowReplayLayout(false)
        videoPlayer.setBottomContainerBackgroundColor(0)
        videoPlayer.setNeedShowWifiTip(false)
        videoPlayer.setLooping(true)
        videoPlayer.setNeedAbandonAudioFocus(false)
        videoPlayer.setEnableSetBackGroundColor(true)
        videoPlayer.setVideoBackgroundColor(0)
        videoPlayer.setVideoBgColorInSmallScreen(0)

        /** 单击播放器时开始播放  */
        videoPlayer.setOnSingleTapListener(object : StandardICYVideoPlayer.OnSingleTapListener {
            // When the video is not playing, the tap is tracked and starts playback. The method
            // returns true only in that case.
            override fun onSingleTap(index: Int): Boolean {
                val isPlaying = videoHelper.isPlaying()
                if (!isPlaying) {
                    Analytics.INSTANCE.trackNewsArticleClick("视频")
                    videoHelper.startPlay()
                }
                return !isPlaying
            }
        })

        // 点击封面开始播放
        BindingAdapters.setOnClickJump(coverImageView, View.OnClickListener {
            if (!videoHelper.isPlaying()) {
                // The row first claims the playing position. The start is posted 200 ms later on
                // the player's view.
                fragment.getPlayingPosition().set(position)
                videoPlayer.postDelayed({
                    videoHelper.startPlay()
                }, 200)
            }
            Analytics.INSTANCE.trackNewsArticleClick("视频")
        })

        // 点击静音按钮
        BindingAdapters.setOnClickJump(videoPlayer.muteImageView, View.OnClickListener {
            // 检查是否开启静音
            val videoManager = GSYVideoManager.instance()
            // The icon and the fragment's flag are switched to the opposite of the current mute
            // state, and then the tap is forwarded to the player's own handler for the mute view.
            if (videoManager.isNeedMute()) {
                binding.avatar.setImageResource(R.drawable.ic_mute_rectangle_gray_2)
                fragment.setPullRefreshEnabled(false)
            } else {
                binding.avatar.setImageResource(R.drawable.ic_mute_rectangle_gray_1)
                fragment.setPullRefreshEnabled(true)
            }
            videoPlayer.onClick(videoPlayer.muteImageView)
        })

        videoHelper.setHideStatusBar(true)
        videoHelper.setHideActionBar(true)
        videoHelper.setShowFullAnimation(true)
        videoHelper.setAutoRotation(true)
        videoHelper.setFullLandFirst(false)
        videoHelper.setNeedLockFull(false)
        videoHelper.setRotateWithSystem(false)
        videoHelper.setShowPauseCover(true)
        videoHelper.setReleaseWhenLossAudio(true)
        videoHelper.setStartAfterPrepared(true)
        videoHelper.setVideoCallback(object : EmptyVideoListener() {
            override fun onAutoComplete(url: String?, vararg objects: Any) {
                // The saved end position is reset to 0 when the video finishes by itself.
                videoModel?.setPlayEndPosition(0)
                super.onAutoComplete(url, *objects)
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                super.onQuitFullscreen(url, *objects)
                val imageView = videoPlayer.thumbImageView
                // After full screen ends, the inline thumbnail is shown again and the progress
                // listener is attached again, so the time label keeps updating in the list.
                imageView.visibility = View.VISIBLE
                videoPlayer.setGSYVideoProgressListener(progressListener)
                val event = Analytics.newEvent()
                event.setEventId("click_find_pic")
                event.putParam("module", "视频")
                event.send()
            }

            override fun onPrepared(url: String?, vararg objects: Any) {
                super.onPrepared(url, *objects)
                // 检查是否开启静音
                val videoManager = GSYVideoManager.instance()
                // The mute state is taken from the fragment's pull-refresh flag each time a video
                // is prepared. With mute on the icon is gray_1, otherwise gray_2.
                videoManager.setNeedMute(fragment.isPullRefreshEnabled)
                binding.avatar.setImageResource(if (videoManager.isNeedMute()) R.drawable.ic_mute_rectangle_gray_1 else R.drawable.ic_mute_rectangle_gray_2)
            }
        })
        videoPlayer.setGSYVideoProgressListener(progressListener)

        // 点击静音图标
        binding.divider.setOnClickListener {
            // 检查是否开启静音
            val videoManager = GSYVideoManager.instance()
            if (videoManager.isNeedMute()) {
                binding.avatar.setImageResource(R.drawable.ic_mute_rectangle_gray_2)
                fragment.setPullRefreshEnabled(false)
            } else {
                binding.avatar.setImageResource(R.drawable.ic_mute_rectangle_gray_1)
                fragment.setPullRefreshEnabled(true)
            }
            val manager = GSYVideoManager.instance()
            manager.setNeedMute(fragment.isPullRefreshEnabled)
        }
    }

    /**
     * 处理视频的播放
     *
     */
    fun updatePlayState() {
        // A missing playing position counts as -1.
        val playingPos = fragment.getPlayingPosition().get() ?: -1
        if (playingPos != position) {
            // Rows that are not the playing one release their player and reset the UI, so only the
            // row whose position matches keeps a running player.
            videoPlayer.releasePlayer()
            videoPlayer.resetUiState()
            timeVisibility.set(View.INVISIBLE)
        } else {
            // 开始播放
            try {
                // Outside full screen the shared manager and this player are released before the
                // player is set up again below.
                if (!videoHelper.isFull()) {
                    val videoManager = GSYVideoManager.instance()
                    videoManager.releaseMediaPlayer()
                    videoPlayer.releasePlayer()
                }

                // The player is set up again when the model has a link and its URL differs from the
                // one playing, or outside full screen. Otherwise the running video is left
                // alone.
                if (videoModel?.getVideoLink() != null && videoModel?.getVideoUrl() != videoPlayer.getPlayingUrl()) {
                    BackPressHandler.setUpVideo(videoPlayer, videoModel, "")
                } else if (!videoHelper.isFull()) {
                    BackPressHandler.setUpVideo(videoPlayer, videoModel, "")
                }
            } catch (e: Exception) {
                // Setup errors are only printed. The helper binding and the mute icon below are
                // still applied.
                e.printStackTrace()
            }

            // The helper is bound to this row's current model and position, and the back-press
            // handler is set again, each time this row holds the playing position.
            videoHelper.bindVideo(videoModel, position, "SubDiscoverFragment")
            fragment.setBackPressHandler(videoHelper)

            // 检查是否开启静音
            val videoManager = GSYVideoManager.instance()
            // The icon is gray_1 while muted and gray_2 otherwise, the same mapping as in
            // onPrepared.
            binding.avatar.setImageResource(if (videoManager.isNeedMute()) R.drawable.ic_mute_rectangle_gray_1 else R.drawable.ic_mute_rectangle_gray_2)
        }
    }

    fun applyCoverSize() {
        val size = computeCoverSize()
        BindingAdapters.setLayoutHeight(binding.playerFrame, size)
        // The frame and the thumbnail get the same height. The thumbnail is the cover view, so
        // bindCover must have run first.
        BindingAdapters.setLayoutHeight(videoPlayer.thumbImageView, size)
    }

    fun bindCover() {
        // The blurred background is reloaded on every bindCover call, whatever the cover's tag
        // holds.
        UIUtils.loadBlurredImage(videoModel?.getImage(), binding.cover, 600, 20)
        (coverImageView.parent as? ViewGroup)?.removeView(coverImageView)
        // The frame is emptied and the shared player is added back, so the frame holds only this
        // row's player.
        binding.playerFrame.removeAllViews()
        binding.playerFrame.addView(videoPlayer)
        videoPlayer.setThumbImageView(coverImageView)
        // The tag holds the last loaded image URL, so the same image is not loaded again when
        // bindCover runs for a model with an unchanged image.
        if (videoModel?.getImage() != coverImageView.tag?.toString()) {
            UIUtils.loadImageWithBgColorLight(videoModel?.getImage(), coverImageView, 600)
            coverImageView.tag = videoModel?.getImage()
        }
    }

    override fun setData(model: VideoModel, index: Int) {
        // When the model is equal to the current one, only the position and play state are
        // updated. Cover loading, resizing and notifyChange are skipped.
        if (videoModel == model) {
            position = index
            updatePlayState()
            return
        }
        videoModel = model
        position = index
        // bindCover runs before applyCoverSize because sizing targets the thumbnail view that
        // bindCover installs. Play state is updated only after the layout is in place.
        bindCover()
        applyCoverSize()
        updatePlayState()
        notifyChange()
    }
}
