/*
 * Holder for a blank row: it inflates an empty-view layout and binds nothing, since findView and
 * setData are both empty. Any model passed in is ignored.
 */
package goods.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.adapter.holder.BaseViewHolder;
import app.core.base.model.BaseModel;
import com.teldanex.icy.R;

public class BlankHolder extends BaseViewHolder<BaseModel> {

    public BlankHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_blank_view);
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void setData(BaseModel data) {
    }
}
