/*
 * Drives one item of a video goods list: it shows a product's colour tags, a video player with a
 * cover image, a divider that fades by focus, and a cart-add flow. setData is the entry point. For
 * a new model it rebuilds the tags and the player, resets the divider, then runs animateForeground
 * and resumePlayback. For the same model it only refreshes the cover, the divider and playback.
 * The companion fields are shared by every item and decide which item plays and which is focused.
 * Confirming a SKU in the dialog adds it to the cart, and onCartAdded then updates the global
 * count and hides the dialog.
 */
package com.teldanex.icy.ui.page.goods.video.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.facebook.drawee.drawable.ScalingUtils
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import app.event.ShareBundleEvent
import app.core.base.model.BaseModel
import app.databinding.VideoGoodsItemBinding
import app.cart.api.CartController
import app.shop.core.domain.controller.DefaultDisposableObserver
import com.teldanex.icy.event.EventID
import com.app.core.video.BackPressHandler
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter
import com.teldanex.icy.ui.model.CartCount
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel
import com.teldanex.icy.ui.page.goods.video.VideoGoodsActivity
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.video.StandardICYVideoPlayer
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.ui.goods.detail.view.GoodsDetailView
import media.list.EmptyVideoListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.teldanex.icy.widget.ShapeTextView
import com.nineoldandroids.animation.ValueAnimator
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * pageIndex is compared with the activity's currentTabIndex in resumePlayback. videoFullContainer
 * is given videoManager as its tag while this item plays, and the tag is cleared when playback
 * completes.
 */
