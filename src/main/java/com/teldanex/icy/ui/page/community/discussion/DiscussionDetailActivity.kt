/*
 * Shows one discussion as a pull-to-refresh staggered grid, with the view model built from the
 * discussion id read out of the launching intent. A scroll listener adds up vertical movement and,
 * once a full screen height has been passed, shows the comment header; on upward scrolls near the
 * top it re-runs span assignment. EventBus subscriptions, registered in onCreate and removed in
 * onDestroy, open the reply dialog, update collect counts, delete rows and reload after login.
 * Comment and option-dialog callbacks change both the view model's detail list and the adapter's
 * data list, where adapter row i matches detail list index i - 2.
 */
package com.teldanex.icy.ui.page.community.discussion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.transitionseverywhere.TransitionManager
import app.databinding.ListPanelBinding
import app.event.BaseEvent
import app.event.CounterEvent
import app.event.DiscussionOptionEvent
import app.event.LoginStateEvent
import app.community.discussion.detail.adapter.DiscussionDetailAdapter
import app.community.discussion.detail.adapter.StaggeredSpacingDecoration
import app.discussion.detail.builder.DiscussionItemsBuilder
import app.discussion.detail.view.DiscussionRefreshView
import app.discussion.detail.holder.DiscussionDetailViewModel
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.recyclerview.divider.DividerInfo
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionCommentModel
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailItemModel
import com.transitionseverywhere.extra.Scale
import app.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiscussionDetailActivity :
        RecyclerMvvmActivity<ListPanelBinding, DiscussionDetailViewModel, DiscussionDetailAdapter>(),
        DiscussionRefreshView {
    /**
     * Stays null until getExtraData runs; a missing extra gives 0.
     */
    private var discussionId: Long? = null

    /**
     * Built on first access from discussionId, so reading it before getExtraData fixes the id at 0
     * for the activity's lifetime.
     */
    private val discussionDetailViewModel by lazy { DiscussionDetailViewModel(discussionId ?: 0L) }

    /**
     * On first access this also turns off item animations; it is null when the recycler's layout
     * manager is not a StaggeredGridLayoutManager.
     */
    private val layoutManager by lazy {
        binding.refreshLayout.recyclerView?.setItemAnimator(null)
        binding.refreshLayout.recyclerView?.layoutManager as? StaggeredGridLayoutManager
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Running sum of every dy since the listener was attached; nothing in this class resets
        // it. With a 1920 px screen, scrolling down 2000 px shows the header, and scrolling back
        // up 100 px (1900) hides it again.
        var totalDy = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalDy += dy
            setCommentLayoutVisible(totalDy >= ScreenUtils.getScreenHeight())
            //回到顶部附近时重新计算瀑布流布局
            if (dy < 0 && totalDy < 300) {
                invalidateSpans()
            }
        }
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        // Attaches the header and reflow listener when the base class asks for the refresh layout.
        binding.refreshLayout.recyclerView.addOnScrollListener(scrollListener)
        return binding.refreshLayout
    }

    private fun invalidateSpans() {
        //重新布局
        binding.refreshLayout.recyclerView.post {
            try {
                layoutManager?.invalidateSpanAssignments()
                binding.refreshLayout.recyclerView?.invalidateItemDecorations()
            } catch (e: Exception) {
            }
        }
    }

    override fun getExtraData() {
        super.getExtraData()
        discussionId = intent.getLongExtra(DISCUSSION_ID, 0L)
    }

    private fun setCommentLayoutVisible(isVisible: Boolean) {
        // The transition must begin before the visibility change so the header scales in or out
        // instead of jumping.
        TransitionManager.beginDelayedTransition(binding.header, Scale())
        if (isVisible) {
            binding.header.visibility = View.VISIBLE
        } else {
            binding.header.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three subscribers run on the main thread, so they may touch the adapter directly.
        EventBus.getDefault().register(this)
        binding.navibar.setScrollValue(ScreenUtils.dpToPx(100f))
        binding.navibar.setReallyGradient(true)
        binding.navibar.setScrollView(binding.refreshLayout.recyclerView)
        binding.navibar.post {
            binding.navibar.textView.visibility = View.GONE
        }
        binding.refreshLayout.recyclerView?.setItemAnimator(null)
        binding.refreshLayout.recyclerView.addItemDecoration(StaggeredSpacingDecoration(ScreenUtils.dpToPx(5f)))
        setRequestBadLayout(R.id.navibarView)
        // The reply dialog gets the loaded detail model's id, or 0 while nothing is loaded; the
        // result comes back through commentSuccessListener.
        binding.header.setOnClickListener {
            ArticleReplyDialog.newInstance(
                    ArticleReplyDialog.Companion.TYPE.DISCUSSION_COMMENT,
                    viewModel.getDetailModel()?.discussionId ?: 0L, commentSuccessListener, getString(R.string.discussion_detail_input_hint)
            ).show(supportFragmentManager, DiscussionDetailActivity::class.java.simpleName)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BaseEvent) {
        // One BaseEvent subscriber handles several event ids; events with other ids are ignored.
        if (event.eventId == EventID.DISCUSSION_COMMENT_EVENT) {
            ArticleReplyDialog.newInstance(
                    ArticleReplyDialog.Companion.TYPE.DISCUSSION_COMMENT,
                    viewModel.getDetailModel()?.discussionId ?: 0L, commentSuccessListener, getString(R.string.discussion_detail_input_hint)
            ).show(supportFragmentManager, DiscussionDetailActivity::class.java.simpleName)
        } else if (event.eventId == EventID.DISCUSSION_REFRESH_EVENT) {
            // Only CounterEvents update rows: stamp picks the article, countB becomes the
            // collected flag and countA the collect count. Every matching row is updated and
            // redrawn.
            binding?.run {
                adapter.dataList.indices.forEach { i ->
                    val item = adapter.dataList[i]
                    if (item is DiscussionDetailItemModel) {
                        if (event is CounterEvent && item.articleId == event.stamp) {
                            item.isCollected = event.countB
                            item.collectCount = event.countA
                            item.needRefresh = true
                            adapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        } else if (event.eventId == EventID.DISCUSSION_DELETE_EVENT) {
            // The loop does not stop at a match, so when several rows share the article id, the
            // last one is removed.
            var deleteIndex = -1
            adapter.dataList.indices.forEach { i ->
                val item = adapter.dataList[i]
                if (item is DiscussionDetailItemModel) {
                    if (event is CounterEvent && item.articleId == event.stamp) {
                        deleteIndex = i
                    }
                }
            }
            if (deleteIndex >= 0) {
                // Adapter row 5 maps to detail list element 3; rows 0 and 1 have no detail list
                // entry, so only the adapter row is removed.
                if (deleteIndex - 2 >= 0) {
                    getViewModel().getDetailModel()?.list?.removeAt(deleteIndex - 2)
                }
                adapter.dataList.removeAt(deleteIndex)
            }
            // Runs even when nothing matched.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Inserts the new comment as an item of type 3 at the front of the detail list, then rebuilds
     * every adapter row from the detail model. The detail model must already be loaded, or the
     * rebuild throws.
     */
    private val commentSuccessListener = object : ArticleReplyDialog.CommentSuccessImpl() {
        override fun onDiscussionCommentSuccess(commentModel: DiscussionCommentModel) {
            super.onDiscussionCommentSuccess(commentModel)
            val itemModel = DiscussionDetailItemModel(commentModel.articleId,
                    commentModel.articleType, commentModel.collectCount, commentModel.content,
                    commentModel.image, commentModel.isCollected, commentModel.jobTag,
                    commentModel.shareInfo, "", "", commentModel.userId, commentModel.username, "", 0,
                    commentModel.isBigV)
            itemModel.itemType = 3
            getViewModel().getDetailModel()?.list?.add(0, itemModel)
            // Rows are cleared and the adapter notified before the rebuilt rows are added;
            // finishLoading then closes out the load state.
            getAdapter().clean()
            getAdapter().notifyDataSetChanged()
            getAdapter().dataList.addAll(DiscussionItemsBuilder.INSTANCE.buildItems(true, getViewModel().getDetailModel()!!))
            getViewModel().finishLoading(true, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginStateEvent) {
        if (event.eventId == EventID.LOGIN_SUCCESS) {
            // A new login may change which rows the user owns or has collected, so the whole page
            // reloads.
            onRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.discussion_detail_activity
    }

    override fun shareWxSucceed() {
        super.shareWxSucceed()
        viewModel.dismissShareDialog()
    }

    /**
     * The detail page has no paging: load-more is turned off, the state is set to NO_MORE and a
     * 40-unit divider row of type 4 is appended at the end.
     */
    override fun refresh() {
        getAdapter().state = RecyclerLoadMoreAdapter.STATE.NO_MORE
        getAdapter().getLoadMore().isLoadMoreEnable = false
        getAdapter().notifyItemChanged(getAdapter().dataList.size)
        if (getAdapter().state == RecyclerLoadMoreAdapter.STATE.NO_MORE) {
            val divider = DividerInfo(0f, 0f, 0f, 0f, -1, 40f, -1)
            divider.itemType = 4
            adapter.addData(divider)
            getAdapter().notifyItemChanged(getAdapter().dataList.size)
        }
    }

    override fun createAdapter(): DiscussionDetailAdapter {
        return DiscussionDetailAdapter(getViewModel(), this)
                .also {
                    // Stable ids let the recycler match rows across the full notifyDataSetChanged
                    // calls made in this class.
                    it.setHasStableIds(true)
                }
    }

    override fun getViewModel(): DiscussionDetailViewModel {
        return discussionDetailViewModel
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DiscussionOptionEvent) {
        val dialog: DiscussionOptionDialog
        // The author of the discussion gets a delete dialog; anyone else gets a report dialog that
        // carries the content and username.
        if (ICYApplication.getUser().userId == event.detailModel.userId) {
            dialog = DiscussionOptionDialog.newInstance(
                    DiscussionOptionDialog.Companion.TYPE.DELETE, event.detailModel.articleId, "", "")
        } else {
            dialog = DiscussionOptionDialog.newInstance(DiscussionOptionDialog.Companion.TYPE.REPORT,
                    event.detailModel.articleId, event.detailModel.content, event.detailModel.username)

        }
        dialog.show(supportFragmentManager, DiscussionDetailActivity::class.java.simpleName)

        // The listener is set after show and reads the position captured in the event. Position 2
        // removes detail list element 0, while positions 0 and 1 only lose their adapter row.
        dialog.onCompleteListener = object : DiscussionOptionDialog.OnCompleteListener {
            override fun onComplete() {
                //同步删除comment数据
                if (event.position - 2 >= 0) {
                    getViewModel().getDetailModel()?.list?.removeAt(event.position - 2)
                }
                //无论是不是删除都删除item
                getAdapter().dataList.removeAt(event.position)
                getAdapter().notifyDataSetChanged()
            }
        }

    }

    companion object {
        /**
         * Intent extra key shared by start and getExtraData.
         */
        const private val DISCUSSION_ID = "discussion_id"

        /**
         * Java callers see this method as launch.
         */
        @JvmName("launch")
        fun start(discussionId: Long, context: Context) {
            // An explicit intent aimed at this activity class, carrying the id that getExtraData
            // reads back.
            val intent = Intent()
                    .putExtra(DISCUSSION_ID, discussionId)
                    .setClass(context, DiscussionDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

}
