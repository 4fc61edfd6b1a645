/*
 * Binds a FashionVideoModel to a list row that plays the model's first video in a player shared
 * through the fragment. setData either rebinds only the cover for an equal model or runs
 * setupPlayer. setupPlayer sizes the overlay, configures the player and full screen, registers
 * callbacks that record the fragment's resume state and play position, and loads the first video.
 * A badge click resets the item's playEndPosition to 0 and starts it, and completion releases the
 * player and restores the cover.
 */
package app.designer.fashion.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.OverlayBinding
import app.binding.adapters.BindingAdapters
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.common.ui.recycler.DebouncedClickListener
import app.media.DeepLinkRouter
import com.app.core.video.BackPressHandler
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.page.tab.fashion.FashionFragment
import com.teldanex.icy.ui.page.tab.fashion.model.FashionVideoModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.video.StandardICYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.jude.swipbackhelper.SwipeBackHelper
import app.util.ScreenUtils

class FashionVideoHolder(private val activity: Activity, val fragment: FashionFragment)
  : BaseViewModel<OverlayBinding, FashionVideoModel>() {

  /**
   * Model last given to setData; it decides between a cover rebind and a full setup.
   */
  var videoModel: FashionVideoModel? = null
    private set
  /**
   * Given to playHelper as the full-screen view container.
   */
  private val container: FrameLayout
  private val player: StandardICYVideoPlayer
  private val playHelper: BackPressHandler
  /**
   * Assigned only in setupPlayer; setData runs setupPlayer first because videoModel starts null,
   * so bindCover never sees it unset.
   */
  private lateinit var coverImageView: ICYDraweeView
  private val pageTag = "fashionPage"
  /**
   * One thumbnail view reused across setups; setupPlayer detaches it from any old parent before
   * handing it to the player again.
   */
  private val thumbView: ICYDraweeView

  init {
    thumbView = ICYDraweeView(activity)
    container = FrameLayout(activity)
    // Both !! throw NullPointerException if the fragment has no player or handler when this holder
    // is built.
    player = fragment.getVideoPlayer()!!
    playHelper = fragment.getBackPressHandler()!!
  }

  fun openMoreLink() {
    DeepLinkRouter.openUri(videoModel?.moreLink, context)
  }

  override fun setData(model: FashionVideoModel, position: Int) {
    // The player is reconfigured only when the model changes; an equal model just has its cover
    // re-registered and reloaded.
    if (videoModel == model) {
      bindCover(position)
      return
    }
    videoModel = model
    setupPlayer(position)
    notifyChange()
  }

  private fun bindCover(position: Int) {
    playHelper.addVideoPlayer(position, coverImageView, pageTag, binding.overlay, binding.badge)
    // Only the first list item's image is used; a null or empty list gives a null image.
    val image = videoModel?.list?.getOrNull(0)?.image
    UIUtils.loadImage(image, coverImageView, 600)
  }

  private fun setupPlayer(position: Int) {
    // A fresh cover view on each setup. The default 16:9 height below is taken from the screen
    // width minus 45dp: with 1080px and 45dp = 135px, (1080 - 135) / 16 * 9 = 531.56, which
    // becomes 531.
    coverImageView = ICYDraweeView(activity)
    // 默认按 16:9 设置高度
    BindingAdapters.setLayoutHeight(binding.overlay, ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(45f)) / 16f * 9).toInt())

    player.setEnableShowReplayLayout(true)
    player.setCanShare(false)
    player.setEnableShowReplayLayout(false)
    player.setClearUiInSmallScreen(false, true)

    // Replaces the button's click listener so that full-screen switching goes through playHelper.
    player.fullscreenButton.setOnClickListener(object : DebouncedClickListener() {
      override fun onSingleClick(v: View) {
        playHelper.resolveFullBtn()
      }
    })

    playHelper.setFullViewContainer(container)
    playHelper.setHideStatusBar(true)
    playHelper.setHideActionBar(true)
    playHelper.setAutoRotation(false)

    bindCover(position)

    (thumbView.parent as? ViewGroup)?.removeView(thumbView)
    player.setThumbImageView(thumbView)
    val image = videoModel?.list?.getOrNull(0)?.image

    UIUtils.loadImage(image, thumbView, 600)
    player.setClearUiInSmallScreen(false, true)
    // The callbacks capture this setup's position; an equal-model rebind keeps them, so that
    // position stays in use.
    player.setVideoAllCallBack(object : GSYSampleCallBack() {
      override fun onAutoComplete(s: String?, vararg objects: Any) {
        super.onAutoComplete(s, *objects)
        // On completion, the stored end position, both players and the cover are reset, in that
        // order.
        videoModel?.list?.getOrNull(0)?.playEndPosition = 0
        playHelper.releaseVideos()
        playHelper.releaseVideoPlayer()
        bindCover(position)
      }

      override fun onQuitFullscreen(url: String, vararg objects: Any) {
        super.onQuitFullscreen(url, *objects)
        // Swipe-back is blocked from intercepting touches in full screen and allowed again on
        // leaving; context must be an Activity or the cast throws.
        SwipeBackHelper.getCurrentPage(context as Activity).setDisallowInterceptTouchEvent(false)
      }

      override fun onPrepared(s: String?, vararg objects: Any) {
        super.onPrepared(s, *objects)
        // Sound is unmuted each time a video is prepared.
        GSYVideoManager.instance().setNeedMute(false)
      }

      override fun onEnterFullscreen(url: String, vararg objects: Any) {
        super.onEnterFullscreen(url, *objects)
        SwipeBackHelper.getCurrentPage(context as Activity).setDisallowInterceptTouchEvent(true)
      }

      override fun onClickStop(s: String?, vararg objects: Any) {
        super.onClickStop(s, *objects)
        // setNeedResume is false after a stop and true after a start or resume.
        fragment.setNeedResume(false)
      }

      override fun onClickStartIcon(s: String?, vararg objects: Any) {
        super.onClickStartIcon(s, *objects)
        fragment.setNeedResume(true)
        playHelper.setPlayPositionAndTag(position, pageTag)
        val image = videoModel?.list?.getOrNull(0)?.image
        UIUtils.loadImage(image, player.thumbImageView as? ICYDraweeView, 600)
        // notifyDataSetChanged rebinds visible rows; for an equal model, setData then only calls
        // bindCover.
        fragment.adapter.notifyDataSetChanged()
      }

      override fun onClickResumeFullscreen(s: String?, vararg objects: Any) {
        super.onClickResumeFullscreen(s, *objects)
        fragment.setNeedResume(true)
        playHelper.setPlayPositionAndTag(position, pageTag)
      }

      override fun onClickResume(url: String?, vararg objects: Any) {
        super.onClickResume(url, *objects)
        fragment.setNeedResume(true)
        playHelper.setPlayPositionAndTag(position, pageTag)
      }

      override fun onClickStopFullscreen(url: String?, vararg objects: Any) {
        super.onClickStopFullscreen(url, *objects)
        fragment.setNeedResume(false)
      }
    })

    // Everything below needs at least one item; with a null or empty list, the badge gets no
    // listener and no video is set up.
    if (!videoModel?.list.isNullOrEmpty()) {
      val item = videoModel!!.list[0]
      if (item.widthHeight != null) {
        // Both sides must be positive, which avoids division by zero. For example, with ScreenUtils.getScreenWidth() =
        // 1080 and a size of 1920x1080, the height is 1080 / 1920 * 1080 = 607.5, which becomes
        // 607.
        if (item.widthHeight!!.width > 0 && item.widthHeight!!.height > 0) {
          // 按视频宽高比设置高度
          BindingAdapters.setLayoutHeight(binding.overlay,
              (ScreenUtils.getScreenWidth().toFloat() / item.widthHeight!!.width * item.widthHeight!!.height).toInt())
        }
      }
      binding.badge.setOnClickListener(object : DebouncedClickListener() {
        override fun onSingleClick(v: View) {
          UIUtils.loadImage(videoModel?.list?.getOrNull(0)?.image, player.thumbImageView as? ICYDraweeView, 600)
          fragment.setNeedResume(true)
          item.playEndPosition = 0
          playHelper.releaseVideoPlayer()
          playHelper.startPlay(item, position, pageTag)
          fragment.adapter.notifyDataSetChanged()
        }
      })

      // The cover and the thumbnail both show the first item's image.
      UIUtils.loadImage(item.image, coverImageView, 600)
      UIUtils.loadImage(item.image, thumbView, 600)
      try {
        // The shared player is not set up again for the URL it already holds.
        if (item.videoLink != null && item.videoUrl != player.playingUrl) {
          BackPressHandler.setUpVideo(player, item, "")
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }

    }
  }
}
