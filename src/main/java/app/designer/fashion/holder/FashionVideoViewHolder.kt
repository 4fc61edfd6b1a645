/*
 * Binds one fashion video model into a list row, sizing a 16:9 video area and configuring the
 * video player and back-press handler that it takes from the fragment. setData is the entry point:
 * a new model or position runs setUpPlayer, which calls bindCover, loads the first list item's
 * image as cover and thumbnail, and installs player callbacks. Those callbacks and the cover click
 * record in the fragment whether playback should resume, and pass the row position with pageTag to
 * the controller. They then refresh the fragment's adapter so other rows rebind.
 */
package app.designer.fashion.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.OverlayImageBinding
import app.media.DeepLinkRouter
import app.binding.adapters.BindingAdapters
import d.g.a.i0.f.viewmodel.BaseViewModel
import com.app.core.video.BackPressHandler
import app.common.ui.recycler.DebouncedClickListener
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.page.tab.fashion.FashionFragment
import com.teldanex.icy.ui.page.tab.fashion.model.FashionVideoModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.video.StandardICYVideoPlayer
import com.jude.swipbackhelper.SwipeBackHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class FashionVideoViewHolder : BaseViewModel<OverlayImageBinding, FashionVideoModel> {
    private val activity: Activity
    private lateinit var coverImageView: ICYDraweeView
    val fragment: FashionFragment
    var viewModel: FashionVideoModel? = null
        private set
    /**
     * -1 marks that no position has been bound yet; together with the null viewModel it forces the
     * first setData into a full setup.
     */
    private var boundPosition = -1
    /**
     * This tag goes to the controller together with the row position to identify this page's
     * player.
     */
    private val pageTag = "fashionPage"
    private val thumbImageView: ICYDraweeView
    private val container: FrameLayout
    private val player: StandardICYVideoPlayer
    private val controller: BackPressHandler

    constructor(activity: Activity, fragment: FashionFragment) : super() {
        this.activity = activity
        this.fragment = fragment
        thumbImageView = ICYDraweeView(activity)
        container = FrameLayout(activity)
        // The !! calls throw if the fragment has no player or handler yet, so the holder must be
        // created after the fragment has made them.
        player = this.fragment.getVideoPlayer()!!
        controller = this.fragment.getBackPressHandler()!!
    }

    fun onMoreClick() {
        DeepLinkRouter.openUri(viewModel?.moreLink, context)
    }

    private fun bindCover(position: Int) {
        // This uses the lateinit coverImageView, so it works only after setUpPlayer has run once;
        // setData reaches the short path only after a full setup, so the view is set by then.
        controller.addVideoPlayer(position, coverImageView, pageTag, binding.frame, binding.image)
        UIUtils.loadImage(
            viewModel?.list?.getOrNull(0)?.image,
            coverImageView, 600
        )
    }

    override fun setData(model: FashionVideoModel, position: Int) {
        // Rebinding the same model at the same position only refreshes the cover, so the player is
        // not set up again and playback is not restarted.
        if (viewModel == model && position == boundPosition) {
            bindCover(position)
            return
        }
        viewModel = model
        boundPosition = position
        setUpPlayer(position)
        notifyChange()
    }

    private fun setUpPlayer(position: Int) {
        // Each full setup makes a new cover view, which bindCover then registers with the
        // controller.
        coverImageView = ICYDraweeView(activity)

        // 16:9 height for the video area
        val w = (app.util.ScreenUtils.getScreenWidth() - app.util.ScreenUtils.dpToPx(45.0f)).toFloat()
        // For example, a 1080 px screen at density 3 gives w = 1080 - 135 = 945, and 945 / 16 * 9
        // = 531.56, which truncates to 531 px.
        val height = ((w / 16) * 9).toInt()

        BindingAdapters.setLayoutHeight(binding.frame, height.toInt())
        player.setEnableShowReplayLayout(true)
        player.setCanShare(false)
        player.setEnableShowReplayLayout(false) //打开后会显示重复播放的浮层图和浮层文案
        player.setClearUiInSmallScreen(false, true) //关闭小屏非全屏时控件的显示, 让实现类自己隐藏
        player.getFullscreenButton().setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                // The full-screen button leaves entering and leaving full screen to the
                // controller.
                controller.resolveFullBtn()
            }
        })
        controller.setFullViewContainer(container)
        controller.setHideStatusBar(true)
        controller.setHideActionBar(true)
        controller.setAutoRotation(false)
        bindCover(position)

        // A View can have only one parent, so the shared thumbnail is detached from any earlier
        // parent before the player adopts it; otherwise Android throws on re-adding.
        var group = thumbImageView.parent as? ViewGroup
        group?.removeView(thumbImageView)
        player.setThumbImageView(thumbImageView)

        //给播放器设置图片
        UIUtils.loadImage(
            viewModel?.list?.getOrNull(0)?.image,
            thumbImageView, 600
        )
        player.setClearUiInSmallScreen(false, true) //关闭小屏非全屏时控件的显示, 让实现类自己隐藏
        // These callbacks capture position from this setup. A later setData at another position
        // sets them up again.
        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(s: String?, vararg objects: Any) {
                super.onPrepared(s, *objects)
                // Every prepared video plays with sound, clearing any mute set globally on the
                // manager.
                GSYVideoManager.instance().setNeedMute(false)
            }

            override fun onEnterFullscreen(url: String, vararg objects: Any) {
                super.onEnterFullscreen(url, *objects)
                //竖屏全屏的时候设置为全屏
                SwipeBackHelper.getCurrentPage(context as Activity).setDisallowInterceptTouchEvent(true)
            }

            override fun onQuitFullscreen(url: String, vararg objects: Any) {
                super.onQuitFullscreen(url, *objects)
                //竖屏退出全屏的时候设置为非全屏
                SwipeBackHelper.getCurrentPage(context as Activity).setDisallowInterceptTouchEvent(false)
            }


            override fun onClickStartIcon(s: String?, vararg objects: Any) {
                super.onClickStartIcon(s, *objects)
                // Start and resume set the fragment's resume flag to true, and both stop callbacks
                // clear it.
                fragment.setNeedResume(true)

                //切换封面图
                controller.setPlayPositionAndTag(position, pageTag)
                UIUtils.loadImage(
                    viewModel?.list?.getOrNull(0)?.image,
                    player.thumbImageView as? ICYDraweeView, 600
                )
                // The adapter is refreshed so other rows rebind and show their covers instead of a
                // stale player.
                fragment.adapter.notifyDataSetChanged()
            }

            override fun onClickResumeFullscreen(s: String?, vararg objects: Any) {
                super.onClickResumeFullscreen(s, *objects)
                fragment.setNeedResume(true)
                controller.setPlayPositionAndTag(position, pageTag)
            }

            override fun onClickResume(s: String?, vararg objects: Any) {
                super.onClickResume(s, *objects)
                fragment.setNeedResume(true)
                controller.setPlayPositionAndTag(position, pageTag)
            }

            override fun onClickStop(s: String?, vararg objects: Any) {
                super.onClickStop(s, *objects)
                fragment.setNeedResume(false)
            }

            override fun onClickStopFullscreen(s: String?, vararg objects: Any) {
                super.onClickStopFullscreen(s, *objects)
                fragment.setNeedResume(false)
            }

            override fun onAutoComplete(s: String?, vararg objects: Any) {
                super.onAutoComplete(s, *objects)
                // On completion the first item's end position is set to 0 and the players are
                // released. bindCover then registers the cover again for this position.
                viewModel?.list?.getOrNull(0)?.setPlayEndPosition(0)
                controller.releaseVideos()
                controller.releaseVideoPlayer()
                bindCover(position)
            }
        })

        // With a null or empty list there is no click handler and no video setup, so the row shows
        // only the cover area.
        val list = viewModel?.list
        if (list == null || list.isEmpty()) {
            return
        }
        // The first item is captured by the click listener below, so a tap plays this model even
        // if viewModel changes later.
        val model = list[0]
        binding.image.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                //切换封面图
                UIUtils.loadImage(
                    viewModel?.list?.getOrNull(0)?.image, player.thumbImageView as? ICYDraweeView, 600
                )
                fragment.setNeedResume(true)
                model.setPlayEndPosition(0)

                //播放视频
                controller.releaseVideoPlayer()
                controller.startPlay(model, position, pageTag)

                fragment.adapter.notifyDataSetChanged()

            }
        })

        val coverImageUrl = model.image
        UIUtils.loadImage(coverImageUrl, coverImageView, 600)
        UIUtils.loadImage(model?.image, thumbImageView, 600)

        try {
            // The video is set up only when a link exists and its URL differs from what the player
            // is already playing, so a rebind does not restart the current video.
            if (model.videoLink != null && model.videoUrl != player.playingUrl) {
                BackPressHandler.setUpVideo(player, model, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
