/*
 * Adapter for video goods rows. Non-negative view types get a VideoGoodsItemVM bound to
 * goods_video_item, and each bound row receives this adapter's page index. The focused and playing
 * positions are static fields on VideoGoodsItemVM, so every adapter reads the same values. Changes
 * to them are posted to the main thread and followed by a full rebind.
 */
package video.goods.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.page.goods.video.VideoGoodsActivity
import com.teldanex.icy.ui.page.goods.video.viewmodel.VideoGoodsItemVM
import d.g.a.i0.f.viewholder.BaseBindingViewHolder
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.ui.goods.detail.view.GoodsDetailView

/**
 * The adapter class for the RecyclerView, contains VideoGoodsItem rows.
 * 视频列表适配器
 * */
class VideoGoodsAdapter(context: Context?, private val pageId: Int?, private var eventHandler: GoodsDetailView?) : RecyclerLoadMoreAdapter(context) {

    /**
     * Posts rebinds to the main looper so the selection methods can be called from any thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     *  绑定数据
     * */
    override fun onBindViewHolder(holder: BaseBindingViewHolder<*, out BaseViewModel<*, *>>, position: Int) {
        val videoGoodsItemVM = holder.viewModel as? VideoGoodsItemVM
        // VideoGoodsItemVM 的引用传递，adapter 可以修改 VideoGoodsItemVM 数据
        videoGoodsItemVM?.setPageIndex(pageId!!)
        super.onBindViewHolder(holder, position)
    }

    fun updateSelectedId(selectedId: Int?) {
        // A null or unchanged id does nothing, which avoids a full rebind.
        if (selectedId != null && VideoGoodsItemVM.focusedPosition != selectedId) {
            VideoGoodsItemVM.focusedPosition = selectedId!!
            mainHandler.post { notifyDataSetChanged() }
        }
    }

    fun getEventHandler(): GoodsDetailView? = eventHandler

    /**
     * 创建 viewHolder
     * */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseBindingViewHolder<*, *> {
        // non-negative view types are video goods rows
        return if (type >= 0) {
            // The context must be a VideoGoodsActivity; its videoFullContainer is handed to every
            // row.
            val viewVM= VideoGoodsItemVM(context, pageId!!, eventHandler, this, (context as VideoGoodsActivity).videoFullContainer)
            BaseBindingViewHolder<ViewDataBinding, VideoGoodsItemVM>(
                    context,
                    parent,
                    viewVM,
                    R.layout.goods_video_item
            )
        } else super.onCreateViewHolder(parent, type)
    }

    fun selectGoods(position: Int?) {
        mainHandler.post {
            // The check runs inside the posted block, so it compares against the state at run
            // time. Both the playing and the focused position move to the selected row.
            if (position != null && (VideoGoodsItemVM.playingPosition != position || VideoGoodsItemVM.focusedPosition != position)) {
                VideoGoodsItemVM.playingPosition = position!!
                VideoGoodsItemVM.focusedPosition = position
                notifyDataSetChanged()
            }
        }
    }
}
