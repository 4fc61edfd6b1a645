/*
 * Shows a collected-goods row as a horizontal list of its discount goods. findView caches nothing.
 * Each setData call looks up the recycler view again and gives it a fresh horizontal
 * LinearLayoutManager and a fresh CollectedGoodsDiscountAdapter filled from the model, so no list
 * state carries over between bindings.
 */
package app.home.tab.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.ICYRecyclerView;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.collection.adapter.CollectedGoodsDiscountAdapter;
import com.teldanex.icy.ui.page.collection.model.CollectedGoodsModel;

import app.base.adapter.holder.BaseViewHolder;

public final class CollectedGoodsHolder extends BaseViewHolder<CollectedGoodsModel> {

    public CollectedGoodsHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.collected_goods_holder);
    }


    @Override
    public void findView(View view) {
    }

    @Override
    public void setData(CollectedGoodsModel collectedGoodsModel) {
        View view = this.itemView;
        ICYRecyclerView iCYRecyclerView = (ICYRecyclerView) view.findViewById(R.id.recyclerView);
        // Turning off clip-to-padding lets the horizontal items scroll through the list's padding
        // instead of being cut at its edge.
        iCYRecyclerView.setClipToPadding(false);
        ICYRecyclerView iCYRecyclerView2 = (ICYRecyclerView) view.findViewById(R.id.recyclerView);
        iCYRecyclerView2.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ICYRecyclerAdapter collectedGoodsDiscountAdapter = new CollectedGoodsDiscountAdapter(view.getContext());
        // A null model hands null to addData rather than an empty list.
        collectedGoodsDiscountAdapter.addData(collectedGoodsModel == null ? null : collectedGoodsModel.getDiscountGoods());
        ICYRecyclerView iCYRecyclerView3 = (ICYRecyclerView) view.findViewById(R.id.recyclerView);
        iCYRecyclerView3.setAdapter(collectedGoodsDiscountAdapter);
    }
}
