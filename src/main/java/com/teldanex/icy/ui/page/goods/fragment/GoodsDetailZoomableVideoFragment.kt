/*
 * Shows a goods video inside this fragment's layout and opens a SKU selection dialog on request.
 * newInstance packs the goods model and an optional trace id into the arguments. onCreateView
 * reads them through createAdapter, and onViewCreated then configures a player, reused from
 * VideoCacheManager by the model's cache key, and inserts it first in videoContainer. setListener
 * and refresh share the single detailDialog field: the first creates and shows the dialog, the
 * second asks it to animate out.
 */
package com.teldanex.icy.ui.page.goods.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import app.databinding.OrderCardBinding
import app.goods.detail.action.GoodsActionPresenter
import app.goods.detail.view.GoodsDetailView
import app.common.ui.recycler.DebouncedClickListener
import app.media.VideoCacheManager
import com.app.core.video.BackPressHandler
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.base.MvvmFragment
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel
import com.teldanex.icy.ui.page.media.model.VideoModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.video.StandardICYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import org.jetbrains.anko.bundleOf

/**
 * 商品详情页，视频
 */
class GoodsDetailZoomableVideoFragment() : MvvmFragment<OrderCardBinding, GoodsActionPresenter>(),GoodsDetailView {

    /**
     * Assigned only in createAdapter; setListener and getViewModel read it, so calling either
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mGoodsInfo: GoodsInfoModel
    /**
     * Stays empty when no trace id was passed; it is handed to the presenter in getViewModel.
     */
    private var traceId: String = ""
    /**
     * Copied from mGoodsInfo.video; the playback block in setUpVideoPlayer dereferences it with !!
     * inside a try, so a null there is printed and swallowed.
     */
    private var video: VideoModel? = null
    /**
     * 视频封面图
     */
    private var coverImage: ICYDraweeView? = null

    // 全屏容器
    private lateinit var fullViewContainer: FrameLayout


    companion object {
        private val GOODS_MODEL_KEY = "goods_model"
        private val TRACE_ID_KEY = "extra_trace_id"

        /**
         * 获取TraceID的Key
         * @return String
         */
        fun getTraceIdKey() = TRACE_ID_KEY

        /**
         *
         * @param goodsInfoModel GoodsInfoModel
         * @param traceId String?
         */
        @JvmStatic
        fun newInstance(goodsInfoModel: GoodsInfoModel, traceId: String?): GoodsDetailZoomableVideoFragment {
            // The bundle is attached before the trace id is put, but it is the same Bundle object,
            // so the later putString is still seen through arguments.
            val zoomableImageFragment = GoodsDetailZoomableVideoFragment()
            val bundle = bundleOf(GOODS_MODEL_KEY to goodsInfoModel)
            zoomableImageFragment.arguments = bundle
            // A null or empty trace id leaves the key out, and createAdapter then falls back to
            // "".
            if (!TextUtils.isEmpty(traceId)) {
                bundle.putString(getTraceIdKey(), traceId)
            }
            return zoomableImageFragment;

        }

    }

    override fun setListener(listener: GoodsDetailDialog.OnSkuConfirmListener) {
        // The dialog is built once and kept, so goods info and the SKU listener from the first
        // call stay in place; listeners passed on later calls are ignored.
        if (detailDialog == null) {
            detailDialog = GoodsDetailDialog()
            detailDialog?.setGoodsInfo(mGoodsInfo)
            detailDialog?.setSkuListener(listener)
        }
        val manager = activity?.supportFragmentManager
        // Flushes queued transactions so the tag lookup below also sees a dialog whose show is
        // still pending.
        manager?.executePendingTransactions()
        // Shows only when no fragment holds the tag and the dialog is neither added, visible nor
        // being removed, so repeated calls do not show it twice.
        if (manager?.findFragmentByTag("GoodsDetailSKU") == null
                && !detailDialog!!.isAdded
                && !detailDialog!!.isVisible
                && !detailDialog!!.isRemoving
        ) {
            val transaction = manager?.beginTransaction()
                    ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            detailDialog?.show(transaction!!, "GoodsDetailSKU")

        }

    }

    private var detailDialog: GoodsDetailDialog?=null


    /**
     * Does nothing until setListener has created the dialog.
     */
    override fun refresh() {
        if (detailDialog!=null){

            detailDialog!!.startAnimOut()
        }

    }



    fun createAdapter() {
        // Without arguments an empty GoodsInfoModel is used; arguments lacking the goods key make
        // the !! throw.
        mGoodsInfo = if (arguments == null) GoodsInfoModel() else arguments?.getParcelable<GoodsInfoModel>(GOODS_MODEL_KEY)!!
        traceId = if (arguments == null) "" else arguments!!.getString(TRACE_ID_KEY, "")

        video = mGoodsInfo.video


    }


