/*
 * Adapts talent items into one row layout, each driven by a TalentItemPresenter. Each presenter
 * receives the adapter's current tabIndex and keyword when it is created and again on every bind,
 * so the setters take effect on the next bind.
 */
package app.talent.goods.adapter

import android.content.Context
import android.view.ViewGroup
import app.talent.goods.TalentItemPresenter
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import d.g.a.i0.f.viewholder.BaseBindingViewHolder

class TalentListAdapter(context: Context, private var tabIndex: Int, private var keyword: String?) : RecyclerLoadMoreAdapter(context) {

    override fun getItemCount(): Int {
        // Counts only data items, adding no rows beyond dataList.
        return dataList.size
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun setTabIndex(tabIndex: Int) {
        this.tabIndex = tabIndex
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<*, *>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Runs after the base bind and only for TalentItemPresenter models, pushing tabIndex
        // through setAge and keyword through setName.
        if(holder.viewModel is TalentItemPresenter) {
            (holder.viewModel as TalentItemPresenter).setAge(tabIndex)
            (holder.viewModel as TalentItemPresenter).setName(keyword)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*, *> {
        return BaseBindingViewHolder<app.databinding.ItemFlowBinding, TalentItemPresenter>(context, parent, TalentItemPresenter(tabIndex, keyword), R.layout.itemview_talent_home_new)
    }
}
