/*
 * Shows a video at the top of the goods detail page, borrowing a shared player from
 * GoodsDetailActivity and laying a progress bar, remaining-time text and a mute button over it.
 * onViewCreated reads the VideoModel from the arguments, sets up the player, then registers for
 * EventBus events and system-settings changes, and onDestroyView undoes both. The player
 * callbacks, the progress listener, onResume and the settings observer all read and write the
 * shared isMuted flag. They pass it to GSYVideoManager's global mute setting and use it to show or
 * hide the overlay views.
 */
package com.teldanex.icy.ui.page.goods.fragment

import android.app.Activity
import android.content.Context
import android.database.ContentObserver
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.app.core.video.BackPressHandler
import app.event.ValueTextEvent
import app.media.Analytics

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.teldanex.icy.R
import com.teldanex.icy.base.BaseFragment
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity
import com.teldanex.icy.ui.page.media.model.VideoModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.video.StandardICYVideoPlayer

import com.jude.swipbackhelper.SwipeBackHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.CommonUtil

import kotlinx.android.synthetic.main.fragment_goods_detail_video_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 类描述:商品详情页视频组件
 *
 */
class GoodsDetailVideoFragment : BaseFragment() {
    /**
     * Filled by loadVideoModel from the arguments. While it is null, setupVideoPlayer returns at
     * once and the player is never attached.
     */
    private var videoModel: VideoModel? = null
    private var durationSeconds = 0
    /**
     * Created only on the first setupVideoPlayer call that reaches the bind step. Because it stays
     * non-null, the callbacks and listeners below are registered once per fragment instance.
     */
    private var videoHelper: BackPressHandler? = null
    /**
     * Created once in onCreateView and handed to the player as its thumbnail. It is first detached
     * from any earlier parent so it can be re-added.
     */
    private var thumbView: ICYDraweeView? = null

    private var audioManager: AudioManager? = null
    private var volumeObserver: ContentObserver? = null

    /**
     * Once true, every setNeedMute call made by this fragment passes false. The mute button click
     * sets it, and so does onResume when the stream volume is above zero.
     */
    private var isMuted = false

    private var firstLoad = true;
    /**
     * Shared by the start, resume and start-icon callbacks, so the analytics event is sent at most
     * once per fragment instance.
     */
    private var playToastPending = true


    override fun getPageName(): String {
        return "商品详情页-视频组件"
    }

