/*
 * Shows a horizontal list of collocation items that can be pulled past its edge to reach a "more"
 * link. findView sets up a horizontal layout and wraps the list in an overscroll decorator whose
 * state and update events go to a drag tracker. The tracker forwards drag states to the current
 * adapter, and its drag-end callback opens the more link of the bound list. setData builds a fresh
 * adapter for each new list model, and the tracker reads the adapter field, so it always reaches
 * the adapter from the latest bind.
 */
package goods.detail.extra;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.goods.adapter.GoodsDetailExtraIconAdapter;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraCollocationListModel;
import com.teldanex.icy.widget.HorizontalRecyclerView;
import app.media.DeepLinkRouter;
import app.ui.drag.DragTracker;
import app.base.adapter.holder.BaseViewHolder;

public class CollocationListHolder extends BaseViewHolder<GoodsExtraCollocationListModel> {
    public HorizontalRecyclerView recyclerView;
    public GoodsDetailExtraIconAdapter adapter;
    public GoodsExtraCollocationListModel collocationList;

    public CollocationListHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_detail_extra_collocation_list);
    }

    @Override
    public void findView(View itemView) {
        recyclerView = (HorizontalRecyclerView) itemView.findViewById(R.id.collocation_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));

        // 滚动管理类
        final me.everything.android.ui.overscroll.IOverScrollDecor host = me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 1);
        DragTracker tracker = new DragTracker(new DragTracker.DragCallback() {
            @Override
            public void onDragEnd() {
                // Reads the list model from the latest setData at the moment the callback fires.
                DeepLinkRouter.openUri(collocationList.getCollocationMoreLink(), mContext);
            }

            @Override
            public void onStateChanged(int state) {
                // The null check covers drag states that arrive before the first setData has
                // created an adapter.
                if (adapter != null) {
                    adapter.updateLoadMoreStatus(state);
                }
            }
        });
        // One tracker object receives both state and update events, cast to each listener
        // interface.
        host.setOverScrollStateListener((me.everything.android.ui.overscroll.IOverScrollStateListener) tracker);
        host.setOverScrollUpdateListener((me.everything.android.ui.overscroll.IOverScrollUpdateListener) tracker);
    }

    @Override
    public void setData(GoodsExtraCollocationListModel data) {
        if (this.collocationList == data) {
            return;
        }
        this.collocationList = data;
        // Each new model gets a new adapter that replaces the old one, rather than appending to
        // it.
        adapter = new GoodsDetailExtraIconAdapter(mContext) {
            @Override
            public int getItemCount() {
                // With no more link, the count is capped at the data size; with a link, the
                // adapter's own count is used, which can include more than the data items.
                return TextUtils.isEmpty(collocationList.getCollocationMoreLink()) ?
                        getDataList().size() :
                        super.getItemCount();
            }
        };
        recyclerView.setAdapter(adapter);
        // Data is added after setAdapter, and then a full refresh redraws the list.
        adapter.addData(data.getList());
        adapter.notifyDataSetChanged();
    }

}
