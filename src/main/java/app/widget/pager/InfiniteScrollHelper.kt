/*
 * Wraps a RecyclerView's adapter in a LoopAdapter that repeats the inner list repeatCount times
 * when infinite, then scrolls to the middle copy so the list can be scrolled far both ways. attach
 * needs the view's adapter and layout manager already set, and keeps the inner adapter so detach
 * can put it back. LoopAdapter maps each outer position to an inner one by modulo and refreshes
 * itself whenever the inner adapter reports a change.
 */
package app.widget.pager

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollHelper {
    var recyclerView: RecyclerView? = null
    var originalAdapter: RecyclerView.Adapter<*>? = null
    var loopAdapter: LoopAdapter<*>? = null
    /**
     * Outer position of the copy shown first: for 5 items and repeatCount 100 it is 250, which
     * maps to inner item 0.
     */
    var startOffset = 0

    fun attach(
            recyclerView: RecyclerView,
            infinite: Boolean,
            repeatCount: Int,
            spacing: Int
    ) {
        detach()
        this.recyclerView = recyclerView
        originalAdapter = recyclerView.adapter!!
        loopAdapter = LoopAdapter(
                recyclerView,
                originalAdapter!! as RecyclerView.Adapter<RecyclerView.ViewHolder>,
                infinite,
                repeatCount,
                spacing
        )
        // RecyclerView.Adapter rejects setHasStableIds once it has observers, so the inner setting
        // is copied before the wrapper is installed.
        loopAdapter?.setHasStableIds(originalAdapter!!.hasStableIds())
        recyclerView.adapter = loopAdapter
        // This lands on inner item 0 only when the half is a multiple of the item count; 5 items
        // with repeatCount 3 gives 7, which shows inner item 2.
        startOffset = if (infinite) originalAdapter!!.itemCount * repeatCount / 2 else 0
        recyclerView.scrollToPosition(startOffset)
    }

    fun detach() {
        if (null != recyclerView) {
            recyclerView!!.setAdapter(originalAdapter)
            recyclerView = null
        }
    }

    /**
     * The cast requires a LinearLayoutManager, and the helper must be attached.
     */
    fun getFirstVisiblePosition(): Int {
        return (recyclerView!!.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    fun scrollToNextItem() {
        if (null != loopAdapter && loopAdapter!!.infinite) {
            // Keeps the same inner item in view but moves the position back near the middle: with
            // 5 items, offset 250 and first visible 487, it scrolls to 252.
            recyclerView?.scrollToPosition(startOffset + getFirstVisiblePosition() % originalAdapter!!.itemCount)
        }
    }

    fun setInfiniteEnabled(infinite: Boolean) {
        loopAdapter?.infinite = infinite
        loopAdapter?.notifyDataSetChanged()
        // The offset is recomputed after the item count changes, so the view restarts from the
        // middle, or from 0 when looping is off.
        startOffset = if (infinite) originalAdapter!!.itemCount * loopAdapter!!.repeatCount / 2 else 0
        recyclerView?.scrollToPosition(startOffset)
    }

    class LoopAdapter<VH : RecyclerView.ViewHolder>(
            recyclerView: RecyclerView,
            private val adapter: RecyclerView.Adapter<VH>,
            var infinite: Boolean,
            val repeatCount: Int,
            private val spacing: Int
    ) : RecyclerView.Adapter<VH>() {
        /**
         * Holds RecyclerView.VERTICAL or RecyclerView.HORIZONTAL and picks which margins are set.
         */
        private val vertical: Int
        private val margin: Int
        // Any change in the inner list changes every looped copy of it, so the whole set is refreshed.
        private val innerObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }
        }

        /**
         * The observer is registered only while the wrapper is attached, so a detached wrapper
         * stops receiving the inner adapter's updates.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            adapter.registerAdapterDataObserver(innerObserver)
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            adapter.unregisterAdapterDataObserver(innerObserver)
            super.onDetachedFromRecyclerView(recyclerView)
        }

        override fun getItemCount(): Int {
            return if (infinite) adapter.itemCount * repeatCount else adapter.itemCount
        }

        override fun getItemId(position: Int): Long {
            // With 5 inner items, outer position 252 reads inner item 2; view types and binding
            // use the same mapping.
            val positionInner = position % adapter.itemCount
            return adapter.getItemId(positionInner)
        }

        override fun getItemViewType(position: Int): Int {
            val positionInner = position % adapter.itemCount
            return adapter.getItemViewType(positionInner)
        }

        override fun onBindViewHolder(viewHolder: VH, position: Int) {
            val positionInner = position % adapter.itemCount
            adapter.onBindViewHolder(viewHolder, positionInner)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val index = viewType
            val viewHolder = adapter.onCreateViewHolder(parent, index)
            // The inner item view must carry MarginLayoutParams or this cast throws; margins are
            // set once per created holder.
            val layoutParams = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = if (vertical == RecyclerView.HORIZONTAL) margin else 0
            layoutParams.rightMargin = if (vertical == RecyclerView.HORIZONTAL) margin else 0
            layoutParams.topMargin = if (vertical == RecyclerView.HORIZONTAL) 0 else margin
            layoutParams.bottomMargin = if (vertical == RecyclerView.HORIZONTAL) 0 else margin
            return viewHolder
        }

        init {
            vertical = when {
                // A layout manager that scrolls neither way falls back to vertical margins.
                recyclerView.layoutManager!!.canScrollVertically() -> {
                    RecyclerView.VERTICAL
                }
                recyclerView.layoutManager!!.canScrollHorizontally() -> {
                    RecyclerView.HORIZONTAL
                }
                else -> {
                    RecyclerView.VERTICAL
                }
            }
            // Integer truncation halves the spacing per side: spacing 15 gives 7 on each side.
            margin = (spacing / 2F).toInt()
        }
    }
}