    private fun setupVideoPlayer() {
        if (videoModel == null) {
            return
        }
        // A player shown as a small window is left where it is rather than being pulled back into
        // this layout.
        if (videoHelper?.isSmallWindow() == true) {
            return
        }
        // The player belongs to the activity and may still sit in another layout. A view can have
        // only one parent, so it is detached before being added here.
        val player: StandardICYVideoPlayer = (context as GoodsDetailActivity).getVideoPlayer(context as Activity?)
        (player.parent as? ViewGroup)?.removeView(player)
        // Index 0 makes the player draw first, so the overlay views added after it in the layout
        // stay on top.
        root_layout.addView(player, 0)//将播放器添加到布局中
        if (videoHelper == null) {
            videoHelper = (activity as? GoodsDetailActivity)?.detailFragment?.bindVideoPlayer(player)
            videoHelper?.setCurrentVideo(videoModel)
            videoHelper?.setPlayPositionAndTag(1000, "goodsTopVideo")
            videoHelper?.setCurrentVideo(videoModel)
            videoHelper?.setVideoCallback(object : GSYSampleCallBack() {
                override fun onVideoSizeChanged() {
                    super.onVideoSizeChanged()
                    if (videoHelper?.isSmallWindow() == true) {
                        videoHelper?.getPlayer()?.setVideoBackgroundColor(Color.WHITE)
                    }
                }

                override fun onClickStartThumb(msgInfo: String?, vararg info: Any?) {
                    super.onClickStartThumb(msgInfo, *info)
                    showPlayToastOnce()
                }

                // Leaves fullscreen first, then returns a small-window player to the page and
                // resets its UI. The posted event is handled by onEventMainThread in this
                // fragment.
                override fun onAutoComplete(msgInfo: String?, vararg any: Any?) {
                    super.onAutoComplete(msgInfo, *any)
                    videoHelper?.let {
                        if (it.isFull())
                            videoHelper?.onBackPressed()
                    }


                    if (videoHelper?.isSmallWindow() == true && context is GoodsDetailActivity) {
                        (context as GoodsDetailActivity).detailFragment.restoreVideoToPage(false)
                    }
                    videoHelper?.getPlayer()?.setShowPlayButton(false, true)
                    videoHelper?.let {
                        it.getPlayer()?.resetUiState()
                        EventBus.getDefault().post(ValueTextEvent(EventID.GOODS_DETAIL_VIDEO_PROGRESS, ""))
                    }
                    video_mute?.visibility = View.GONE
                    video_surplus_time?.visibility = View.GONE
                }

                override fun onClickResume(msgInfo: String?, vararg objects: Any?) {
                    super.onClickResume(msgInfo, *objects)
                    showPlayToastOnce()
                }

                override fun onEnterFullscreen(msgInfo: String?, vararg objects: Any?) {
                    player?.backButton?.visibility = View.VISIBLE
                    SwipeBackHelper.getCurrentPage(context as Activity?).setDisallowInterceptTouchEvent(true)
                }

                override fun onQuitFullscreen(msgInfo: String?, vararg objects: Any?) {
                    player?.backButton?.visibility = View.INVISIBLE
                    SwipeBackHelper.getCurrentPage(context as Activity?).setDisallowInterceptTouchEvent(false)
                }

                override fun onPrepared(msgInfo: String?, vararg objects: Any?) {
                    super.onPrepared(msgInfo, *objects)
                    durationSeconds = (GSYVideoManager.instance().getPlayer().duration / 1000).toInt()

                    // The mute button and remaining time are shown only while isMuted is false.
                    video_mute?.visibility = if (!isMuted) View.VISIBLE else View.GONE
                    video_surplus_time?.visibility = if (isMuted) View.GONE else View.VISIBLE
                }

                override fun onClickStartIcon(msgInfo: String?, vararg objects: Any?) {
                    super.onClickStartIcon(msgInfo, *objects)
                    showPlayToastOnce()
                }


            })
            videoHelper?.setPlayEndListener(object : BackPressHandler.PlayEndListener {
                // Any positive stored end position is set back to 0. A value of zero or less is
                // left unchanged.
                override fun resetPlayEndPosition(state: BackPressHandler.Playable?) {
                    if (state != null && state.playEndPosition > 0L) {
                        state.playEndPosition = 0L
                    }
                }
            })
            // Updates run only while the player is playing. For example, a duration of 60000 and a
            // position of 15000 give a remaining time formatted from 45000.
            player.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                if (player.isPlaying) {
                    progress_bar?.visibility = View.VISIBLE
                    progress_bar?.progress = progress
                    video_surplus_time?.text = CommonUtil.stringForTime(duration - currentPosition)
                }
            }
        }

        player.setClearUiInSmallScreen(true)
        player.setShowPlayButton(false, true)
        (thumbView?.parent as? ViewGroup)?.removeView(thumbView)
        player.setThumbImageView(thumbView)
        player.setShowBottomProgressBarInPlaying(true)
        player.setNeedLockFull(false)

