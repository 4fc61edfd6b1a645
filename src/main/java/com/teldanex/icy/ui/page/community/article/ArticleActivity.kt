/*
 * Shows an article's detail list in a pull-to-refresh recycler and drives one inline video player,
 * whose BackPressHandler is kept as the tag of videoFullContainer. Scrolling, lifecycle callbacks,
 * network changes and back presses all read that tag to pause, resume, release or pass back
 * presses to the player, gated by autoPlayPosition and isSuppressAutoPlay. A
 * ScrollExposureListener, attached when the recycler layout is first resolved, gathers visible
 * ranges, which onRangesReady turns into trace parameters and uploads. EventBus events remove
 * deleted articles, and a topic-picker result updates an article's topic through CommunityApi and
 * then marks matching list items for refresh.
 */
package com.teldanex.icy.ui.page.community.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import app.event.TimedStringEvent
import app.event.TimedTextEvent
import app.databinding.NavibarRecyclerBinding3
import com.teldanex.icy.event.EventID
import com.app.core.base.recycler.model.ListItem
import app.api.ApiObserver
import com.app.core.video.BackPressHandler
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import app.community.api.CommunityApi
import app.community.article.adapter.ArticleAdapter
import com.teldanex.icy.ui.page.community.article.dialog.ArticleOptionDialog
import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel
import app.ui.article.view.ArticleShareListView
import app.community.article.content.CommunityArticlePresenter
import app.discover.scroll.ScrollExposureListener
import app.discover.scroll.TraceParamsHelper
import com.teldanex.icy.util.UIUtils
import app.util.NetworkMonitor
import app.util.ScreenUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import java.util.LinkedList

