/*
 * Binds one goods item from a GoodsModel into a two-column list cell: image, brand, prices, a
 * price or label banner, activity tags, a collect toggle, and optionally a muted preview video
 * that stops after ten seconds. findView looks up the views and installs the click handlers, and
 * setData refreshes them for each model. A StandardICYVideoPlayer and AutoPlayCallback can be
 * passed in to enable the video; bindVideo moves that player into this cell and ProgressListener
 * fades it in and counts down the remaining seconds. The FROM value picks the analytics events,
 * the page name for collect tracking, and whether a click opens the detail page or follows a link.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.vh

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ScreenUtils
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import app.common.ui.recycler.DebouncedClickListener
import app.base.adapter.holder.BaseViewHolder
import app.api.ApiObserver
import app.api.CollectApi
import app.binding.adapters.BindingAdapters
import video.autoplay.callback.AutoPlayCallback
import app.media.Analytics
import app.media.DeepLinkRouter
import app.media.ViewFactory
import com.app.core.video.BackPressHandler
import com.airbnb.lottie.LottieAnimationView
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.video.StandardICYVideoPlayer
import com.teldanex.icy.widget.FlowLayout
import com.teldanex.icy.widget.ShapeTextView
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * findView wires the views and click handlers, and setData may then run many times as the holder
 * is rebound to different models.
 */
class GoodsCommonVH : BaseViewHolder<GoodsModel> {
    /**
     * Set by the constructors and never changed afterwards; it decides event names, page names and
     * click routing.
     */
    private var fromPage = FROM.NONE
    private var goodsImage: ICYDraweeView? = null
    private var goodsNameView: TextView? = null
    private var brandView: TextView? = null
    private var originalPriceView: TextView? = null
    private var badgeImage: ImageView? = null
    private var priceView: TextView? = null
    private var tagLayout: LinearLayout? = null
    private var collectAnimation: LottieAnimationView? = null
    private var activityTagLayout: FlowLayout? = null
    private var videoPlayer: StandardICYVideoPlayer? = null
    private var videoController: AutoPlayCallback? = null
    private var videoContainer: FrameLayout? = null
    private var videoLabel: TextView? = null
    /**
     * The model bound last. setData compares it by identity, and the collect error callback uses
     * it to tell whether the holder has been rebound.
     */
    private var goods: GoodsModel? = null
    private var tipLayoutParams: FrameLayout.LayoutParams? = null
    /**
     * The video container's own params object, changed in place by bindVideo and then assigned
     * back to the container.
     */
    private var videoLayoutParams: ViewGroup.MarginLayoutParams? = null
    private var progressListener: ProgressListener? = null
    private var itemMargin: Int
    private var itemWidth: Int
    private var imageLeftMargin: Int

    /**
     * Which list or page hosts the cell. Each value is checked in the trackers, the event and page
     * name getters and isGuessFrom.
     */
    enum class FROM {
        NONE,
        SHOP,
        SEARCH,
        FASHION,
        MEDIA,
        NEW,
        HOT,
        ARRIVAL,
        CARD,
        EXCHANGE,
        SUIT,
        RELATED,
        GUESS_STYLE,
        GUESS_CART,
        GUESS_VIP,
        GUESS_POINT,
        GUESS_GOODS
    }

