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

class FashionVideoHolder : BaseViewModel<VideoHeaderBinding, NewFashionVideoModel>(), StandardICYVideoPlayer.ShareListener {
    private var videoModel: NewFashionVideoModel? = null
    private var playPosition = -1

    override fun onBind() {
        super.onBind()
        // The height is computed once per holder and reused on every bind. It uses a 157:275 ratio
        // of the screen width minus 100dp, plus 30dp. Example: width 1080px at density 3 gives
        // (1080 − 300) × 157 / 275 = 445, plus 90, so 535px.
        if (playPosition < 0) {
            playPosition = ((ScreenUtils.getScreenWidth()
            .toFloat() - ScreenUtils.dpToPx(100f).toFloat()) * 157.0f / 275.0f).toInt() + ScreenUtils.dpToPx(30.0f)
        }
        binding.videoLayout.layoutParams.height = playPosition
        binding.videoCoverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // A View can have only one parent. The cover is detached first so the player can host it
        // as its thumbnail.
        val parent = binding.videoCoverImageView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(binding.videoCoverImageView)
        }
        binding.videoItemPlayer.setThumbImageView(binding.videoCoverImageView)
        binding.videoItemPlayer.setClearUiInSmallScreen(true)
        binding.videoItemPlayer.setShowPlayButton(true, true)
        binding.videoItemPlayer.setCanShare(false)
        binding.videoItemPlayer.setEnableShowReplayLayout(false)
        binding.videoItemPlayer.setRotateViewAuto(true)
        binding.videoItemPlayer.setLockLand(false)
        binding.videoItemPlayer.setPlayTag(VideoListAdapter.tag)
        binding.videoItemPlayer.setShowFullAnimation(true)
        binding.videoItemPlayer.setLooping(false)
        binding.videoItemPlayer.setNeedLockFull(false)
        binding.videoItemPlayer.setShareListener(this)
        // Returns false (not handled) when the player is neither playing nor in a playing state,
        // or is already fullscreen. Otherwise it goes fullscreen and sets the share listener
        // again.
        binding.videoItemPlayer.setOnSingleTapListener { position ->
            if (!binding.videoItemPlayer.isPlaying && !binding.videoItemPlayer
                    .isInPlayingState || binding.videoItemPlayer.isInFullscreen
            ) {
                return@setOnSingleTapListener false
            }
            startPlayer(binding.videoItemPlayer)
            binding.videoItemPlayer.setShareListener(this@FashionVideoHolder)
            true
        }
        binding.videoItemPlayer.fullscreenButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                startPlayer(binding.videoItemPlayer)
            }
        })
        binding.videoItemPlayer.setStandardVideoAllCallBack(object : EmptyVideoListener() {
            // Exits fullscreen before releasing the player. Every callback in this listener
            // collapses the slide, and each one assumes the context is a NewFashionActivity,
            // otherwise the cast throws.
            override fun onPlayError(url: String?, vararg objects: Any) {
                super.onPlayError(url, *objects)
                if (binding.videoItemPlayer.isInFullscreen) {
                    binding.videoItemPlayer.exitFullscreen()
                }
                binding.videoItemPlayer.releasePlayer()
                (context as NewFashionActivity).collapseSlide()
            }

            override fun onPlayPrepared(url: String?, vararg objects: Any) {
                super.onPlayPrepared(url, *objects)
                (context as NewFashionActivity).collapseSlide()
            }

            override fun onPlayStopped(url: String?, vararg objects: Any) {
                super.onPlayStopped(url, *objects)
                // Playback is unmuted whenever it stops.
                GSYVideoManager.instance().setNeedMute(false)
                (context as NewFashionActivity).collapseSlide()
            }

            override fun onPlayStarted(url: String?, vararg objects: Any) {
                super.onPlayStarted(url, *objects)
                (context as NewFashionActivity).collapseSlide()
            }

            override fun onPlayReleased(url: String?, vararg objects: Any) {
                super.onPlayReleased(url, *objects)
                (context as NewFashionActivity).collapseSlide()
            }
        })
    }

    fun getVideoModel(): NewFashionVideoModel? {
        return videoModel
    }

    override fun show() {
        // Resumes every video held by GSYVideoManager, not only this holder's player.
        if (binding?.videoItemPlayer != null) {
            GSYVideoManager.onResume()
        }
    }

    override fun setData(model: NewFashionVideoModel, position: Int) {
        // Rebinding an equal model is skipped entirely. The first list entry must exist and be a
        // VideoModel.
        if (videoModel != model) {
            videoModel = model
            val video = (model.list[0] as VideoModel)
            UIUtils.loadImage(video.image, binding.videoCoverImageView, 600, null, null)
            binding.videoItemPlayer.setPlayPosition(position)
            // With no URL, the cover and position stay set but playback is not started.
            val url = UIUtils.prefixImageHost(video.videoLink) ?: return
            try {
                // Playback starts only for a URL the player is not already playing. Exceptions are
                // printed and swallowed.
                if (url != binding.videoItemPlayer.playingUrl) {
                    BackPressHandler.setUpVideo(binding.videoItemPlayer, video, video.title)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    fun startPlayer(player: StandardICYVideoPlayer) {
        player.startFullscreen(context, true, true)
    }

    override fun hide() {
    }

    override fun shareToPlatformOne() {
        (context as? BaseActivity)?.didClickSharePlatform(1, null)
    }

    override fun shareToPlatformTwo() {
        (context as? BaseActivity)?.didClickSharePlatform(2, null)
    }

    override fun shareToPlatformThree() {
        (context as? BaseActivity)?.didClickSharePlatform(3, null)
    }

    override fun cancel() {
        // Releases all videos globally, not just this holder's player.
        if (binding?.videoCoverImageView != null) {
            GSYVideoManager.releaseAllVideos()
        }
    }
}