class ArticleActivity :
    RecyclerMvvmActivity<NavibarRecyclerBinding3, CommunityArticlePresenter, ArticleAdapter>(),
    ArticleShareListView, ScrollExposureListener.ExposureCallback,
    NetworkMonitor.NetworkStateListener {

    /**
     * Read once from the launch extras and falls back to 0 when there are no extras; createAdapter
     * passes it to the adapter.
     */
    val articleId: Long by lazy {
        intent?.extras?.getLong("extra_article_id") ?: 0L
    }
    /**
     * Built on first access, so the intent is read then; a missing trace id or source page becomes
     * an empty string. getViewModel and createAdapter hand out this same instance, so the activity
     * and the adapter share one presenter.
     */
    private val articleViewModel: CommunityArticlePresenter by lazy {
        var traceId = intent?.extras?.getString("extra_trace_id") ?: ""
        val fromPage = intent?.extras?.getString("extra_from_page") ?: ""
        CommunityArticlePresenter(traceId, fromPage)
    }

    /**
     * Stays null until recyclerLayout is first read; onRefresh and onPause flush it only when it
     * has been created.
     */
    private var scrollListener: ScrollExposureListener? = null

    // Resolving the layout the first time also attaches the exposure listener
    // Own JVM name, so the getter does not clash with getRecyclerLayout()
    @get:JvmName("lazyRecyclerLayout")
    private val recyclerLayout: RecyclerPtrFrameLayout by lazy {
        // The !! requires the recycler to already have a layout manager when getRefreshLayout or
        // getRecyclerLayout is first called, otherwise this throws.
        scrollListener = ScrollExposureListener(binding.recyclerLayout.recyclerView.layoutManager!!, this)
        binding.recyclerLayout.recyclerView.addOnScrollListener(scrollListener!!)
        binding.recyclerLayout
    }

    /**
     * The cast throws if the recycler uses another kind of layout manager; the scroll listener and
     * onResume use it to find visible positions.
     */
    val layoutManager: LinearLayoutManager by lazy {
        binding.recyclerLayout.recyclerView.layoutManager as LinearLayoutManager
    }

    override fun getViewModel(): CommunityArticlePresenter {
        return articleViewModel
    }

    /**
     * Its tag carries the player handler; every video action reads it with a safe cast, so a
     * missing or differently typed tag turns those actions into no-ops.
     */
    val videoFullContainer: FrameLayout by lazy { FrameLayout(this) }
    var firstLoad = true
    /**
     * Cleared by stopAutoPlayWithToast, so the background-play toast is shown at most once per
     * activity instance.
     */
    var canAutoPlay = true
    var isSuppressAutoPlay = false
    /**
     * -1 means no auto-play item; then any vertical scroll with a visible item takes the pause
     * branch, because a first visible position of 0 is already greater than -1.
     */
    var autoPlayPosition = -1

    var refreshed = false

    /**
     * Returns the same lazy layout as getRecyclerLayout, so whichever is called first attaches the
     * exposure listener.
     */
    override fun getRefreshLayout(): RecyclerPtrFrameLayout {
        return recyclerLayout
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout = recyclerLayout


    override fun getLayoutId(): Int {
        return R.layout.article_activity
    }

    override fun getOffsetView(): View {
        return findViewById(R.id.recycler_layout)
    }

    /**
     * Called from onCreate after super.onCreate. The navibar fades over the first 170dp of scroll,
     * and its title view is hidden in a posted runnable, so it runs after the current setup pass
     * instead of immediately.
     */
    fun initScrollBehavior() {
        binding.navibar.setScrollValue(ScreenUtils.dpToPx(170.0f))
        this.binding.navibar.setReallyGradient(true)

        binding.navibar.setScrollView(binding.recyclerLayout.recyclerView)
        binding.navibar.post {
            var textView = binding.navibar.textView
            textView.visibility = View.GONE

        }
        setRequestBadLayout(R.id.recycler_layout)
        binding.recyclerLayout.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var distance = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // distance adds up dy and is set back to zero whenever the list is at its very
                // top.
                this.distance += dy
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    this.distance = 0
                }
                var findFirstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                var findLastVisibleItemPosition =
                    layoutManager.findLastVisibleItemPosition()
                val viewModel = this@ArticleActivity.viewModel
                val observableField = viewModel?.tipText
                // A first visible position of 0 or 1 shows the first tip string; any later
                // position shows the long-press tip.
                observableField?.set(
                    getString(
                        if (findFirstVisibleItemPosition <= 1) R.string.text_community_article_where_this_location_is_not_enough else R.string.text_community_article_community_detail_long_press_can_pick_text
                    )
                )
                var handler = videoFullContainer.tag as? BackPressHandler

                // Example with autoPlayPosition 0: scrolling down until the first visible position
                // is 2 gives 2 > 0, so the player pauses; scrolling back until positions 0 to 3
                // are visible resumes it. Callbacks with dy 0 do nothing, and isSuppressAutoPlay
                // blocks both branches.
                if (dy != 0 && !isSuppressAutoPlay &&
                    (findFirstVisibleItemPosition > autoPlayPosition ||
                            findLastVisibleItemPosition < autoPlayPosition)
                ) {

                    if (handler != null) {
                        handler.onPause()
                    }
                } else if (dy != 0 && !isSuppressAutoPlay &&
                    findFirstVisibleItemPosition <= autoPlayPosition &&
                    findLastVisibleItemPosition >= autoPlayPosition
                ) {
                    if (handler != null) {
                        handler.onResume()
                    }
                }
            }
        })
    }

    /**
     * Acts only when a player exists, is playing and canAutoPlay is still true; it does not pause
     * the player itself.
     */
    fun stopAutoPlayWithToast() {
        val handler = videoFullContainer.tag as? BackPressHandler
        if (handler != null) {
            var player = handler.player
            if (player != null && player.isPlaying && canAutoPlay) {
                canAutoPlay = false
                //如果当前还能自动播放切现在正在播放，展示toast吐司
                var toast = Toast(this)
                var inflate = LayoutInflater.from(this)
                    .inflate(R.layout.layout_toast_article_play_background, binding.container, false)
                toast.view = (inflate)
                toast.duration = Toast.LENGTH_LONG
                // The vertical offset is 25dp rounded to pixels, e.g. at density 3 it is 75.5,
                // which truncates to 75.
                toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, (25 * resources.displayMetrics.density + 0.5f).toInt())
                toast.show()
            }
        }
    }

    /**
     * Reached through the NetworkMonitor registration in onCreate; any type other than Wi-Fi
     * triggers the toast check.
     */
    override fun onNetworkTypeChanged(newType: Int) {
        if (canAutoPlay && newType != ConnectivityManager.TYPE_WIFI) {
            stopAutoPlayWithToast()
        }
    }




    override fun createAdapter(): ArticleAdapter {
        var adapter = ArticleAdapter(this, articleViewModel, articleId)
        // Stable ids let RecyclerView match item views across the notifyDataSetChanged calls made
        // after topic updates and deletions; this depends on the adapter returning unique ids.
        adapter.setHasStableIds(true)
        return adapter
    }


    override fun showShareList(model: List<ListItem>) {
        // Only the first load whose first item has itemType 3 sets autoPlayPosition to 0; later
        // loads leave it unchanged, and otherwise it stays -1.
        if (firstLoad && model.isNotEmpty() && model[0]
                .itemType == 3
        ) {
            firstLoad = false
            autoPlayPosition = 0
        }
    }

    override fun onRefresh() {
        // Ranges gathered for the current list are flushed before a refresh can replace it.
        if (scrollListener != null) scrollListener!!.flushRanges()
        // A refresh is skipped while a load-more request is pending, so two loads never overlap.
        if (adapter != null && adapter.loadMore != null && adapter.loadMore.hasPendingRequest()) return
        refreshed = false
        super.onRefresh()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request code 43 are handled, and only when they carry data.
        if (resultCode == Activity.RESULT_OK && requestCode == 43) {
            if (data != null) {
                var topicid = data.getLongExtra("topicId", 0)
                var topicname = data.getStringExtra("topicName")
                var articleid = data.getLongExtra("articleId", 0)
                // The option dialog is closed whether or not the topic update below is sent.
                var dailog = supportFragmentManager?.findFragmentByTag("articleOption")
                if (dailog is ArticleOptionDialog) {
                    dailog.dismiss()
                }
                // Missing extras default to 0, so both ids must be positive before the update is
                // sent.
                if (articleid > 0 && topicid > 0) {
                    CommunityApi.updateArticleTopic(
                        articleid,
                        topicid,
                        SuccessModel::class.java
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ApiObserver<SuccessModel>() {
                            public override fun onNext(t: SuccessModel) {
                                super.onNext(t)
                                UIUtils.showToast(getString(R.string.text_community_maybe))
                                // Every item with the matching articleId gets the new topic, and
                                // notifyDataSetChanged is called once for each match.
                                adapter.dataList.forEach {
                                    if (articleid == (it as? AbsArticleModel)?.articleId) {
                                        var model = it as AbsArticleModel
                                        model.needRefresh = true
                                        model.topicName = topicname
                                        model.topicId = topicid
                                        adapter.notifyDataSetChanged()
                                    }
                                }

                            }
                        })
                }
            }
        }
    }

    public override fun onBackPressed() {
        var handler = videoFullContainer.tag as? BackPressHandler
        // When the player handler consumes the back press, the activity stays open.
        if (handler != null && handler.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both registrations are undone in onDestroy.
        EventBus.getDefault().register(this)
        initScrollBehavior()
        NetworkMonitor.register(this)
    }

    override fun needSetTranslucentStatus(): Boolean {
        return true
    }

    public override fun onDestroy() {
        // The player is released, the listeners added in onCreate are unregistered, and the
        // handler is then paused before the activity is destroyed.
        var handler = videoFullContainer.tag as? BackPressHandler
        if (handler != null) {
            var player = handler.player
            player?.release()
        }
        NetworkMonitor.unregister(this);
        EventBus.getDefault().unregister(this)
        var backPressHandler = videoFullContainer.tag as? BackPressHandler
        if (backPressHandler != null) {
            backPressHandler.onPause()
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TimedTextEvent) {
        // The deleted article's id arrives in timeMillis. A match at index 0 closes the page
        // through onBackPressed; any other match is removed from the list. Each return leaves the
        // whole function, so iteration stops at the first match and never continues over the
        // changed list.
        if (event.eventId == EventID.ARTICLE_DELETE_SUCCESS) {
            adapter?.dataList?.forEachIndexed { index, any ->
                var articleModel = any as? AbsArticleModel
                if (articleModel != null && articleModel.articleId == event.timeMillis) {
                    if (index == 0) {
                        onBackPressed()
                        return
                    } else {
                        adapter?.dataList?.removeAt(index)
                    }
                    adapter?.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TimedStringEvent) {
        event.eventId
        EventID.ARTICLE_COMMENT_SUCCESS
    }

    override fun onPause() {
        // Ranges are flushed before pausing, so exposure stops counting while the page is not
        // shown.
        scrollListener?.flushRanges()
        var handler = videoFullContainer.tag as? BackPressHandler
        handler?.onPause()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        var findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        var findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // The player resumes only when autoPlayPosition lies inside the visible range and
        // auto-play is not suppressed.
        if (!isSuppressAutoPlay &&
            findFirstVisibleItemPosition <= autoPlayPosition &&
            findLastVisibleItemPosition >= autoPlayPosition
        ) {
            var handler = videoFullContainer.tag as? BackPressHandler
            if (handler != null) {
                handler.onResume()
            }
        }
    }

    override fun onRangesReady(stashList: LinkedList<Pair<Int, Int>>) {
        // Runs on TraceParamsHelper's main handler, where the stashed ranges are copied into the
        // map with the adapter's data. The stash is then cleared so the same ranges are not sent
        // twice, and the stat upload runs on the io scheduler.
        TraceParamsHelper.mainHandler.post {
            val map = HashMap<String, Any?>()
            TraceParamsHelper
                .addArticleParams(adapter.dataList, stashList, map, "article")
            stashList.clear()
            TraceParamsHelper
                .fetchCommunityStat(map, SuccessModel::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<SuccessModel>() {
                    override fun onError(e: Throwable) {
                        // Failures of the stat upload are ignored
                    }
                })
        }
    }


    companion object {
        /**
         * Writes the extras that the lazy properties read. A null traceId or fromPage is stored as
         * null, which the presenter property then turns into an empty string.
         */
        fun start(
            context: Context,
            articleId: Long,
            traceId: String? = "",
            fromPage: String? = "",
            autoShare: Boolean? = false
        ) {
            var intent: Intent = Intent(context, ArticleActivity::class.java)
            intent.putExtra("extra_article_id", articleId)
            intent.putExtra("extra_trace_id", traceId)
            intent.putExtra("extra_from_page", fromPage)
            intent.putExtra("extra_auto_share", autoShare)
            context.startActivity(intent)
        }
    }
}
