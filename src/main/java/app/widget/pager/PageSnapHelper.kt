/*
 * Snaps a RecyclerView to whole pages the size of its padded area and optionally advances one page
 * on a timer. ScrollListener adds every scroll delta into offsetX/offsetY, while
 * totalOffsetX/totalOffsetY hold the offset of the last settled page. On a fling, or when
 * scrolling goes idle, FlingListener picks a target page and drives a ValueAnimator that scrolls
 * by the gap between the animated value and the tracked offset. When an animation ends, the
 * offsets snap to the page boundary and the listener hears the page. attach must run before reset,
 * scrolling or auto-scroll take effect.
 */
package app.widget.pager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.abs

open class PageSnapHelper {
    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var scrollAnimator: ValueAnimator? = null
    private var pageChangeListener: OnPageChangeListener? = null
    private var handler: AutoScrollHandler? = null
    private var autoScroll = false
    private var autoScrollDelay = 5000L
    private var orientation = Orientation.HORIZONTAL
    private var offsetX = 0
    private var offsetY = 0
    private var totalOffsetX = 0
    private var totalOffsetY = 0
    /**
     * Pages moved by scrollToNextPage; read by onFling only when the velocity is Int.MAX_VALUE.
     */
    private var flingOffset = 0
    private var itemCount = 0
    private var firstVisiblePosition = -2
    private var lastVisiblePosition = -1
    private var targetPosition = -1
    private val scrollListener = ScrollListener()
    private val flingListener = FlingListener()

