/*
 * Inflates a fixed designer-detail row with nothing to bind: findView keeps no references and
 * setData ignores its model, so every bind shows the same static content.
 */
package designer.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.designer.model.DesignerDetailModel;

import app.base.adapter.holder.BaseViewHolder;

public class DesignerDetailEmptyHolder extends BaseViewHolder<DesignerDetailModel> {
    public DesignerDetailEmptyHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_designer_detail_empty_layout);
    }

    @Override
    public void setData(DesignerDetailModel data) {

    }

    @Override
    public void findView(View itemView) {

    }
}
