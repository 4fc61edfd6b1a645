/*
 * Holder for a placeholder row in the goods detail list: it inflates its layout and does nothing
 * on find or bind, so the layout alone decides what appears. Any model passed in is ignored.
 */
package goods.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.adapter.holder.BaseViewHolder;
import app.core.base.model.BaseModel;
import com.teldanex.icy.R;

public class PlaceholderHolder extends BaseViewHolder<BaseModel> {

    public PlaceholderHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_detail_placeholder);
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void setData(BaseModel data) {
    }
}
