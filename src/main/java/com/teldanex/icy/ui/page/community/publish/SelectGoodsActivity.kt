/*
 * Shows a draggable bottom panel for picking goods, which another activity launches for a result,
 * passing the goods already chosen. That list seeds GoodsSelectViewModel, and the same view model
 * instance is given to DragImageAdapter and returned from getViewModel. On create, the content
 * slides up from below the screen and the header fades in. Back press reverses both and finishes
 * once the animations are done; finish returns the view model's selectedGoods when resultChanged
 * is set. While registered between onCreate and onDestroy, collect-state events from EventBus
 * update the matching list items in place.
 */
package com.teldanex.icy.ui.page.community.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentRecyclerBinding
import app.community.publish.goods.GoodsSelectViewModel
import app.community.publish.holder.DragImageAdapter
import app.community.publish.contract.GoodsListView
import app.event.TitledTextEvent
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.custom.DragFrameLayout
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import app.display.TimeFormatter
import app.statusbar.StatusBarStyle
import app.util.JsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选择我的宝贝
 */
// Dimmed header over the list, which FragmentRecyclerBinding has no field for
private val FragmentRecyclerBinding.headerView: View? get() = root.findViewById(R.id.headerView)

class SelectGoodsActivity : RecyclerMvvmActivity<FragmentRecyclerBinding, GoodsSelectViewModel, DragImageAdapter>(), GoodsListView {
    // Public flag that only finish reads: a RESULT_OK intent with the selected goods is set only
    // while it is true, and finish clears it at that point.
    var resultChanged = false
    // 列表竖直方向滑动距离
    private var scrollY: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.article_publish_select_goods_layout
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    companion object Launcher {
        private const val GOODS_KEY = "goods"

        /**
         * Passes the goods list under the extra that goodsViewModel reads, and turns off the
         * window transition because the panel animates itself in onCreate.
         */
        fun start(context: Activity, requestCode: Int, goodsList: ArrayList<GoodsModel>) {
            val intent = Intent(context, SelectGoodsActivity::class.java)
            intent.putExtra(GOODS_KEY, goodsList)
            context.startActivityForResult(intent, requestCode)
            context.overridePendingTransition(0, 0)
        }
    }

