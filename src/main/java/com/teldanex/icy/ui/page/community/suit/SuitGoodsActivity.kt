/*
 * Shows a list of goods passed in through an intent in a panel that slides up from the bottom of
 * the screen and slides back down before the activity closes. start puts the list into the intent,
 * and createAdapter reads it back through loadGoodsList and fills the adapter. A DragFrameLayout
 * callback decides whether a vertical drag is allowed. It uses the scrollY field, which the
 * RecyclerView scroll listener keeps up to date. EventBus collect events update the isCollected
 * flag of matching items; the subscriber is registered in onCreate and unregistered in onDestroy.
 */
package com.teldanex.icy.ui.page.community.suit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.custom.DragFrameLayout
import com.teldanex.icy.ui.page.community.suit.adapter.SuitGoodsAdapter
import com.teldanex.icy.ui.page.community.suit.viewmodel.SuitGoodsViewModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import com.jude.swipbackhelper.SwipeBackHelper
import app.util.ScreenUtils
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.databinding.SuitGoodsBinding
import app.event.TitledTextEvent
import d.g.a.i0.f.view.LoadMoreView

class SuitGoodsActivity : RecyclerMvvmActivity<SuitGoodsBinding, SuitGoodsViewModel, SuitGoodsAdapter>(), LoadMoreView {

