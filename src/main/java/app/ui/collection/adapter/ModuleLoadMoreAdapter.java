/*
 * Load-more adapter for collected goods: view type 6 becomes a GoodsDetailHolder wired to the
 * click listener, view type 1 becomes a CollectedGoodsHolder, and anything else goes to the
 * superclass. These are the item types CollectedGoodsPresenter gives to single goods (6) and to
 * the discount-goods header model (1).
 */
package app.ui.collection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;

import app.core.base.model.BaseModel;
import app.base.adapter.holder.BaseViewHolder;
import app.home.tab.item.CollectedGoodsHolder;
import app.home.tab.item.GoodsDetailHolder;

public class ModuleLoadMoreAdapter extends ICYRecyclerLoadMoreAdapter {

    public View.OnClickListener clickListener;

    public ModuleLoadMoreAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only a GoodsDetailHolder gets its model here; a CollectedGoodsHolder receives only what
        // the superclass bind does.
        super.onBindViewHolder(holder, position);
        if (holder instanceof GoodsDetailHolder) {
            BaseModel baseModel = (BaseModel) getDataList().get(position);
            holder.setData(baseModel, position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder holder;
        switch (i) {
            case 6:
                holder = new GoodsDetailHolder(context, viewGroup, clickListener);
                break;

            case 1:
                holder = new CollectedGoodsHolder(context, viewGroup);
                break;
            default:
                holder = super.onCreateViewHolder(viewGroup, i);
                break;
        }
        return holder;
    }

}