    fun attach(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        detach()
        // detach runs first so listeners leave any previously attached view.
        require(recyclerView != null) { "recycleView must be not null" }
        this.recyclerView = recyclerView
        handler = AutoScrollHandler(this)
        this.adapter = adapter
        recyclerView.setOnFlingListener(flingListener)
        recyclerView.addOnScrollListener(scrollListener)
        reset()
        // setAutoScroll called before attach only stores the flag, because the handler is still
        // null, so the first message is posted here.
        if (autoScroll) {
            handler?.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, autoScrollDelay)
        }
    }

    fun detach() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.setOnFlingListener(null)
        // detach leaves the handler in place but drops its pending message; the animator is
        // nulled, so the next fling builds a new one.
        handler?.removeMessages(MSG_AUTO_SCROLL)
        scrollAnimator?.cancel()
        recyclerView = null
        scrollAnimator = null
    }

    fun setPageChangeListener(listener: OnPageChangeListener) {
        this.pageChangeListener = listener
    }

    fun setAutoScroll(autoScroll: Boolean, autoScrollDelay: Long) {
        this.autoScroll = autoScroll
        this.autoScrollDelay = autoScrollDelay
        handler?.removeMessages(MSG_AUTO_SCROLL)
        if (autoScroll) {
            handler?.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, autoScrollDelay)
        }
    }

    fun scrollToNextPage(targetPage: Int = 1) {
        flingOffset = targetPage
        // Int.MAX_VALUE on both axes marks the call as programmatic; a negative targetPage moves
        // backward.
        flingListener.onFling(Int.MAX_VALUE, Int.MAX_VALUE)
    }

    fun reset() {
        // Requires an attached view; with no layout manager nothing is reset.
        val layoutManager: RecyclerView.LayoutManager = recyclerView!!.layoutManager ?: return
        orientation = when {
            layoutManager.canScrollVertically() -> {
                Orientation.VERTICAL
            }
            layoutManager.canScrollHorizontally() -> {
                Orientation.HORIZONTAL
            }
            else -> {
                // NULL makes onFling return false and disables idle snapping.
                Orientation.NULL
            }
        }
        scrollAnimator?.cancel()
        offsetY = 0
        offsetX = 0
        totalOffsetY = 0
        totalOffsetX = 0
    }

    fun computePageHeight(): Int {
        val recyclerView = recyclerView ?: return 0
        return recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom
    }

    fun computePageWidth(): Int {
        val recyclerView = recyclerView ?: return 0
        return recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
    }

    fun computeCurrentPage(): Int {
        var currentPage: Int
        // Integer division floors the offset to a page: offsetX 2150 with page width 1000 gives
        // page 2.
        currentPage = if (orientation == Orientation.VERTICAL) offsetY / computePageHeight() else offsetX / computePageWidth()
        return currentPage
    }

    fun computeTotalPage(): Int {
        return if (orientation == Orientation.VERTICAL) totalOffsetY / computePageHeight() else totalOffsetX / computePageWidth()
    }

    enum class Orientation {
        HORIZONTAL, VERTICAL,
        NULL
    }

    class AutoScrollHandler @SuppressLint("HandlerLeak")
    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so attach must run
     * on a thread that has one.
     */
    constructor(outer: PageSnapHelper) : Handler() {
        /**
         * A weak reference lets the helper be collected while a delayed message is still queued.
         */
        private val wTarget: WeakReference<PageSnapHelper?>
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val pageSnapHelper = wTarget.get() ?: return
            if (msg?.what == MSG_AUTO_SCROLL) {
                pageSnapHelper.scrollToNextPage()
                // Each handled message scrolls one page and queues the next, so auto-scroll
                // repeats until the message is removed.
                sendEmptyMessageDelayed(MSG_AUTO_SCROLL, pageSnapHelper.autoScrollDelay)
            }
        }

        companion object {
            /**
             * Must equal the helper's own MSG_AUTO_SCROLL, which is the code posted and removed.
             */
            private const val MSG_AUTO_SCROLL = 0x01
        }

        init {
            wTarget = WeakReference(outer)
        }
    }

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)
    }

    private inner class FlingListener : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            if (orientation == Orientation.NULL) return false
            var targetOffset = offsetX
            // The target starts at the last settled page, not the current offset, so one fling
            // moves at most one page from it.
            var targetPage = computeTotalPage()
            var pageSize = computePageWidth()
            if (orientation == Orientation.VERTICAL) {
                targetOffset = offsetY
                pageSize = computePageHeight()
                if (velocityY == Int.MAX_VALUE) targetPage += flingOffset //onFling调用的Fling
                else if (velocityY < 0) targetPage-- //向上滑
                else if (velocityY > 0) targetPage++ //向下滑
                else if (targetPosition >= 0) {
                    targetPage = targetPosition - 1
                    targetOffset = 0
                }
            } else {
                if (velocityX == Int.MAX_VALUE) targetPage += flingOffset //onFling调用的Fling
                else if (velocityX < 0) targetPage-- //向左滑
                else if (velocityX > 0) targetPage++ //向右滑
                else if (targetPosition >= 0) {
                    targetPage = targetPosition - 1
                    targetOffset = 0
                }
            }
            // Example: page width 1000, settled at 2000, dragged to 2300 and flung with negative
            // velocityX gives page 1, animating from 2300 to 1000.
            val targetEnd = pageSize * targetPage
            if (null == scrollAnimator) {
                scrollAnimator = ValueAnimator.ofInt(targetOffset, targetEnd)
                scrollAnimator!!.duration = 300
                scrollAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        // Skips updates while the view has no width, such as before layout.
                        if (computePageWidth() <= 0) return
                        val value = animation.animatedValue as Int
                        if (orientation == Orientation.VERTICAL) {
                            // offsetY grows through onScrolled as each scrollBy lands, so the
                            // difference is only the distance still needed to reach the animated
                            // value.
                            val dy = value - offsetY
                            if (dy == 0) return
                            recyclerView!!.scrollBy(0, dy)
                        } else {
                            val dx = value - offsetX
                            recyclerView!!.scrollBy(dx, 0)
                        }
                    }
                })
                scrollAnimator!!.addListener(object : AnimatorListenerAdapter() {
                    //被取消
                    private var isCancel = false
                    override fun onAnimationCancel(animation: Animator?) {
                        super.onAnimationCancel(animation)
                        isCancel = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (isCancel) {
                            isCancel = false
                            return
                        }
                        if (computePageWidth() <= 0) return
                        recyclerView?.stopScroll()
                        val currentPage = computeCurrentPage() //计算当前第几页
                        pageChangeListener?.onPageSelected(currentPage)
                        // Snapping the offsets to exact page multiples removes drift left by the
                        // integer animation steps.
                        offsetY = currentPage * computePageHeight()
                        offsetX = currentPage * computePageWidth()
                        totalOffsetY = offsetY
                        totalOffsetX = offsetX
                        val layoutManager = recyclerView!!.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        }
                        itemCount = if (adapter != null) adapter!!.itemCount else -1
                        // When the first item is visible, reset() zeroes all offsets.
                        if (firstVisiblePosition == 0) reset()
                    }
                })
            } else {
                // A running animation is cancelled and reused, starting from the current offset.
                scrollAnimator!!.cancel()
                scrollAnimator!!.setIntValues(targetOffset, targetEnd)
            }
            scrollAnimator!!.start()
            // Returning true consumes the fling, so RecyclerView does not run its own.
            return true
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && orientation != Orientation.NULL) {
                var velocityX = 0
                var velocityY = 0
                if (orientation == Orientation.VERTICAL) {
                    // Example with page width 1000 and settled offset 2000: idle at 2600 is more
                    // than half a page past, so velocity 1000 moves to page 3; idle at 2400 keeps
                    // velocity 0 and snaps back to page 2.
                    if (abs(offsetY - totalOffsetY) > computePageHeight() / 2) {
                        velocityY = if (offsetY - totalOffsetY >= 0) 1000 else -1000
                    }
                } else {
                    if (abs(offsetX - totalOffsetX) > computePageWidth() / 2) {
                        velocityX = if (offsetX - totalOffsetX >= 0) 1000 else -1000
                    }
                }
                flingListener.onFling(velocityX, velocityY)
            }
            if (autoScroll) {
                // Any state change drops the pending step and requeues it only once idle, so
                // touching the list delays auto-scroll by a full delay.
                handler?.removeMessages(MSG_AUTO_SCROLL)
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    handler?.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, autoScrollDelay)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            offsetY += dy
            offsetX += dx
        }
    }

    companion object {
        private const val MSG_AUTO_SCROLL = 0x01
    }
}
