/*
 * Shows the goods related to one article as a sheet that slides up over a fading content view.
 * launch passes the article id as an intent extra, and getViewModel reads it to build the view
 * model. onCreate sets up the DragFrameLayout and tracks the list's vertical scroll in scrollY,
 * and isDragAllowed uses both to decide whether a drag may move the sheet. A back press runs the
 * show animations in reverse and finishes once they end. While the screen is alive, it listens on
 * EventBus for collect events and updates the matching rows.
 */
package com.teldanex.icy.ui.page.community.suit.related

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.goods.view.ArticleGoodsView
import app.databinding.RelatedGoodsBinding
import app.event.TitledTextEvent
import app.util.JsonUtils
import app.statusbar.StatusBarStyle
import app.util.ScreenUtils
import app.display.TimeFormatter
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.custom.DragFrameLayout
import com.teldanex.icy.ui.page.community.suit.related.adapter.RelatedGoodsAdapter
import com.teldanex.icy.ui.page.community.suit.related.viewmodel.RelatedGoodsViewModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：相关货品页面
 */
class RelatedGoodsActivity : RecyclerMvvmActivity<RelatedGoodsBinding, RelatedGoodsViewModel, RelatedGoodsAdapter>(),
    ArticleGoodsView {

    /**
     * Stays 0 when the intent carries no articleId extra.
     */
    private var articleId: Long = 0
    /**
     * Sum of dy from the scroll listener, forced back to 0 whenever the list reports a zero scroll
     * offset, and read by isDragAllowed.
     */
    private var scrollY: Int = 0

    companion object {
        @JvmStatic
        fun launch(context: Activity, articleId: Long) {
            val intent = Intent(context, RelatedGoodsActivity::class.java)
            intent.putExtra("articleId", articleId)
            context.startActivity(intent)
            // Turns off the system transition so the alpha and slide animations are the only
            // visible motion; finish does the same when leaving.
            context.overridePendingTransition(0, 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.related_goods_layout
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun needSetTranslucentStatus(): Boolean {
        return true
    }

    override fun showGoods() {
        JsonUtils.scrollToPosition(binding.refreshLayout.recyclerView, 0)
    }

    override fun onBackPressed() {
        animateAlpha(binding?.contentView, false)
        animateTranslation(binding?.goodsLayout, false)
        // Waits 320 ms, the 300 ms animation length plus 20 ms, so the activity closes only after
        // both hide animations end.
        Handler().postDelayed({ finish() }, 300 + 20L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
        StatusBarStyle.with(this).statusBarDarkFont(false)
        binding.dragLayout.childViewId = R.id.scroll_ll
        val statusBarHeight = TimeFormatter.getStatusBarHeight(this)
        val availableHeight = TimeFormatter.getAvailableHeight(this)
        // For example, with an available height of 2000 px, a dragging dimension of 600 px and a
        // status bar of 80 px, the sheet starts at 1480.
        binding.dragLayout.initScrollY = availableHeight - resources.getDimension(R.dimen.goods_dragging_height).toInt() + statusBarHeight
        // The sheet cannot be dragged above the bottom of the status bar.
        binding.dragLayout.minTopMargin = statusBarHeight
        binding.dragLayout.captureViews = mutableListOf(R.id.paren)
        binding.dragLayout.dragCallback = object : DragFrameLayout.DragCallbackAdapter() {
            private var isNearTop: Boolean = false
            private val layoutManager: GridLayoutManager by lazy {
                binding.refreshLayout.recyclerView.layoutManager as GridLayoutManager
            }

            override fun onPositionChanged(parent: View, top: Int) {
                super.onPositionChanged(parent, top)
                // True once the sheet's top reaches or passes the status bar height.
                isNearTop = top <= statusBarHeight
                // When the top equals the drag layout's height from getViewHeight, the backdrop
                // fades out.
                if (top == getViewHeight(binding.dragLayout)) {
                    animateAlpha(binding?.contentView, false)
                }
            }

            override fun isDragAllowed(parent: View, isDragToUp: Boolean): Boolean {
                if (isNearTop) {
                    val firstItemCompletelyVisible = layoutManager.findFirstVisibleItemPosition()
                    val topView = layoutManager.getChildAt(0)
                    // True only when the list sits at its very top: no accumulated scroll, a first
                    // visible position of 0 or -1, and the first child's top at 0 (or no child).
                    val readyTop = scrollY <= 0 && firstItemCompletelyVisible <= 0 && (topView?.top ?: 0) == 0
                    // && binds tighter than ||, so this allows a downward drag while the list is
                    // not at its top, and otherwise defers to the superclass.
                    return !readyTop && !isDragToUp || super.isDragAllowed(parent, isDragToUp)
                } else {
                    return super.isDragAllowed(parent, isDragToUp)
                }
            }
        }

        binding.refreshLayout.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                // A zero offset means the list really is at the top, so the running sum is reset
                // and cannot drift.
                val offsetY = binding.refreshLayout.recyclerView.computeVerticalScrollOffset()
                if (offsetY == 0) {
                    scrollY = 0
                }
            }
        })

        // Puts the sheet below the screen before the first frame, and post starts the entrance
        // animations after layout.
        binding?.goodsLayout?.translationY = ScreenUtils.getScreenHeight().toFloat()
        binding.dragLayout.post {
            animateAlpha(binding?.contentView, true)
            animateTranslation(binding?.goodsLayout, true)
        }
    }


    private fun animateTranslation(target: View?, isShow: Boolean) {
        target?.apply {
            // Jumps to the start point first, so each slide covers the full screen height no
            // matter where an earlier animation stopped.
            translationY = if (isShow) ScreenUtils.getScreenHeight().toFloat() else 0f
            animate().cancel()
            animate()
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationY(if (isShow) 0F else ScreenUtils.getScreenHeight().toFloat())
                .start()
        }
    }

    private fun animateAlpha(target: View?, isShow: Boolean) {
        target?.apply {
            animate().cancel()
            // The view is enabled only while it is being shown.
            isEnabled = isShow
            // The duration is 300 ms times the alpha left to travel. For example, showing
            // from alpha 0.25 gives 0.75, so the fade takes 225 ms.
            val rate = if (isShow) 1 - alpha else alpha
            animate()
                .setDuration((300 * rate).toLong())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .alpha(if (isShow) 1F else 0F)
                .start()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TitledTextEvent) {
        // For GOODS_COLLECT events, title holds the goods id, and text "1" marks the item
        // collected while any other text clears it.
        if (event.eventId == EventID.GOODS_COLLECT) {
            adapter?.let { adapter ->
                for (i in 0 until adapter.dataList.size) {
                    // Rows that are not GoodsModel are skipped, and the loop does not stop at a
                    // match, so every row with that id is updated.
                    val item = adapter.dataList[i] as? GoodsModel
                    if (item != null && item.goodsId == event.title) {
                        item.setIsCollected(if ("1" == event.text) 1 else 0)
                        // Subscribers run on the main thread, so the adapter is refreshed directly.
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    override fun createAdapter(): RelatedGoodsAdapter {
        val adapter = RelatedGoodsAdapter(this)
        // Hides the load-more footer from the start.
        adapter.setState(RecyclerLoadMoreAdapter.STATE.HIDDEN)
        return adapter
    }

    override fun getViewModel(): RelatedGoodsViewModel {
        // The article id is read here because the view model is built from it.
        readArticleId()
        return RelatedGoodsViewModel(articleId)
    }

    private fun readArticleId() {
        articleId = intent.extras?.getLong("articleId", 0) ?: 0
    }
}