    fun setUpVideoPlayer() {
        coverImage = ICYDraweeView(context)
        // Players are cached per video key, so reopening the same video reuses one player; a new
        // one is created and stored only on a cache miss.
        var videoPlayer: GSYBaseVideoPlayer? = VideoCacheManager.getInstance().getPlayer(mGoodsInfo.cacheVideoKey)
        if (videoPlayer == null) {
            var player = StandardICYVideoPlayer(activity)
            player.setEnableShowReplayLayout(false)
            player.setCanShare(false)
            // 缓存
            VideoCacheManager.getInstance().putPlayer(mGoodsInfo.cacheVideoKey, player)
            videoPlayer = player
        }


        (videoPlayer as StandardICYVideoPlayer).run {
            GSYVideoManager.instance().setNeedMute(false)
            // The handler comes from the player's tag; if the tag is not a BackPressHandler, every
            // fullscreen setting below and the fullscreen click are skipped.
            val backPressHandler: BackPressHandler? = tag as? BackPressHandler
            backPressHandler?.setFullViewContainer(
                activity?.findViewById<ViewGroup>(
                    android.R.id.content
                )
            )
            backPressHandler?.setFullViewContainer(activity?.findViewById<ViewGroup>(android.R.id.content))
            backPressHandler?.setHideActionBar(true)
            backPressHandler?.setHideStatusBar(true)


            // 如果已经附加到其他父布局，先移除
            (this.parent as? ViewGroup)?.removeView(this)
            setClearUiInSmallScreen(false, false)
            //设置不需要播放按钮显示
            setShowPlayButton(false, true)
            //设置点击单击事件
            setOnSingleTapListener { false }
            //设置底部容器背景色
            setBottomContainerBackgroundColor(Color.TRANSPARENT)
            //播放时不显示底部进度条
            setShowBottomProgressBarInPlaying(false)
            //启用背景色设置
            setEnableSetBackGroundColor(true)
            /**
             * 设置关闭按钮的可见性
             */
            smallCloseView.visibility = View.GONE

            // 设置view的背景颜色
            setVideoBackgroundColor(Color.BLACK)

            //设置全屏容器
            backPressHandler?.setFullViewContainer(activity?.findViewById<ViewGroup>(android.R.id.content))
            backPressHandler?.setHideActionBar(true)
            backPressHandler?.setHideStatusBar(true)

            backPressHandler?.setShowFullAnimation(true)
            backPressHandler?.setRotateViewAuto(true)
            // The button stays visible even when no handler exists, in which case its click does
            // nothing.
            fullscreenButton.visibility = View.VISIBLE


            backPressHandler?.setAutoRotation(false)
            backPressHandler?.setLockLand(false)
            backPressHandler?.setAutoFullWithSize(false)

            /**
             * 全屏
             */

            fullscreenButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    backPressHandler?.resolveFullBtn()
                }
            })

            /**
             * 设置视频组件的大小
             */
            startWindowFullscreen(context, true, true)
            // Existing params are cast to MarginLayoutParams; otherwise new zero-sized
            // ConstraintLayout params are made, and both are then forced to fill the parent with
            // no margins.
            val params = if (this.layoutParams == null) ConstraintLayout.LayoutParams(0, 0) else this.layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.setMargins(0, 0, 0, 0)
            this.layoutParams = params

            /**
             * 设置视频封面图
             */
            setThumbImageView(coverImage)
            /**
             * 添加进去
             */
            val layout = requireView().findViewById<LinearLayout>(R.id.videoContainer)
            // Index 0 puts the player first in the container; this only works because the player
            // was detached from any previous parent above.
            layout.addView(this , 0)

            /**
             * 加载视频封面图
             */
            UIUtils.loadImageWithBgColorMedium(video?.image , coverImage, 600)


            try {
                // Playback is set up only when a link exists and the URL differs from playingUrl,
                // so a cached player already on this URL keeps its playback instead of restarting.
                if (video!!.videoLink != null && video!!.videoUrl != playingUrl) {
                    BackPressHandler.setUpVideo(this, video, "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }





    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both are set before the view exists because setUpVideoPlayer uses them in
        // onViewCreated.
        fullViewContainer =FrameLayout(activity!!)
        createAdapter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because setUpVideoPlayer calls requireView, which throws before the view
        // exists.
        setUpVideoPlayer()
    }

    /**
     * Built from the fields createAdapter filled, so it relies on onCreateView having run first.
     */
    override fun getViewModel(): GoodsActionPresenter = GoodsActionPresenter(mGoodsInfo, traceId)


    override fun getLayoutId(): Int = R.layout.goods_detail_zoomable_video_fragment

    override fun getPageName(): String = "视频浏览页"

    /**
     * Only delegates; the player stays in VideoCacheManager under its key after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