    /**
     * Splits the screen width minus one dimension into two columns. For example, 1080px minus 40px
     * gives an itemWidth of 520. imageLeftMargin is that width minus the item margin.
     */
    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        itemWidth = ((screenWidth - mContext.resources.getDimension(R.dimen.dimen_0297)) / 2).toInt()
        itemMargin = mContext.resources.getDimension(R.dimen.dimen_015c).toInt()
        imageLeftMargin = itemWidth - itemMargin
    }

    /**
     * Inflates goods_common_vh. Video preview only works when both the player and the autoplay
     * callback are given, because bindVideo clears the container if either is null.
     */
    @JvmOverloads
    constructor(
        context: Context,
        parent: ViewGroup,
        fromPage: FROM = FROM.NONE,
        player: StandardICYVideoPlayer? = null,
        autoPlayCallback: AutoPlayCallback? = null
    ) :
            super(context, parent, R.layout.goods_common_vh) {
        mContext = context
        this.fromPage = fromPage
        videoPlayer = player
        videoController = autoPlayCallback
    }

    /**
     * Wraps an already inflated itemView and has no player or callback, so bindVideo always
     * empties the video container for this holder.
     */
    constructor(context: Context, itemView: View, fromPage: FROM) : super(itemView) {
        mContext = context
        this.fromPage = fromPage
    }

    override fun findView(itemView: View) {
        badgeImage = itemView.findViewById(R.id.badgeImageView)
        goodsImage = itemView.findViewById(R.id.goods_twin_item_image)
        goodsNameView = itemView.findViewById(R.id.goods_twin_item_title)
        priceView = itemView.findViewById(R.id.goods_twin_item_price)
        brandView = itemView.findViewById(R.id.goodsBrandTextView)
        originalPriceView = itemView.findViewById(R.id.originalPriceTextView)
        tagLayout = itemView.findViewById(R.id.price_preview_layout)
        activityTagLayout = itemView.findViewById(R.id.tagFlowLayout)
        collectAnimation = itemView.findViewById(R.id.collectLottieView)
        videoContainer = itemView.findViewById(R.id.videoContainer)
        val clickArea = itemView.findViewById<View>(R.id.videoClickContainer)
        // Starts with the default left margin; bindVideo later replaces it with one computed from
        // the video's aspect ratio.
        videoLayoutParams = videoContainer!!.layoutParams as ViewGroup.MarginLayoutParams
        videoLayoutParams!!.leftMargin = imageLeftMargin

        //视频剩余时间
        videoLabel = TextView(mContext)
        videoLabel!!.textSize = 14f
        videoLabel!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_0131))
        // Right padding of 15dp minus half the left margin. bindVideo recomputes it with the same
        // formula whenever the margin changes.
        videoLabel!!.setPadding(0, 0, (ScreenUtils.dpToPx(15f) - imageLeftMargin / 2f).toInt(), ScreenUtils.dpToPx(10f))
        tipLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Puts the countdown label in the bottom end corner of the video container, over the
        // player.
        tipLayoutParams!!.gravity = Gravity.BOTTOM or Gravity.END

        progressListener = ProgressListener()

        // 点击整项或视频区域：猜你喜欢进入商品详情，其余按链接跳转
        val clickListener = object : DebouncedClickListener() {
            public override fun onSingleClick(v: View) {
                // Autoplay is paused before navigating away.
                videoController?.pausePlayback()
                val link = if (!TextUtils.isEmpty(goods?.currentColor?.link)) {
                    goods?.currentColor?.link
                } else if (TextUtils.isEmpty(goods?.link)) {
                    "ydicy://goods_info?goodsId=" + goods?.goodsId
                } else {
                    goods?.link
                }
                // Guess-you-like lists always open the detail page with the trace data and ignore
                // the resolved link.
                if (isGuessFrom()) {
                    GoodsDetailActivity.startGoodsDetailFromTrace(mContext, goods?.goodsId, goods?.traceId, goods?.traceIndex)
                } else {
                    DeepLinkRouter.openUri(link, mContext)
                }
                trackModuleClick()
            }
        }
        itemView.setOnClickListener(clickListener)
        clickArea.setOnClickListener(clickListener)
    }

    override fun setData(`object`: GoodsModel?) {
        val goods = `object`
        // A null model leaves every view showing its previous content.
        if (goods == null) {
            return
        }

        // When the same instance is bound again, only the video and the collect icon are
        // refreshed. This lets a partial rebind pick up playback or collect changes without
        // reloading the image or rebuilding tags.
        if (goods === this.goods) {
            bindVideo(goods)
            refreshCollectState()
            return
        }
        this.goods = goods

        bindVideo(goods)
        // The image URL is kept in the view's tag, so a recycled cell that already shows the same
        // URL skips the reload. String templating turns a null tag into "null" before the
        // comparison.
        if ("${goodsImage!!.tag}" != goods.image?.image) {
            UIUtils.loadImageWithBgColorMedium(goods.image?.image, goodsImage!!, 600)
            goodsImage!!.tag = goods.image?.image
        }

        brandView!!.text = goods.brand
        brandView!!.visibility = if (TextUtils.isEmpty(goods.brand)) View.GONE else View.VISIBLE

        bindPriceOrLabel(tagLayout!!)
        // Hidden first; bindActivityTags makes it visible again only if it adds at least one tag.
        activityTagLayout!!.visibility = View.GONE

        bindActivityTags(goods.activityTag, activityTagLayout!!)

        val hasTLDiscount = goods.hasTLDiscount == 1

        goodsNameView!!.text = goods.goodsName
        // Prices are truncated to whole units before formatting, so 199.9 is shown as 199.
        priceView!!.text = mContext.getString(R.string.goods_price, goods.price.toInt())
        priceView!!.setTextColor(ContextCompat.getColor(mContext, if (hasTLDiscount) R.color.color_009a else R.color.color_008a))
        priceView!!.textSize = if (hasTLDiscount) 14f else 12f

        originalPriceView!!.text = mContext.getString(R.string.goods_price, goods.originalPrice.toInt())
        // INVISIBLE rather than GONE, so the row keeps its height whether or not the original
        // price is shown.
        originalPriceView!!.visibility = if (hasTLDiscount) View.VISIBLE else View.INVISIBLE

        bindCollectClick()
    }

    /**
     * Builds the click event id from fromPage. NONE, and every source without a branch, give an
     * empty string.
     */
    private val clickEventName: String
        get() {
            var eventName = ""
            when (fromPage) {
                FROM.NONE -> eventName = ""
                FROM.SHOP -> eventName = "click_goods_SHOP"

                FROM.MEDIA -> eventName = "click_goods_article"

                FROM.HOT -> eventName = "click_goods_SALE"

                FROM.NEW -> eventName = "click_goods_NEW"

                FROM.CARD -> eventName = "click_goods_card"

                FROM.GUESS_STYLE -> eventName = "click_style_guess"

                FROM.GUESS_CART -> eventName = "click_cart_guess"

                FROM.GUESS_VIP -> eventName = "click_vip_guess"

                FROM.GUESS_POINT -> eventName = "click_point_guess"

                else -> {}
            }
            return eventName
        }

    /**
     * Gives the page name passed to the collect tracking call. All five guess sources share one
     * name; NONE gives an empty string.
     */
    private val pageName: String
        get() {
            var pageName = ""
            when (fromPage) {
                FROM.SHOP -> pageName = "SHOP页"
                FROM.NEW -> pageName = "新品入荷页"
                FROM.HOT -> pageName = "热卖单品页"
                FROM.ARRIVAL -> pageName = "即将上架页"
                FROM.CARD -> pageName = "单品卡片页"
                FROM.SEARCH -> pageName = "搜索页"
                FROM.EXCHANGE -> pageName = "兑换详情页"
                FROM.FASHION -> pageName = "专题页"
                FROM.MEDIA -> pageName = "主题页"
                FROM.SUIT -> pageName = "搭配单品页"
                FROM.RELATED -> pageName = "相关商品页"
                FROM.GUESS_STYLE -> pageName = "猜你喜欢列表"
                FROM.GUESS_CART -> pageName = "猜你喜欢列表"
                FROM.GUESS_VIP -> pageName = "猜你喜欢列表"
                FROM.GUESS_GOODS -> pageName = "猜你喜欢列表"
                FROM.GUESS_POINT -> pageName = "猜你喜欢列表"
                else -> {}
            }
            return pageName
        }

    /**
     * Sends the generic click event first, then an extra event that carries a "module" parameter
     * for some sources.
     */
    private fun trackModuleClick() {
        val eventBuilder = Analytics.newEvent()
        eventBuilder.setEventId(clickEventName)
        eventBuilder.send()
        // Only SHOP, NEW, ARRIVAL, SUIT and RELATED send the second event. Every other FROM value
        // is listed with an empty branch.
        when (fromPage) {
            FROM.SHOP -> {
                val moduleEventBuilder = Analytics.newEvent()
                moduleEventBuilder.setEventId("click_SHOP_module")
                moduleEventBuilder.putParam("module", "点击瀑布流商品")
                moduleEventBuilder.send()
            }
            FROM.NEW -> {
                val moduleEventBuilder = Analytics.newEvent()
                moduleEventBuilder.setEventId("click_new")
                moduleEventBuilder.putParam("module", "商品")
                moduleEventBuilder.send()
            }
            FROM.ARRIVAL -> {
                val moduleEventBuilder = Analytics.newEvent()
                moduleEventBuilder.setEventId("click_new_arrival")
                moduleEventBuilder.putParam("module", "商品")
                moduleEventBuilder.send()
            }
            FROM.SUIT -> {
                val moduleEventBuilder = Analytics.newEvent()
                moduleEventBuilder.setEventId("click_calendar_dp_goods")
                moduleEventBuilder.putParam("module", "商品")
                moduleEventBuilder.send()
            }
            FROM.RELATED -> {
                val moduleEventBuilder = Analytics.newEvent()
                moduleEventBuilder.setEventId("click_find_goods")
                moduleEventBuilder.putParam("module", "商品")
                moduleEventBuilder.send()
            }
            FROM.NONE -> {
            }
            FROM.SEARCH -> {
            }
            FROM.FASHION -> {
            }
            FROM.MEDIA -> {
            }
            FROM.HOT -> {
            }
            FROM.CARD -> {
            }
            FROM.EXCHANGE -> {
            }
            FROM.GUESS_POINT -> {
            }
            FROM.GUESS_GOODS -> {
            }
            FROM.GUESS_STYLE -> {
            }
            FROM.GUESS_CART -> {
            }
            FROM.GUESS_VIP -> {
            }
        }
    }

    /**
     * Sends a module event tagged "收藏" only for SUIT and RELATED. They reuse the same event ids
     * that trackModuleClick uses for item clicks.
     */
    private fun trackCollectModule() {
        when (fromPage) {
            FROM.SUIT -> {
                val moduleEventBuilder = Analytics.newEvent()
                moduleEventBuilder.setEventId("click_calendar_dp_goods")
                moduleEventBuilder.putParam("module", "收藏")
                moduleEventBuilder.send()
            }
            FROM.RELATED -> {
                val moduleEventBuilder = Analytics.newEvent()
                moduleEventBuilder.setEventId("click_find_goods")
                moduleEventBuilder.putParam("module", "收藏")
                moduleEventBuilder.send()
            }
            FROM.NONE -> {
            }
            FROM.SHOP -> {
            }
            FROM.SEARCH -> {
            }
            FROM.FASHION -> {
            }
            FROM.MEDIA -> {
            }
            FROM.NEW -> {
            }
            FROM.HOT -> {
            }
            FROM.ARRIVAL -> {
            }
            FROM.CARD -> {
            }
            FROM.EXCHANGE -> {
            }
            FROM.GUESS_POINT -> {
            }
            FROM.GUESS_GOODS -> {
            }
            FROM.GUESS_STYLE -> {
            }
            FROM.GUESS_CART -> {
            }
            FROM.GUESS_VIP -> {
            }
        }
    }

    /**
     * True for the five GUESS_ sources, which open the detail page with trace data instead of
     * following a link.
     */
    private fun isGuessFrom(): Boolean {
        return fromPage == FROM.GUESS_STYLE ||
                fromPage == FROM.GUESS_CART ||
                fromPage == FROM.GUESS_VIP ||
                fromPage == FROM.GUESS_POINT ||
                fromPage == FROM.GUESS_GOODS
    }

    private fun refreshCollectState() {
        // Progress 0.5 is where the collect animation in bindCollectClick stops, so it stands for
        // collected and 0 stands for not collected.
        collectAnimation!!.progress = if (goods!!.isCollected == 0) 0f else 0.5f
    }

    private fun bindCollectClick() {
        refreshCollectState()
        collectAnimation?.setOnClickListener(object : DebouncedClickListener() {
            public override fun onSingleClick(v: View) {
                // Anonymous users are sent to login; the model and the icon stay unchanged.
                if (ICYApplication.user.isAnonymousUser == 1) {
                    LoginActivity.start(v.context, true, false)
                    return
                }
                // Keeps the status from before the click. It decides the request direction, and
                // the error handler restores it.
                val targetStatus = goods!!.isCollected
                val clickedGoods = goods!!
                // The model is flipped before the request is sent, so the icon shows the new state
                // right away.
                goods!!.isCollected = if (targetStatus == 0) 1 else 0
                if (targetStatus == 0) {
                    // Collecting plays the animation from 0 to 0.5 over one second. Un-collecting
                    // jumps straight back to 0 through refreshCollectState below.
                    val anim = ObjectAnimator.ofFloat(collectAnimation!!, "progress", 0f, 0.5f)
                    anim.duration = 1000
                    anim.start()
                    // 日志上报
                    Analytics.trackGoodsCollect(pageName)

                    val eventBuilder = Analytics.newEvent()
                    eventBuilder.setEventId("__collect")
                    eventBuilder.putParam("item", goods?.goodsName)
                    eventBuilder.send()
                    trackCollectModule()
                } else {
                    // Reads the flag that was just flipped, so it shows the un-collected frame.
                    refreshCollectState()
                }

                // The second argument is true when collecting and false when cancelling. The
                // result is observed on the main thread so onError can touch views.
                CollectApi.collectOrCancelGoods(goods!!.goodsId, targetStatus == 0, SuccessModel::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiObserver<SuccessModel>() {
                        // Restores the old status on the model that was clicked. The icon is
                        // redrawn only if the holder still shows that model, since a recycled
                        // holder must not take another item's state.
                        override fun onError(e: Throwable) {
                            clickedGoods.isCollected = targetStatus
                            if (clickedGoods === goods) refreshCollectState()
                        }
                    })

            }
        })
    }

    //region -----------------------------Tag和价格标签----------------------------------------------------
    private fun bindActivityTags(activityTag: List<String>?, activityTagLayout: FlowLayout) {
        // Also sets the badge and strikes through the original price on every bind, before it
        // returns for a null tag list.
        badgeImage!!.setImageResource(goods!!.badgeImage)
        badgeImage!!.visibility = if (goods!!.badgeTipVisible()) View.VISIBLE else View.INVISIBLE
        BindingAdapters.setStrike(originalPriceView!!, true)

        // Clears tags left from a previous model and limits the flow to one line.
        activityTagLayout.removeAllViews()
        activityTagLayout.setMaxLines(1)
        // A null list leaves the layout hidden by setData. An empty list adds nothing, so the
        // layout stays hidden as well.
        if (activityTag == null) {
            return
        }


        // One dimension is the unit for all tag sizes: four units of side padding, a one-unit
        // stroke and fifteen units of height. If it resolved to 2px, tags would be 30px tall with
        // 8px of side padding.
        val padding = mContext.resources.getDimension(R.dimen.dimen_00da)
        val paddingHor = (padding * 4).toInt()

        for (tag: String in activityTag) {
            val textView = ShapeTextView(mContext)
            textView.setPadding(paddingHor, 0, paddingHor, 0)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_00b9))
            textView.textSize = 8f
            textView.setLines(1)
            BindingAdapters.setBold(textView, true)
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setBackgroundColor(Color.WHITE)
            textView.setSolidColor(Color.WHITE)

            textView.text = tag
            textView.setStrokeColor(ContextCompat.getColor(mContext, R.color.color_00b9))
            textView.setStrokeWidth(padding.toInt())

            activityTagLayout.addView(textView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (padding * 15).toInt()))
            // Runs inside the loop, so the layout becomes visible once at least one tag is added.
            activityTagLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 价格标签优先显示，其次活动标签，再次按iconTag显示图标
     */
    private fun bindPriceOrLabel(tagLayout: LinearLayout) {
        // Removes views from the previous bind; at most one of the branches below adds a view.
        tagLayout.removeAllViews()
        //单品卡片的价格组件
        if (goods?.pricePreview?.rect != null && goods?.pricePreview?.image != null) {
            // Scales the preview to the full item width and keeps its aspect ratio. With an
            // itemWidth of 520 and a 750 by 150 image, the height is 104.
            val itemHeight = ((itemWidth * 1f * goods!!.pricePreview!!.image.height) / goods!!.pricePreview!!.image.width).toInt()
            val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
            tagLayout.addView(ViewFactory.createPricePreviewView(mContext, goods!!.pricePreview, itemWidth), layoutParams)
            return
        }

        //特殊Tag
        if (!goods?.activityLabel?.image.isNullOrEmpty()) {
            tagLayout.addView(ViewFactory.createActivityLabelView(mContext, goods!!.activityLabel, itemWidth))
            return
        }

        // iconTag 1 adds a divider and 2 adds a hint showing iconName. Any other value leaves the
        // layout empty.
        if (goods?.iconTag == 1) {
            tagLayout.addView(ViewFactory.createDividerView(mContext))
            return
        }

        if (goods?.iconTag == 2) {
            tagLayout.addView(ViewFactory.createHintView(mContext, goods!!.iconName))
        }
    }

    //endregion
    //region -----------------------------视频播放----------------------------------------------------
    private fun bindVideo(goods: GoodsModel) {
        //处理视频
        if (videoPlayer == null || videoContainer == null || videoController == null || goods.video?.videoLink.isNullOrEmpty()) {
            // Without a player, a container, a controller or a video link, any player left in this
            // container is removed.
            videoContainer?.removeAllViews()
            return
        }

        // Hidden, and any running fade is cancelled, so the cell never shows a half-faded video
        // from its previous bind.
        videoContainer!!.alpha = 0f
        videoContainer!!.animate().cancel()

        val video = goods.video!!
        // Plays only when the model marks its video as the current one and the controller allows
        // playback; otherwise the else branch clears the container.
        if (video.isCurrentPlaying && videoController!!.isPlaybackAllowed) {
            // The player is already playing this model, so it is left alone. It is made opaque
            // unless a fade-in is still waiting for the first progress callback.
            if (videoPlayer!!.tag === goods && videoPlayer!!.isPlaying()) {
                if (!progressListener!!.fadeInPending) videoContainer!!.alpha = 1f
                return
            } else {
                videoPlayer!!.tag = goods
                // The player is shared between cells and a view can have only one parent, so it is
                // detached from its previous container before it is added here.
                if (videoPlayer!!.parent is ViewGroup) {
                    val playerParentView = videoPlayer!!.parent as? ViewGroup
                    if (null != playerParentView) {
                        playerParentView.removeAllViews()
                    }
                }
                // Player first, then the label, so the label is drawn on top.
                videoContainer!!.removeAllViews()
                videoContainer!!.addView(videoPlayer)
                videoContainer!!.addView(videoLabel, tipLayoutParams)
                try {
                    // A failed setup is only printed, and startPlayLogic still runs afterwards.
                    BackPressHandler.setUpVideo(videoPlayer, video, "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                videoPlayer!!.startPlayLogic()

                // The listener starts the fade-in and updates the countdown.
                videoPlayer!!.setGSYVideoProgressListener(progressListener)

                // Defaults to a width of 240dp and the standard margin when the video size is
                // missing or not positive.
                var leftMargin = imageLeftMargin
                videoLayoutParams!!.width = ScreenUtils.dpToPx(240f)
                val wh = video.widthHeight
                if (wh != null && wh.width > 0 && wh.height > 0) {
                    // Scales the video so its height maps to 240dp and widens it to match. At
                    // 720px for 240dp, a 1080 by 1920 video gives a ratio of 0.375 and a width of
                    // 405. With an itemWidth of 520, the left margin becomes 115.
                    val ratio = ScreenUtils.dpToPx(240f) * 1.0f / wh.height
                    val adjustWidth = (ratio * wh.width + 0.5f).toInt()
                    leftMargin = itemWidth - adjustWidth
                    videoLayoutParams!!.width = adjustWidth
                }

                videoLayoutParams!!.leftMargin = leftMargin

                // Recomputes the label's right padding from the new margin; a margin of 115 gives
                // 15dp minus 57.5px.
                videoLabel!!.setPadding(0, 0, (ScreenUtils.dpToPx(15f) - leftMargin / 2f).toInt(), ScreenUtils.dpToPx(10f))
                videoContainer!!.layoutParams = videoLayoutParams

                // The container stays transparent until the first progress callback fades it in.
                progressListener!!.fadeInPending = true
            }
        } else {
            // Not the current video, or playback is not allowed: the player is removed and any
            // pending fade-in is dropped.
            videoContainer!!.removeAllViews()
            progressListener!!.fadeInPending = false
        }
    }
    //endregion

    inner class ProgressListener : GSYVideoProgressListener {

        /**
         * True from the time bindVideo starts a video until the first progress callback or the
         * else branch of bindVideo clears it.
         */
        var fadeInPending: Boolean = false

        @SuppressLint("SetTextI18n")
        override fun onProgress(progress: Int, secProgress: Int, currentPosition: Long, duration: Int) {
            if (videoController == null || videoPlayer == null) {
                return
            }
            // Fades in only once, on the first progress tick after the video is set up.
            if (fadeInPending) {
                fadeInPending = false
                videoContainer!!.animate().alpha(1f).setDuration(500).start()
            }
            // 只播放前10秒
            if (currentPosition >= 10 * 1000) {
                // Stops the preview once ten seconds have played; the label keeps the last value
                // it was given.
                videoController?.pausePlayback()
            } else {

                // Whole seconds left out of ten, using integer division on the position. At
                // 3400ms, 3 seconds have passed, so 7 remain and the label shows "00:07". At 0ms
                // it shows "00:10".
                val remainTime = (10 - (currentPosition / 1000)).toInt()

                videoLabel?.text = "00:" + (if (remainTime >= 10) remainTime.toString() else "0$remainTime")
            }
        }
    }

}