    companion object {
        /**
         * The list may be null. Passing 0, 0 to overridePendingTransition removes the system
         * window animation, so only the slideView animation is seen.
         */
        fun start(context: Activity, list: ArrayList<GoodsModel>?) {
            val intent = Intent(context, SuitGoodsActivity::class.java)
            intent.putExtra("goodsList", list)
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * Stays null when the intent has no "goodsList" extra; it is filled only by loadGoodsList.
     */
    var goodsList: ArrayList<GoodsModel>? = null

    override fun getLayoutId(): Int {
        return R.layout.suit_goods_layout
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    override fun needSetTranslucentStatus(): Boolean {
        return true
    }

    /**
     * Must run before the adapter is filled, which is why createAdapter calls it first.
     */
    fun loadGoodsList() {
        val bundle = intent.extras
        goodsList = bundle?.getParcelableArrayList("goodsList")
    }

    /**
     * Closing also uses no system animation, because onBackPressed has already slid the content
     * off screen.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        fadeView(binding?.divider, false)
        slideView(binding?.root, false)

        // 320 ms is a little longer than the 300 ms used by slideView and fadeView, so finish runs
        // after the slide-out has ended.
        Handler().postDelayed(Runnable {
            finish()
        }, 320)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false)

        binding.dragLayout.childViewId = R.id.rl_top
        binding.dragLayout.initScrollY = resources.getDimension(R.dimen.track_header_height).toInt()

        val statusBarHeight = CommonUtil.getStatusBarHeight(this)
        binding.dragLayout.minTopMargin = statusBarHeight
        binding.dragLayout.captureViews = listOf<Int>(R.id.refresh_layout)
        binding.dragLayout.dragCallback = object : DragFrameLayout.DragCallbackAdapter() {
            // Set on every position change: true once the reported top is at or above the status
            // bar height, which is also the value given as minTopMargin.
            private var draggingDown: Boolean = false
            // Lazy, so the cast runs only on first use, after the RecyclerView has been given its
            // layout manager.
            private val layoutManager: GridLayoutManager by lazy {
            binding.refreshLayout.recyclerView.layoutManager as GridLayoutManager }

            override fun onPositionChanged(parent: View, top: Int) {
                super.onPositionChanged(parent, top)

                draggingDown = top <= statusBarHeight

                // Compares top with the value getViewHeight returns for dragLayout and fades the
                // divider out when they are equal.
                if(top == getViewHeight(binding.dragLayout)) {
                    fadeView(binding?.divider, false)
                }
            }

            override fun isDragAllowed(parent: View, dragDown: Boolean): Boolean {
                if(!draggingDown) {
                    return super.isDragAllowed(parent, dragDown)
                }

                // The list keeps the gesture while it is not scrolled to its very top
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // scrollY here is the activity field declared below, not the View property.
                // Example: first visible item 0 with its top at -20 means the list is scrolled, so
                // an upward drag (dragDown false) returns true without asking super. Every other
                // case returns super's result.
                var advancedChildCanScroll = scrollY > 0
                        || findFirstVisibleItemPosition > 0
                        || (layoutManager.getChildAt(0)?.top ?: 0) != 0

                return advancedChildCanScroll && !dragDown || super.isDragAllowed(parent, dragDown)
            }
        }

        binding.refreshLayout.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Summing dy values can drift. Resetting to 0 whenever the real offset is 0 keeps
                // the top-of-list check correct.
                scrollY += dy

                if (binding.refreshLayout.recyclerView.computeVerticalScrollOffset() == 0) {
                    scrollY = 0
                }
            }
        })

        // Runs after a 350 ms delay and only when a layout manager is present.
        binding.refreshLayout.recyclerView.postDelayed(Runnable {
            var layoutManager = binding?.refreshLayout?.recyclerView?.layoutManager
            if(null != layoutManager) {
                OverScrollDecoratorHelper.setUpOverScroll(binding.refreshLayout.recyclerView, 0)
            }
        }, 350)

        // Places the root one screen height down before the first frame, so nothing shows until
        // the slide-in posted below runs after layout.
        binding?.root?.translationY = ScreenUtils.getScreenHeight().toFloat()

        binding.dragLayout.post(Runnable {
            fadeView(binding?.divider, true)
            slideView(binding?.root, true)
        })

    }

    /**
     * Written by the scroll listener and read by the drag callback. Both run on the main thread.
     */
    var scrollY = 0
    override fun onDestroy() {
        // Unregistering here pairs with the register call in onCreate, so the bus holds no
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread; notifyItemChanged is posted to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TitledTextEvent) {
        // event.title carries the goods id. text "1" sets isCollected to 1, and any other text
        // sets it to 0. The loop does not stop at a match, so every item with that id is updated.
        if(event.eventId == EventID.GOODS_COLLECT) {
            var adapter = adapter
            if (adapter != null) {
                var size = adapter.dataList.size
                for (position in 0 until size) {
                    var model = adapter.dataList[position]
                    if (model is GoodsModel && model.goodsId == event.title) {
                        model.isCollected = if ("1" == event.text) 1 else 0
                        var p = position
                        // p is a fresh val for each match, so each posted Runnable notifies its
                        // own position after the current event dispatch has returned.
                        Handler(Looper.getMainLooper()).post(Runnable { adapter.notifyItemChanged(p) })
                    }
                }
            }
        }
    }

    override fun createAdapter(): SuitGoodsAdapter {
        loadGoodsList()
        var adapter = SuitGoodsAdapter(this)
        adapter.addData(goodsList)
        // The full list comes from the intent, so the load-more footer is hidden.
        adapter.state = RecyclerLoadMoreAdapter.STATE.HIDDEN
        return adapter
    }

    override fun getViewModel(): SuitGoodsViewModel {
        return SuitGoodsViewModel()
    }

    /**
     * Resets translationY to the start point before animating: appearing runs from screen height
     * to 0, and disappearing runs from 0 to screen height, over 300 ms.
     */
    fun slideView(view: View?, appear: Boolean) {
        if (view != null) {
            view.translationY = if (appear) ScreenUtils.getScreenHeight().toFloat() else 0f
            view.animate().cancel()
            view.animate().setDuration(300).setInterpolator(AccelerateDecelerateInterpolator()).translationY(if (appear) 0f else ScreenUtils.getScreenHeight().toFloat()).start()
        }
    }

    fun fadeView(view: View?, appear: Boolean) {
        if (view != null) {

            // Cancelling first means the alpha read next is the current value, even in the middle
            // of an earlier fade.
            view.animate().cancel()
            // The view is enabled only while it is fading in or visible.
            view.isEnabled = appear
            val alpha = view.alpha
            val targetAlpha = if (appear) 1f else 0f
            val alphaDelta = if (appear) (1f - alpha) else alpha
            // The duration shrinks with the remaining alpha change: fading in from alpha 0.25
            // gives a delta of 0.75 and 300 * 0.75 = 225 ms.
            view.animate().setDuration((300f * alphaDelta).toLong()).setInterpolator(AccelerateDecelerateInterpolator()).alpha(targetAlpha
            ).start()
        }
    }
}