    override fun finish() {
        if (resultChanged) {
            resultChanged = false
            val intent = Intent()
            // The literal key here is the same string as GOODS_KEY.
            intent.putExtra("goods", viewModel?.selectedGoods)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        fadeView(binding?.headerView, false)
        slideView(binding?.contentLayout, false)
        // The 320 ms delay outlasts the 300 ms slide and fade, so finish runs after the panel has
        // left the screen.
        Handler().postDelayed({ finish() }, 320)
    }

    //收藏状态变化时，更新列表数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TitledTextEvent) {
        // The event title carries the goods id, and a text of "1" marks the item collected; any
        // other text marks it not collected. Every matching item is updated, not just the first.
        if (event.eventId == EventID.GOODS_COLLECT) {
            if (adapter != null) {
                val size = adapter.dataList.size
                for (i in 0 until size) {
                    val item = adapter.dataList[i]
                    if (item is GoodsModel) {
                        if (item.goodsId == event.title) {
                            item.isCollected = if (("1" == event.text)) 1 else 0
                            val position = i
                            // notifyItemChanged is posted to the main looper. The loop index is
                            // copied into position for the posted block.
                            Handler(Looper.getMainLooper()).post {
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        StatusBarStyle.with(this).statusBarDarkFont(false)

        binding.dragLayout.setChildViewId(R.id.titleView)
        val statusBarHeight = TimeFormatter.getStatusBarHeight(this)
        // The panel's starting scroll offset is the screen height minus the top-margin dimension,
        // plus the status bar height; for example, a 2000 px screen, a 600 px margin and a 60 px
        // status bar give 1460.
        val initScrollY = TimeFormatter.getScreenHeight(this) - resources.getDimension(R.dimen.dragView_top_margin).toInt() + statusBarHeight;
        binding.dragLayout.setInitScrollY(initScrollY)
        // The panel can be dragged no higher than the bottom of the status bar.
        binding.dragLayout.setMinTopMargin(statusBarHeight)
        binding.dragLayout.setCaptureViews(arrayListOf(R.id.recycler_view))
        binding.dragLayout.setDragCallback(object : DragFrameLayout.DragCallbackAdapter() {
            private var nearTop = false

            override fun onPositionChanged(parent: View, top: Int) {
                super.onPositionChanged(parent, top)
                // Records whether the panel has reached the status bar, which isDragAllowed uses
                // to decide how the gesture is handled.
                nearTop = top <= statusBarHeight
                // When the panel top equals the height that getViewHeight reports for the drag
                // layout, the header fades out.
                if (top == getViewHeight(binding.dragLayout)) {
                    fadeView(binding?.headerView, false)
                }
            }

            override fun isDragAllowed(parent: View, isUp: Boolean): Boolean {
                if (!nearTop) {
                    return super.isDragAllowed(parent, isUp)
                }

                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val view = layoutManager.getChildAt(0)
                // This local shadows the field and means the list itself is at its top: the
                // listener has counted no scroll, the first item is visible, and its top is at 0
                // (or no child is laid out).
                val nearTop = if (scrollY > 0) false else firstVisibleItemPosition <= 0 && (view?.top ?: 0) == 0
                // With the panel at the top, this returns true for a downward gesture while the
                // list is not at its top; in every other case the base class decides.
                return (nearTop.not() && !isUp) || super.isDragAllowed(parent, isUp)
            }

            // Resolved on the first drag check and cast so that findFirstVisibleItemPosition is
            // available.
            private val layoutManager: LinearLayoutManager by lazy {
                (binding.refreshLayout.recyclerView.layoutManager) as LinearLayoutManager
            }
        })

        binding.refreshLayout.getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Sums dy so that isDragAllowed can tell the list has moved; the reset when the
                // recycler reports offset 0 clears any drift left in the running sum.
                scrollY += dy
                if (binding.refreshLayout.getRecyclerView().computeVerticalScrollOffset() == 0) {
                    scrollY = 0
                }
            }
        })
        // Starts the content one screen height below so it stays hidden until the posted slide
        // runs.
        binding?.contentLayout?.translationY = ScreenUtils.getScreenHeight().toFloat()
        // Posting to the view defers the entrance animations until after onCreate has returned.
        binding.dragLayout.post {
            fadeView(binding?.headerView, true)
            slideView(binding?.contentLayout, true)
        }


    }

    override fun onDestroy() {
        // Unregisters before super so that no collect event reaches the activity while it is being
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    // Lazy, so createAdapter and getViewModel share one instance whichever of them runs first; a
    // missing extra gives an empty list.
    private val goodsViewModel: GoodsSelectViewModel by lazy {
        val goods = intent?.getParcelableArrayListExtra<GoodsModel>(GOODS_KEY) ?: ArrayList()
        GoodsSelectViewModel(this, goods)
    }

    override fun createAdapter(): DragImageAdapter {
        val adapter = DragImageAdapter(this, goodsViewModel)
        // Hides the load-more footer on this list.
        adapter.setState(RecyclerLoadMoreAdapter.STATE.HIDDEN)
        return adapter
    }

    override fun getViewModel(): GoodsSelectViewModel {
        return goodsViewModel
    }

    override fun onListLoaded() {
        // Brings the list back to the first item each time a load finishes.
        JsonUtils.scrollToPosition(binding.refreshLayout.getRecyclerView(), 0)
    }

    override fun needSetTranslucentStatus(): Boolean {
        return true
    }

    private fun slideView(view: View?, show: Boolean) {
        if (view != null) {
            // The start position is set before the animation: showing always runs from one screen
            // height below to 0, and hiding from 0 to one screen height, wherever the view was.
            view.translationY = if (show) ScreenUtils.getScreenHeight().toFloat() else 0f
            view.animate().let {
                it.cancel()
                it.setDuration(300).interpolator = AccelerateDecelerateInterpolator()
                it.translationY(if (show) 0f else ScreenUtils.getScreenHeight().toFloat())
                it.start()
            }
        }
    }

    private fun fadeView(view: View?, show: Boolean) {
        if (view != null) {
            view.animate().let {
                // Cancelling first lets a fade-in and a fade-out interrupt each other, with the
                // new fade starting from the current alpha.
                it.cancel()
                // A view that is fading out is also disabled, so the header stops taking input.
                view.isEnabled = show
                // The duration is 300 ms times the alpha distance left to cover. For example,
                // hiding from alpha 1 takes 300 ms, and hiding from alpha 0.25 takes 75 ms.
                it.setDuration((300f * if (show) 1 - view.alpha else view.alpha).toLong())
                it.interpolator = AccelerateDecelerateInterpolator()
                it.alpha(if (show) 1f else 0f)
                it.start()
            }
        }
    }
}