class VideoGoodsItemVM(
        private val mContext: Context,
        private var pageIndex: Int,
        private val detailCallback: GoodsDetailView?,
        val adapter: RecyclerAdapter<*>,
        val videoFullContainer: FrameLayout) :
        BaseViewModel<VideoGoodsItemBinding, GoodsInfoModel>() {

    /**
     * These are shared by all instances, so a change made by one item is seen by every other item
     * on its next bind.
     */
    companion object {
        var mobileDataConfirmed = false
        /**
         * Set to true when the start button begins playback and to false on any other start-button
         * click. In resumePlayback either this flag or mobileDataConfirmed allows playback.
         */
        var mobileDataPlayAllowed = false
        /**
         * Adapter position of the item that should play; resumePlayback plays only the item whose
         * itemPosition matches.
         */
        var playingPosition = -1
        /**
         * Read by animateForeground: the item at this position fades its divider out, and all
         * other items fade it in.
         */
        var focusedPosition = -1
    }

    /**
     * Stays null until the first setData call; the many model!! uses after that point depend on
     * setData running first.
     */
    var model: GoodsInfoModel? = null
    var itemPosition: Int = 0
    /**
     * Holds the observer from the latest cart add; each subscribe call replaces it.
     */
    private var disposable: Disposable? = null
    /**
     * Reused list that is cleared on every confirm, so each cart request sends exactly one SKU.
     */
    private val mGoodsList by lazy { ArrayList<GoodsSKUModel>() }

    /**
     * The tag stores the URL of the last loaded image, so binding the same URL again skips the
     * reload.
     */
    private val coverView = ICYDraweeView(mContext)
    private var videoPlayer = object : StandardICYVideoPlayer(mContext) {
        override fun onClick(v: View?) {
            // Only start-button clicks are intercepted; every other click goes to the player's own
            // handling.
            if (v != null && v.id == startButton.id) {
                // When the state is anything but 0 or 7, the player handles the click itself and
                // mobile-data permission is cleared.
                if (this.mCurrentState != 0 && this.mCurrentState != 7) {
                    mobileDataPlayAllowed = false
                    super.onClick(v)
                    return
                }

                // When this returns true, the click ends here and nothing starts playing.
                if (interceptMobileDataPlay()) {
                    return
                }

                // playingPosition is updated before notifyDataSetChanged, so that every rebound
                // item compares against the new position in resumePlayback.
                setPlayPosition(itemPosition)
                VideoGoodsItemVM.playingPosition = itemPosition
                adapter.notifyDataSetChanged()
                // The manager's position is set to -1 first, then startPlay sets the real item
                // position for this list key.
                videoManager.setPlayPositionAndTag(-1, VideoGoodsActivity.getListKey())
                videoManager.startPlay(model?.video, itemPosition, VideoGoodsActivity.getListKey())
                videoFullContainer.tag = videoManager

                mobileDataPlayAllowed = true

                return
            }
            super.onClick(v)
        }
    }
    /**
     * Built once per item. The activity passed in is null when mContext is not an Activity.
     */
    val videoManager: BackPressHandler = BackPressHandler(mContext as? Activity, videoPlayer)
    /**
     * Snapshot of the divider alpha taken in animateForeground; the fades start only from exactly
     * 0 or 1.
     */
    private var foregroundAlpha = 1.0f

    /**
     * Rebuilds the flow layout from model.colors and adds one white centred chip for each colour.
     */
    fun bindColorTags() {
        binding.flowLayout.removeAllViews()
        // 5dp converted to pixels, used as the left and right padding of each chip.
        val childWidth = app.util.ScreenUtils.dpToPx(5f)
        val tags = model?.colors
        if (tags != null) {
            for (tag in tags) {
                val textView = ShapeTextView(context)
                textView.setTextColor(ContextCompat.getColor(context, R.color.home_keyColor))
                textView.setSolidColor(Color.WHITE)
                textView.setPadding(childWidth, 0, childWidth, 0)
                textView.text = tag
                textView.gravity = Gravity.CENTER
                textView.textSize = 10f
                binding.flowLayout.addView(textView)
            }
        }
        binding.flowLayout.maxLines = 1
        // Keep the colors on the first line and mark the overflow with an ellipsis
        binding.flowLayout.post {
            // The posted block dereferences model with !!, so model must still be set when the
            // block runs after layout.
            if (null != model!!.colors && binding.flowLayout.getLineViewCount(0) > 0) {
                // Runs after layout so the first line's child count is known. With 5 colors and 3
                // fitting on line one, 3 < 5, so maxLength becomes 4 and the fourth child is
                // relabelled "...".
                if (binding.flowLayout.getLineViewCount(0) < model!!.colors.size) {
                    binding.flowLayout.maxLength = binding.flowLayout.getLineViewCount(0) + 1
                    val childAt = binding.flowLayout.getChildAt(binding.flowLayout.getLineViewCount(0))
                    val textView = childAt as? TextView
                    textView?.text = "..."
                }
            }
        }

    }

    /**
     * Moves the shared cover view into the player as its thumbnail, configures the player and the
     * manager, and loads the video only when the URL changes.
     */
    fun bindVideoPlayer() {
        (coverView.parent as? ViewGroup)?.removeView(coverView)

        // Clearing the frame leaves the player as its only child, even when the holder was bound
        // before.
        binding.frame.removeAllViews()
        binding.frame.addView(videoPlayer)

        videoPlayer.setShowPlayButton(false, true)
        videoPlayer.setClearUiInSmallScreen(false, true)
        videoPlayer.setEnableSetBackGroundColor(true)
        videoPlayer.setShowBottomProgressBarInPlaying(true)
        videoPlayer.setCanShare(false)
        videoPlayer.setEnableShowReplayLayout(false)
        videoPlayer.setBottomContainerBackgroundColor(0)

        videoPlayer.setThumbImageView(coverView)
        videoPlayer.setNeedShowWifiTip(false)

        videoPlayer.setLooping(false)

        // The image is reloaded only when the URL differs from the one stored in coverView's tag.
        if (model!!.video.image != coverView.tag?.toString()) {
            UIUtils.loadImageWithBgColorLight(model!!.video.image, coverView, 600)
            coverView.hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            coverView.tag = model!!.video.image
        }

        try {
            // setUpVideo is skipped when the player already has this URL, so rebinding the same
            // video keeps its current playback; an exception is printed and binding continues.
            if (null != model?.video && null != model?.video?.videoLink && model?.video?.videoUrl != videoPlayer.getPlayingUrl()) {
                BackPressHandler.setUpVideo(videoPlayer, model!!.video, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        videoPlayer.setMobileDataPlayListener(object : StandardICYVideoPlayer.MobileDataListener {
            override fun onClickPlayInMobileData(): Boolean {
                return false
            }

            // Shows the mobile-data toast only while auto play is enabled, and disables auto play
            // first so the toast appears once. Both callbacks return false.
            override fun onAutoPlayInMobileData(): Boolean {
                if (VideoGoodsActivity.isAutoPlayEnabled()) {
                    VideoGoodsActivity.setAutoPlayEnabled(false)
                    val toast = Toast(context)
                    toast.view = LayoutInflater.from(context).inflate(R.layout.layout_toast_mobile_data, videoManager.getFullViewContainer(), false)
                    toast.duration = Toast.LENGTH_LONG
                    val dm = context.resources.displayMetrics
                    // Top offset is 25dp rounded to pixels; for example, a density of 3 gives
                    // 75.5, which becomes 75.
                    toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, (dm.density * 25 + 0.5f).toInt())
                    toast.show()
                }
                return false
            }
        })

        videoManager.setFullViewContainer(videoFullContainer)
        videoManager.setHideActionBar(true)
        videoManager.setHideStatusBar(true)
        videoManager.setNeedLockFull(true)
        videoManager.setShowFullAnimation(true)
        videoManager.setCacheWithPlay(true)
        videoManager.setRotateViewAuto(false)
        videoManager.setLockLand(false)
        videoManager.setAutoFullWithSize(false)
        // Entering full screen stops the swipe-back page from intercepting touches, and leaving
        // full screen allows it again. onPrepared turns muting off for the playback.
        videoManager.setVideoCallback(object : EmptyVideoListener() {
            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                com.jude.swipbackhelper.SwipeBackHelper.getCurrentPage(context as Activity).setDisallowInterceptTouchEvent(false)
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                super.onEnterFullscreen(url, *objects)
                com.jude.swipbackhelper.SwipeBackHelper.getCurrentPage(context as Activity).setDisallowInterceptTouchEvent(true)
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                GSYVideoManager.instance().setNeedMute(false)
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                videoPlayer.onPlayFinished()
                videoFullContainer.tag = null
                // Before the super call, the end position is reset to 0, the container tag
                // cleared, and the fullscreen button clicked when it is full screen.
                model?.video?.setPlayEndPosition(0)
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.fullscreenButton.performClick()
                }
                super.onAutoComplete(url, *objects)
            }
        })
    }

    /**
     * Creates two 500 ms animators on first use, one fading in (0 to 1) and one fading out (1 to
     * 0). They are stored as tags on the divider, so they survive rebinds of the same view.
     */
    fun animateForeground() {
        if (binding?.divider?.getTag(R.id.video_is_focused_pos) == null) {
            val showAnimator = ValueAnimator.ofFloat(0F, 1F)!!
            showAnimator.setDuration(500)
            showAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                val value = it.getAnimatedValue() as Float
                binding?.divider?.setAlpha(value)
            })
            binding?.divider?.setTag(R.id.video_is_focused_pos, showAnimator)
        }

        if (binding?.divider?.getTag(R.id.video_is_not_focused_pos) == null) {
            val hideAnimator = ValueAnimator.ofFloat(1F, 0F)!!
            hideAnimator.setDuration(500)
            hideAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                val value = it.getAnimatedValue() as Float
                binding?.divider?.setAlpha(value)
            })
            binding?.divider?.setTag(R.id.video_is_not_focused_pos, hideAnimator)
        }

        // For example, an unfocused item with alpha 0 cancels the fade-out and then starts the
        // fade-in. A focused item with alpha 1 starts the fade-out. Any alpha in between starts
        // nothing.
        foregroundAlpha = binding.divider.alpha
        if (itemPosition == focusedPosition) {
            // Hide the foreground view of the focused video
            (binding?.divider?.getTag(R.id.video_is_focused_pos) as? ValueAnimator)?.cancel()

            val isFading = (binding?.divider?.getTag(R.id.video_is_not_focused_pos) as? ValueAnimator)?.isRunning() ?: false

            if (!isFading && foregroundAlpha == 1f) {
                //only start hide animator when it is visible
                (binding?.divider?.getTag(R.id.video_is_not_focused_pos) as? ValueAnimator)?.start()
            }
        } else {
            (binding?.divider?.getTag(R.id.video_is_not_focused_pos) as? ValueAnimator)?.cancel()

            val isFading = (binding?.divider?.getTag(R.id.video_is_focused_pos) as? ValueAnimator)?.isRunning() ?: false

            if (!isFading && foregroundAlpha == 0f) {
                (binding?.divider?.getTag(R.id.video_is_focused_pos) as? ValueAnimator)?.start()
            }
        }
    }

    override fun setData(model: GoodsInfoModel, position: Int) {
        // For the same model, only the position, cover, foreground and playback are refreshed. Tags and
        // player setup are skipped.
        if (this.model == model) {
            this.itemPosition = position
            // Check image change
            if (model.video.image != coverView.tag?.toString()) {
                UIUtils.loadImage(model.video.image, coverView, 600)
                coverView.tag = model.video.image
            }

            animateForeground()
            resumePlayback()
            return
        }

        // New model path: tags and player are rebuilt before the divider is reset.
        this.itemPosition = position
        this.model = model
        bindColorTags()
        bindVideoPlayer()
        (binding?.divider?.getTag(R.id.video_is_not_focused_pos) as? ValueAnimator)?.cancel()
        (binding?.divider?.getTag(R.id.video_is_focused_pos) as? ValueAnimator)?.cancel()
        // Both animators are cancelled and alpha is forced to 1, so animateForeground begins from
        // a fully shown divider. A focused item then fades to 0.
        binding.divider.alpha = 1f
        animateForeground()
        resumePlayback()
        // Called last, so observers see the fully bound state.
        notifyChange()
    }

    /**
     * Starts playback only for the item on the current tab whose position equals playingPosition,
     * and only after mobile data has been allowed. For example, with tab 1, pageIndex 1,
     * itemPosition 4 and playingPosition 4, playback starts if the manager holds another position
     * or the player is not playing.
     */
    fun resumePlayback() {
        // The value is null when mContext is not a VideoGoodsActivity, so the tab check then fails
        // and nothing plays.
        val tab = (mContext as? VideoGoodsActivity)?.currentTabIndex
        val isPositonFocus = (mobileDataConfirmed || mobileDataPlayAllowed)
                && tab == pageIndex
                && itemPosition == playingPosition
        val playingNotExecutedBySelf = playingPosition != videoManager.getPlayPosition() ||
                !videoPlayer.isPlaying()
        if (isPositonFocus && playingNotExecutedBySelf) {
            videoManager.startPlay(model?.video, itemPosition, VideoGoodsActivity.getListKey())
            videoFullContainer.tag = videoManager
        }
    }

    /**
     * Updates the tab index that resumePlayback compares with the activity's current tab.
     */
    fun setPageIndex(newIndex: Int) {
        this.pageIndex = newIndex
    }

    /**
     * Opens the SKU dialog through detailCallback. On confirm, it fills the chosen SKU with the
     * count, the goods id and an empty trace id, then sends a cart-add request.
     */
    fun showGoodsDetailDialog() {
        detailCallback?.showSkuDialog(object : GoodsDetailDialog.OnSkuConfirmListener {
            override fun onConfirm(sku: GoodsSKUModel, count: Int) {
                if (model == null) {
                    return
                }
                sku.count = count
                sku.goodsId = model!!.goodsId
                sku.traceId = ""
                mGoodsList.clear()
                mGoodsList.add(sku)

                val observable = CartController.cartAdd(mGoodsList, CartCount::class.java)
                subscribe(observable)
            }
        }, model)
    }

    fun openGoodsDetail() {
        GoodsDetailActivity.startGoodsDetailWithColor(context, model?.goodsId, "")
    }

    /**
     * Only onNext is overridden. Each result is passed to onCartAdded after the base observer's
     * own handling.
     */
    private fun <T : BaseModel> subscribe(observable: Observable<T>): Disposable {
        val cyObserver = object : DefaultDisposableObserver<T>() {
            override fun onNext(t: T) {
                super.onNext(t)
                onCartAdded(t)
            }
        }

        observable.subscribeWith(cyObserver)
        disposable = cyObserver
        return cyObserver
    }

    /**
     * Casts the result to CartCount. When success is 1, it updates the app-wide cart count, posts
     * a CART_REFRESH event and shows a toast. The SKU dialog is hidden whether the add succeeded
     * or not.
     */
    private fun onCartAdded(t: BaseModel?) {
        val count = t as CartCount
        if (count.success == 1) {
            ICYApplication.getCartCount().count = count.count
            org.greenrobot.eventbus.EventBus.getDefault().post(
                    ShareBundleEvent(EventID.CART_REFRESH, null))
            UIUtils.showToast(context.getString(R.string.added_to_cart_success))
        }

        detailCallback?.hideSkuDialog()
    }
}
