/*
 * Drives the video header of the fashion screen by sizing its layout, wiring the list player to a
 * cover thumbnail and loading the bound model's video. onBind configures the player, setData loads
 * the cover and sets up the video source only when the model changes, and show and cancel resume
 * or release playback through the global GSYVideoManager. Taps and the fullscreen button both
 * enter window fullscreen, and every playback callback handled here ends with collapseSlide on the
 * hosting NewFashionActivity, so the context must be that activity. Share callbacks pass fixed
 * platform numbers to the hosting BaseActivity.
 */
package fashion.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.databinding.VideoHeaderBinding
import app.common.ui.recycler.DebouncedClickListener
import d.g.a.i0.f.viewmodel.BaseViewModel
import share.media.autoplay.VideoListAdapter
import media.list.EmptyVideoListener
import com.app.core.video.BackPressHandler
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ui.page.fashion.NewFashionActivity
import com.teldanex.icy.ui.page.fashion.model.NewFashionVideoModel
import com.teldanex.icy.ui.page.media.model.VideoModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.video.StandardICYVideoPlayer
import app.util.ScreenUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class FashionVideoHolder : BaseViewModel<VideoHeaderBinding, NewFashionVideoModel>(), StandardICYVideoPlayer.ShareListener {
    private var videoModel: NewFashionVideoModel? = null
    /**
     * Holds the header height in pixels, -1 until the first onBind computes it; later binds reuse
     * the cached value.
     */
    private var playPosition = -1

    override fun onBind() {
        super.onBind()
        if (playPosition < 0) {
            // Scales the screen width minus 100dp by 157/275 and adds 30dp. Example: on a 1080px
            // screen where 100dp is 300px and 30dp is 90px, (1080 - 300) * 157 / 275 = 445.3,
            // truncated to 445, plus 90 gives 535.
            playPosition = ((ScreenUtils.getScreenWidth()
            .toFloat() - ScreenUtils.dpToPx(100f).toFloat()) * 157.0f / 275.0f).toInt() + ScreenUtils.dpToPx(30.0f)
        }
        binding.rootLayout.layoutParams.height = playPosition
        binding.cover.scaleType = ImageView.ScaleType.CENTER_CROP
        val parent = binding.cover.parent
        // A View can have only one parent, so the cover is detached before the player takes it as
        // its thumbnail.
        if (parent != null) {
            (parent as ViewGroup).removeView(binding.cover)
        }
        binding.player.setThumbImageView(binding.cover)
        binding.player.setClearUiInSmallScreen(true)
        binding.player.setShowPlayButton(true, true)
        binding.player.setCanShare(false)
        binding.player.setEnableShowReplayLayout(false)
        binding.player.setRotateViewAuto(true)
        binding.player.setLockLand(false)
        binding.player.setPlayTag(VideoListAdapter.tag)
        binding.player.setShowFullAnimation(true)
        binding.player.setLooping(false)
        binding.player.setNeedLockFull(false)
        binding.player.setShareListener(this)
        // The condition groups as (neither playing nor in a playing state) or already fullscreen;
        // either case leaves the tap unhandled by returning false, and otherwise the player goes
        // fullscreen and this holder is registered again as share listener.
        binding.player.setOnSingleTapListener { position ->
            if (!binding.player.isPlaying && !binding.player
                    .isInPlayingState || binding.player.isIfCurrentIsFullscreen
            ) {
                return@setOnSingleTapListener false
            }
            startPlayer(binding.player)
            binding.player.setShareListener(this@FashionVideoHolder)
            true
        }
        binding.player.fullscreenButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                startPlayer(binding.player)
            }
        })
        binding.player.setVideoAllCallBack(object : EmptyVideoListener() {
            override fun onPlayError(url: String?, vararg objects: Any) {
                super.onPlayError(url, *objects)
                // When the error happens in window fullscreen, that is left before the player is
                // released.
                if (binding.player.isIfCurrentIsFullscreen) {
                    GSYVideoPlayer.backFromWindowFull(context)
                }
                binding.player.releasePlayer()
                (context as NewFashionActivity).collapseSlide()
            }

            override fun onPrepared(url: String?, vararg objects: Any) {
                super.onPrepared(url, *objects)
                (context as NewFashionActivity).collapseSlide()
            }

            override fun onClickStop(url: String?, vararg objects: Any) {
                super.onClickStop(url, *objects)
                // Stopping also turns the global mute flag off.
                GSYVideoManager.instance().setNeedMute(false)
                (context as NewFashionActivity).collapseSlide()
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any) {
                super.onClickStartIcon(url, *objects)
                (context as NewFashionActivity).collapseSlide()
            }

            override fun onAutoComplete(url: String?, vararg objects: Any) {
                super.onAutoComplete(url, *objects)
                (context as NewFashionActivity).collapseSlide()
            }
        })
    }

    /**
     * Returns the model last accepted by setData, or null before any data is bound.
     */
    fun getVideoModel(): NewFashionVideoModel? {
        return videoModel
    }

    override fun show() {
        // Resumes the shared GSYVideoManager only while a player view is bound.
        if (binding?.player != null) {
            GSYVideoManager.onResume()
        }
    }

    override fun setData(model: NewFashionVideoModel, position: Int) {
        // Uses equals, so rebinding an equal model skips reloading the cover and video.
        if (videoModel != model) {
            videoModel = model
            // Requires a non-empty list whose first element is a VideoModel; otherwise this line
            // throws.
            val video = (model.list[0] as VideoModel)
            UIUtils.loadImage(video.image, binding.cover, 600, null, null)
            binding.player.setPlayPosition(position)
            // A null URL returns here, leaving the cover loaded but no video set up.
            val url = UIUtils.prefixImageHost(video.videoLink) ?: return
            try {
                // The source is set up only when the URL differs from the one already playing, and
                // any exception from setup is printed and swallowed so binding goes on.
                if (url != binding.player.playingUrl) {
                    BackPressHandler.setUpVideo(binding.player, video, video.title)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    fun startPlayer(player: StandardICYVideoPlayer) {
        player.startWindowFullscreen(context, true, true)
    }

    override fun onDismiss() {
    }

    /**
     * Each share callback passes its platform number, 1, 2 or 3, and does nothing when the context
     * is not a BaseActivity.
     */
    override fun onSharePlatformOne() {
        (context as? BaseActivity)?.didClickSharePlatform(1, null)
    }

    override fun onSharePlatformTwo() {
        (context as? BaseActivity)?.didClickSharePlatform(2, null)
    }

    override fun onSharePlatformThree() {
        (context as? BaseActivity)?.didClickSharePlatform(3, null)
    }

    override fun cancel() {
        // Releases every video held by the global manager, not only this holder's, and only when
        // the cover binding is present.
        if (binding?.cover != null) {
            GSYVideoManager.releaseAllVideos()
        }
    }
}
