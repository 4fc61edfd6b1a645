/*
 * Presenter for a talent-center screen that loads one TalentCenterModel and spreads it into
 * observable fields, a message list, a banner strip and an estimate section. attach must run
 * first: it looks up the list, sticky layout and banner container, sets up the adapter and layout
 * manager, and then calls loadData. loadData requests on the io scheduler and handles the result
 * on the main thread, where onNext fills the counts and texts, replaces the adapter data, restarts
 * the timed message scroll, renders banners and hooks the profit animation onto the sticky
 * layout's scrolling. detach disposes the request and scroll subscriptions and cancels the tip
 * animator.
 */
package app.talent.center

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppStorage
import app.api.ApiObserver
import app.shop.client.network.api.ICYController
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BasePresenter
import app.navibar.NavibarListener
import app.share.ShareHelper
import app.talent.share.view.ShareView
import app.talent.share.tabs.ShareGridAdapter
import app.client.core.ui.page.talent.share.api.TalentCenterApi
import app.media.Analytics
import app.media.DeepLinkRouter
import app.media.Disposables
import app.common.ui.recycler.DebouncedClickListener
import app.util.ScreenUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.notify.model.NotifyModel
import com.teldanex.icy.ui.page.tab.designer.model.LinkListModel
import com.teldanex.icy.ui.page.talent.center.CommissionDetailDialog
import com.teldanex.icy.ui.page.talent.center.model.TalentCenterModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.widget.AnomalyClickLay
import com.teldanex.icy.widget.StickyNavLayout
import com.yourdream.common.utils.StringUtils
import com.yourdream.common.widget.SpeedyLinearLayoutManager
import com.nineoldandroids.animation.ValueAnimator
import io.reactivex.Observable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class TalentCenterPresenter : BasePresenter<ShareView>() {

    /**
     * Set true at the start of loadData and set back to false only at the end of onNext or in
     * onError.
     */
    var loading = false

    /**
     * These four are assigned in attach; reading any of them before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageAdapter: ShareGridAdapter
    lateinit var layoutManager: SpeedyLinearLayoutManager
    lateinit var recyclerView: RecyclerView
    lateinit var stickyLayout: StickyNavLayout
    /**
     * Holds the most recent loadData subscription so detach can dispose it.
     */
    private var requestDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * The interval that drives the message auto-scroll; startAutoScrollFor disposes the old one
     * before it stores a new one.
     */
    private var scrollDisposable: io.reactivex.disposables.Disposable? = null


    val model = ObservableField<TalentCenterModel>()
    /**
     * The three counts are filled from verifyList entries with type 0, 1 and 2. A type that is
     * missing from a later response keeps its earlier count.
     */
    val reviewingCount = ObservableField<Int>(0)
    val shippedCount = ObservableField<Int>(0)
    val awaitReturnCount = ObservableField<Int>(0)
    /**
     * Starts true, so the section shows until the first response says verifyList is empty.
     */
    val verifyVisible = ObservableField<Boolean>(true)
    val messageVisible = ObservableField<Boolean>(true)
    val waitBackVisible = ObservableField<Boolean>(false)
    val fansCount = ObservableField<String>("")
    val orderCount = ObservableField<String>("")
    val salePrice = ObservableField<String>("")

    /**
     * Nullable because findViewById can return null; renderBanners then skips its container steps
     * through ?.
     */
    private var bannerContainer: LinearLayout? = null

    //估价单
    val estimateText = ObservableField<CharSequence>("")
    //利润
    val profitText = ObservableField<CharSequence>("-")
    /**
     * Drives the first-visit tip: showNewUserTips sets it to 1 and then animates it down to 0.
     */
    val animProgress = ObservableField<Float>(0f)

    override fun onDestroy() {
    }

    fun loadData(silent: Boolean) {
        loading = true
        if (!silent) {
            view.showLoadingDialog(true)
        }
        TalentCenterApi.INSTANCE.requestTalentCenter(TalentCenterModel::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(object : ApiObserver<TalentCenterModel>() {
                    override fun onNext(t: TalentCenterModel) {
                        super.onNext(t)
                        // The response may arrive after the screen is gone; in that case nothing
                        // is applied.
                        if (activity == null) return
                        t.verifyList?.forEach {
                            // Types other than 0, 1 and 2 are ignored here.
                            when (it.type) {
                                0 -> {
                                    reviewingCount.set(it.verifyCount)
                                }
                                1 -> {
                                    shippedCount.set(it.verifyCount)
                                }
                                2 -> {
                                    awaitReturnCount.set(it.verifyCount)
                                }
                            }
                        }
                        verifyVisible.set(!t.verifyList.isNullOrEmpty())
                        showNewUserTips(!t.verifyList.isNullOrEmpty())
                        fansCount.set(t?.fansCount.toString())
                        orderCount.set(t?.orderCount.toString())
                        salePrice.set(StringUtils.formatDecimal(t.salePrice, 2))
                        model.set(t)
                        messageVisible.set(!t.messageList.isNullOrEmpty())
                        // The old list is cleared before the new one is added, so repeated loads
                        // replace the messages instead of appending them.
                        messageAdapter.clean()
                        messageAdapter.addData(t.messageList)
                        messageAdapter.notifyDataSetChanged()
                        // A null or one-item list starts no scrolling.
                        startAutoScrollFor(t.messageList?.size)
                        // A null waitBack or a null count counts as 0, which hides the prompt.
                        waitBackVisible.set((t.waitBack?.waitBackCount ?: 0) > 0)
                        updateEstimate(t)
                        renderBanners(t.banners)
                        // Reads shareInfo back from the model that was just set above.
                        view.showShareInfo(model.get()?.shareInfo)
                        view.dismissLoadingDialog()
                        view.refreshComplete()
                        view.showRequestBadView(false)
                        loading = false
                    }

                    // On failure the loading UI is closed and the error view is shown; the earlier
                    // field values stay as they were.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loading = false
                        view.dismissLoadingDialog()
                        view.refreshComplete()
                        view.showRequestBadView(true)
                    }
                })
                .apply { requestDisposable = this }
    }

    /**
     * Kept in a field so detach can cancel it while it is pending or running.
     */
    var tipAnimator: ValueAnimator? = null

    /**
     * Runs only when the verify section has entries and the storage flag is unset. The flag is
     * written before the animation starts, so the tip plays once for as long as that stored flag
     * remains.
     */
    private fun showNewUserTips(visible: Boolean) {
        if (visible && !AppStorage.instance.getBoolean("key_talent_center_new_user_tips")) {
            AppStorage.instance.putBoolean("key_talent_center_new_user_tips", true)
            animProgress.set(1f)
            tipAnimator = ValueAnimator.ofFloat(1f, 0f)
            tipAnimator?.apply {
                // Copies each animated value from 1 down to 0 into animProgress.
                addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                    animProgress.set(it.getAnimatedValue() as Float)
                })
                setDuration(500L)
                // The tip stays fully shown for 3 s, then fades over 500 ms.
                setStartDelay(3000L)
                start()
            }
        }
    }

    /**
     * The profit animators started in animateProfit are not held anywhere, so they are not
     * cancelled here.
     */
    override fun detach() {
        super.detach()
        Disposables.disposeQuietly(requestDisposable)
        Disposables.disposeQuietly(scrollDisposable)
        tipAnimator?.cancel()
    }

    /**
     * activity!! throws if the presenter is attached without an activity.
     */
    override fun attach(view: ShareView?, bundle: Bundle?) {
        super.attach(view, bundle)
        val activity = this.activity!!
        messageAdapter = ShareGridAdapter(activity, -1)
        layoutManager = SpeedyLinearLayoutManager(activity, 300f)
        bannerContainer = activity.findViewById(R.id.llBanner)
        recyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView).apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Wraps the list when scrolling stops. For example, with 10 items dataSize is
                    // 5, and a first visible position of 7 jumps to 7 % 5 = 2, so the second half
                    // of the list is treated as a repeat of the first.
                    if (messageAdapter.itemCount > 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val firstItemPosition = this@TalentCenterPresenter.layoutManager.findFirstVisibleItemPosition()
                        val dataSize = messageAdapter.itemCount / 2
                        if (firstItemPosition >= dataSize) {
                            //让数据能够循环加载
                            this@TalentCenterPresenter.layoutManager.scrollToPositionWithOffset(firstItemPosition % dataSize, 0)
                        }
                    }
                }
            })
        }
        stickyLayout = activity.findViewById(R.id.sticky_nav_layout)
        // Non-silent, so the loading dialog is shown for the first load.
        loadData(false)
    }

    /**
     * Clears the container on every call so reloading does not stack banners; the container is
     * hidden when the list is null or empty.
     */
    fun renderBanners(banners: List<LinkListModel>?) {
        bannerContainer?.apply {
            removeAllViews()
            visibility = if (banners.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        banners?.forEach { banner ->
            val img = banner.image
            // A banner without an image, or with a zero width or height, is skipped.
            // return@forEach moves on to the next banner and does not stop the loop.
            if (img == null || img.width == 0 || img.height == 0 || activity == null) return@forEach
            val hierarchy = GenericDraweeHierarchyBuilder.newInstance(ICYApplication.baseContext.resources)
                    .setPlaceholderImage(ContextCompat.getDrawable(activity!!, R.drawable.empty_activity_banner)!!, ScalingUtils.ScaleType.CENTER)
                    .build()
                    ?.apply {
                        roundingParams = RoundingParams()
                                .setCornersRadius(activity!!.resources.getDimension(R.dimen.shop_banner_corners_radios))
                                .setOverlayColor(ContextCompat.getColor(activity!!, R.color.common_white))
                    }

            // bannerWidth is the screen width minus the mu_21 dimension, and the height keeps the
            // image's ratio. For example, 1080 − 42 = 1038 px, and an image of 750×300 gives 1038
            // / 750 × 300 = 415.2, truncated to 415.
            val bannerWidth = ScreenUtils.getScreenWidth() - activity!!.resources.getDimension(R.dimen.mu_21)
            val localHeight = (bannerWidth / img.width * img.height).toInt()
            val localWidth = bannerWidth.toInt()
            val simpleDraweeView = ICYDraweeView(activity).apply {
                setDefheight(localWidth, img.width, img.height)
                setHierarchy(hierarchy)
            }
            UIUtils.loadImage(img.image, simpleDraweeView, 800)
            // The click layer is given the banner's links and the computed size. It is added after
            // the image, so it sits on top of it in the FrameLayout.
            val cover = AnomalyClickLay(activity).apply {
                setClickLinks(banner.links, emptyList(), localWidth, localHeight)
            }
            bannerContainer?.addView(FrameLayout(activity!!).apply {
                // Only a top padding of mu_8 is applied, which separates stacked banners.
                setPadding(0, activity!!.resources.getDimension(R.dimen.mu_8).toInt(), 0, 0)
                addView(simpleDraweeView)
                addView(cover)
            })
        }
    }

    /**
     * Disposes any running timer first, so only one auto-scroll runs across repeated loads.
     */
    private fun startAutoScrollFor(listSize: Int?) {
        Disposables.disposeQuietly(scrollDisposable)
        if (listSize ?: 0 <= 1) return
        scrollDisposable = Observable
                .interval(3L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<Long> {
                    activity?.runOnUiThread {
                        // Every 3 s it smooth-scrolls to the item after the first visible one; the
                        // idle-state listener in attach wraps the position once it passes half the
                        // item count.
                        val state = RecyclerView.State()
                        val position = layoutManager.findFirstVisibleItemPosition()
                        layoutManager.smoothScrollToPosition(recyclerView, state, position + 1)
                    }
                })

    }

    /**
     * Does nothing when estimateRemind is null, so the estimate texts keep their previous values.
     */
    private fun updateEstimate(t: TalentCenterModel) {
        // When currentProfit is above 0, the profit shown is currentProfit − estimatePrice, so
        // 120.5 and 20 give 100.5 passed to formatDecimal with 2. Otherwise the default string
        // resource is shown.
        t.estimateRemind?.also { estimate ->
            profitText.set(
                    if (estimate.currentProfit > 0) StringUtils.formatDecimal(estimate.currentProfit - estimate.estimatePrice, 2)
                    else activity!!.getString(R.string.talent_center_profit_value_default)
            )
            // The scroll-triggered profit animation is set up only when there is a positive
            // estimate price.
            if (estimate.estimatePrice > 0) {
                stickyLayout.setScrollListener(object : StickyNavLayout.OnScrollListener {
                    var topHeight = 0
                    //动画只执行一次
                    var isPerformAnim = false
                    override fun onScroll(dx: Int, dy: Int) {
                        if (isPerformAnim) return
                        // The threshold is computed on the first scroll as the top view's height
                        // minus 80% of the screen height; 2400 and 1920 give 2400 − 1536 = 864. A
                        // result of 0 is recomputed on the next scroll.
                        if (topHeight == 0) {
                            topHeight = (stickyLayout.topViewHeight - ScreenUtils.getScreenHeight() * 0.8f).toInt()
                        }
                        // Once dy passes the threshold, the profit animates from currentProfit −
                        // estimatePrice up to currentProfit, and it does so only once per
                        // listener.
                        if (dy > topHeight) {
                            isPerformAnim = true
                            animateProfit(
                                    estimate.currentProfit - estimate.estimatePrice,
                                    estimate.currentProfit,
                                    profitText
                            )
                        }
                    }
                })
            }
            // The format string gets the entry count (0 when the list is null) and the estimate
            // price; the result is passed through highlightText with the black text color.
            estimateText.set(
                    StringUtils.highlightText(
                            activity!!.getString(
                                    R.string.talent_center_estimate_price_info,
                                    estimate.list?.size ?: 0, StringUtils.formatDecimal(estimate.estimatePrice, 2)
                            ),
                            ContextCompat.getColor(activity!!, R.color.common_text_black)
                    )
            )
            // With 1 to 4 entries the view's showLoading is called. With 5 or more,
            // CommissionDetailDialog is shown under the tag "commissionDetail", and the !! throws
            // if the activity is not a FragmentActivity.
            if (!estimate.list.isNullOrEmpty()) {
                if (estimate.list!!.size < 5) {
                    view?.showLoading()
                } else {
                    CommissionDetailDialog.Companion.create(estimate)
                            .show((activity as? FragmentActivity)?.supportFragmentManager!!, "commissionDetail")
                }
            }
        }
    }

    /**
     * Passes the link even when it is null, because model or estimateRemind may be unset.
     */
    fun openEstimateDetail() {
        DeepLinkRouter.openUri(model.get()?.estimateRemind?.estimateDetailLink, activity)
    }

    /**
     * Sends "notify.polling" with no parameters, stores the three counts in ICYApplication's
     * static fields and passes the notify count to the view. autoDetach ties the subscription to
     * this presenter.
     */
    fun subscribeNotify() {
        val param = HashMap<String, Any>()
        ICYController.getInstance().requestTyped(param, "notify.polling", NotifyModel::class.java)
                .subscribeWith(object : ApiObserver<NotifyModel>() {
                    override fun onNext(t: NotifyModel) {
                        ICYApplication.ServerState = t.newFeedbackReplyCount
                        ICYApplication.CHOOSE_COUNT = t.chooseCount
                        ICYApplication.NOTIFY_COUNT = t.notifyCount
                        view.setCurrentTab(ICYApplication.NOTIFY_COUNT)
                    }
                })
                .apply { autoDetach(this@TalentCenterPresenter) }
    }

    fun trackWeixinShare() {
        Analytics.INSTANCE.trackIconCenterClick("微信分享数据")
    }

    /**
     * The view argument is not read; the link comes from the current model.
     */
    fun onWaitBackClick(view: View) {
        val link = model.get()?.waitBack?.link
        DeepLinkRouter.openUri(link, activity)
        Analytics.INSTANCE.trackIconCenterClick("待寄回提示")
    }

    /**
     * Only the back click is overridden; the other navibar callbacks come from
     * DefaultNavibarViewListener.
     */
    fun createNavListener(): NavibarListener = object : DefaultNavibarViewListener(activity) {
        override fun onBackClick() {
            view.hideLoading()
        }
    }

    /**
     * Created once on first use, so every view routed through onViewClick shares one
     * DebouncedClickListener and its debounce state.
     */
    private val viewClickListener by lazy { createClickListener() }

    /** Clicks of the talent center's views, bound in its layout. */
    fun onViewClick(view: View) = viewClickListener.onClick(view)

    /**
     * Each call builds a new listener; onViewClick reuses the lazy one. Ids that are not listed
     * are ignored. Every link comes from the current model and is null before the first load.
     */
    fun createClickListener(): View.OnClickListener = object : DebouncedClickListener() {
        override fun onSingleClick(view: View?) {
            when (view?.id) {
                R.id.ivAvatar -> {
                    //头像
                    DeepLinkRouter.openUri(model.get()?.avatarLink, activity)
                }
                // The two ids in each branch are a row and its icon, and both lead to the same
                // action.
                R.id.rl360, R.id.iv_360 -> {
                    //微信
                    DeepLinkRouter.openUri(model.get()?.weixinLink, activity)
                    Analytics.INSTANCE.trackIconCenterClick("微信分成")
                }
                // The share object is built from model's shareInfo, which is null before the first
                // load.
                R.id.rlInvite, R.id.iv_invite -> {
                    //邀请好友
                    val shareObject = ShareObject(model.get()?.shareInfo)
                    ShareHelper.share(activity, shareObject)
                    Analytics.INSTANCE.trackIconCenterClick("邀请好友")
                }
                R.id.fundHelp, R.id.fundHelpText -> {
                    DeepLinkRouter.openUri(model.get()?.fundDescription, activity)
                    Analytics.INSTANCE.trackIconCenterClick("基金说明")
                }
                R.id.selectingHelp, R.id.selectingHelpText -> {
                    DeepLinkRouter.openUri(model.get()?.selectedLink, activity)
                    Analytics.INSTANCE.trackIconCenterClick("如何选款")
                }
                R.id.rlVerifyInResult, R.id.ivVerifyInResult -> {
                    // These links are picked by the type field, as in onNext.
                    DeepLinkRouter.openUri(model.get()?.verifyList?.firstOrNull { it.type == 0 }?.link, activity)
                    Analytics.INSTANCE.trackIconCenterClick("审核中")
                }
                R.id.rlVerifyShipped, R.id.ivVerifyShipped -> {
                    // Type 1 here matches shippedCount in onNext.
                    DeepLinkRouter.openUri(model.get()?.verifyList?.firstOrNull { it.type == 1 }?.link, activity)
                    Analytics.INSTANCE.trackIconCenterClick("已发货")
                }
                R.id.rlVerifyAwaitReturn, R.id.ivVerifyAwaitReturn -> {
                    // Type 2 here matches awaitReturnCount in onNext.
                    DeepLinkRouter.openUri(model.get()?.verifyList?.firstOrNull { it.type == 2 }?.link, activity)
                    Analytics.INSTANCE.trackIconCenterClick("待寄回 ")
                }
                R.id.rlVerifyMemo, R.id.ivVerifyMemo -> {
                    DeepLinkRouter.openUri(model?.get()?.verifyList?.let {
                        // A null link when no entry has type 3.
                        it.firstOrNull { verify -> verify.type == 3 }?.link
                    }, activity)
                    Analytics.INSTANCE.trackIconCenterClick("淘口令")
                }
                R.id.ivToCommission -> {
                    // Opens goToLink and tracks the click under its own label.
                    DeepLinkRouter.openUri(model?.get()?.goToLink, activity)
                    Analytics.INSTANCE.trackIconCenterClick("前往选款")
                }
            }
        }
    }

    companion object {
        /**
         * 执行动画
         */
        fun animateProfit(fromPrice: Double, toPrice: Double, observable: ObservableField<CharSequence>) {
            // Shows the start value at once, then animates for 500 ms. The float path is taken
            // only when toPrice has a positive fractional part; whole numbers and negatives take
            // the int path.
            observable.set(StringUtils.formatNumber(fromPrice))
            if (toPrice > toPrice.toInt()) {
                ValueAnimator.ofFloat(fromPrice.toFloat(), toPrice.toFloat()).apply {
                    setDuration(500L)
                    start()
                    addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                        // Each frame is cut to two decimals: 12.345 × 100 = 1234.5, truncated to
                        // 1234, gives 12.34. On the frame that equals the end value, the text is
                        // replaced by formatDecimal(toPrice, 2).
                        observable.set((((it.getAnimatedValue() as Float) * 100).toInt() / 100.0f).toString())
                        if (it.getAnimatedValue() as Float == toPrice.toFloat()) {
                            observable.set(StringUtils.formatDecimal(toPrice, 2))
                        }
                    })
                }
            } else {
                // The start is rounded up for any fraction above 0.001: 80.2 + 0.999 = 81.199
                // gives 81, while 80.0 gives 80.999, which gives 80. The end value is toPrice
                // truncated.
                ValueAnimator.ofInt((fromPrice + 0.999f).toInt(), toPrice.toInt()).apply {
                    setDuration(500L)
                    start()
                    addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                        observable.set(StringUtils.formatInteger(it.getAnimatedValue() as Int))
                    })
                }
            }
        }
    }
}
