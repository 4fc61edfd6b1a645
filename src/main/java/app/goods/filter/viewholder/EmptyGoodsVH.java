/*
 * Row holder built on the goods_no_more layout; it looks up no views and ignores the model passed
 * to setData, so the row shows the layout unchanged.
 */
package app.goods.filter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;

import app.core.base.model.BaseModel;
import app.base.adapter.holder.BaseViewHolder;

public class EmptyGoodsVH extends BaseViewHolder<BaseModel> {

    public EmptyGoodsVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.goods_no_more);
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void setData(BaseModel o) {

    }
}