        // If isMuted is false, the activity's needMute decides. Otherwise, sound is forced on.
        GSYVideoManager.instance().setNeedMute(if (!isMuted) (context as GoodsDetailActivity).needMute else false)
        try {
            // Setup is done only for a model with a link whose URL differs from the one already
            // playing, so re-entering with the same video keeps it running. An exception is
            // printed and the overlay setup below still runs.
            if (videoModel!!.videoLink != null && videoModel!!.videoUrl != player.playingUrl) {
                BackPressHandler.setUpVideo(player, videoModel, "")
                // startPlayLogic runs only on the first setup of this fragment instance.
                if (firstLoad) {
                    firstLoad = false
                    player.startPlayLogic()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //第一次加载前还需要将剩余量展示
        if (player.currentState == 0) {
            progress_bar?.visibility = View.GONE
            video_surplus_time.text = videoModel?.playTime
        }
        // Tapping turns sound on, both globally and in the activity's needMute, and hides the
        // overlay for the rest of this instance.
        video_mute.setOnClickListener {
            isMuted = true
            (context as? GoodsDetailActivity)?.needMute = false
            GSYVideoManager.instance().setNeedMute(false)

            video_mute?.visibility = View.GONE
            video_surplus_time?.visibility = View.GONE

        }
    }

    private fun showPlayToastOnce() {
        if (playToastPending) {
            playToastPending = false
            //发送事件数据，视频开始播放 或 恢复播放
            Analytics.INSTANCE.trackGoodsModuleClick("播放视频")
        }
    }

    // 系统设置(音量)变化时同步静音状态
    private fun updateMuteState() {
        if (context != null && isResumed) {
            GSYVideoManager.instance().setNeedMute(!isMuted)
        }
    }

    /**
     * Leaves videoModel null when there are no arguments or no entry under videoModelKey.
     */
    fun loadVideoModel() {
        val bundle = arguments
        videoModel = bundle?.getParcelable(videoModelKey)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The thumbnail is fitted inside the view without cropping.
        UIUtils.loadImageWithBgColorMedium(videoModel?.image, thumbView, 600)
        (thumbView?.hierarchy as GenericDraweeHierarchy?)?.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view, thumbnail and observer are created only once. Later calls return the cached
        // contentView.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_goods_detail_video_layout, container, false)
            thumbView = ICYDraweeView(context)
            audioManager = context?.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            volumeObserver = object : ContentObserver(Handler()) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    updateMuteState()
                }
            }
        }
        return contentView
    }

    override fun onDestroyView() {
        // Mirrors the registrations in onViewCreated, keeping them balanced for each view
        // lifecycle.
        EventBus.getDefault().unregister(this)
        context?.contentResolver?.unregisterContentObserver(volumeObserver!!)
        super.onDestroyView()
    }

    /**
     * Receives the event posted in onAutoComplete. If mute is currently on, it puts the model's
     * playTime text back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ValueTextEvent) {
        if (event.eventId == EventID.GOODS_DETAIL_VIDEO_PROGRESS) {
            progress_bar?.visibility = View.GONE
            if (GSYVideoManager.instance().isNeedMute()) {
                video_surplus_time?.text = videoModel?.playTime
            }
        }
    }

    override fun onResume() {
        super.onResume()


        // When the player reports state 2, its progress timer is restarted so the progress
        // listener keeps updating after the pause.
        if (videoHelper?.getPlayer()?.currentState == 2) {
            videoHelper?.getPlayer()?.startProgressTimer()
        }
        if (videoHelper?.isSmallWindow() == true) {
            videoHelper?.getPlayer()?.smallCloseView?.visibility = View.VISIBLE
            videoHelper?.getPlayer()?.setShowBottomProgressBarInPlaying(true)
        }

        // Re-applies the mute setting in case another page changed the global GSYVideoManager
        // setting.
        GSYVideoManager.instance().setNeedMute(if (!isMuted) (context as GoodsDetailActivity).needMute else false)
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        // For example, with isMuted false, needMute false and a volume of 5, isMuted becomes true,
        // so the mute button and remaining time are hidden below.
        if (!isMuted && !(context as GoodsDetailActivity).needMute && currentVolume > 0) {
            isMuted = true
        }

        // Before playback (state 0), both overlay views stay hidden whatever isMuted is.
        if (videoHelper?.getPlayer()?.currentState == 0) {
            video_mute.visibility = View.GONE
            video_surplus_time.visibility = View.GONE
        } else {
            video_mute.visibility = if (!isMuted) View.VISIBLE else View.GONE
            video_surplus_time.visibility = if (isMuted) View.GONE else View.VISIBLE
        }

        videoHelper?.getPlayer()?.updateMuteView()
    }

    /**
     * The model must be loaded before setupVideoPlayer, which returns early without it.
     * Registrations come last and are undone in onDestroyView.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        loadVideoModel()
        setupVideoPlayer()
        EventBus.getDefault().register(this)
        context?.contentResolver?.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver!!)
    }

    companion object {
        /**
         * The same key is used to write the argument in newInstance and to read it in
         * loadVideoModel.
         */
        private var videoModelKey = "video_model"

        @JvmStatic
        fun newInstance(videoModel: VideoModel): GoodsDetailVideoFragment {
            val fragment = GoodsDetailVideoFragment()
            val bundle = bundleOf(videoModelKey to videoModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
