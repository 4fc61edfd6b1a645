/*
 * Shows a section title and sets the row's bottom padding by comparing the title with one string
 * resource. The right padding is set to zero in both cases.
 */
package app.goods.detail.top;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.goods.model.top.GoodsCommonTitleModel;

import app.base.adapter.holder.BaseViewHolder;
import app.util.ScreenUtils;

public class GoodsCommonTitleHolder extends BaseViewHolder<GoodsCommonTitleModel> {

    private GoodsCommonTitleModel mModel;
    private TextView mTitleText;

    public GoodsCommonTitleHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.goods_common_title_item);
    }

    @Override
    public void setData(GoodsCommonTitleModel data) {
        // Rebinding the same instance returns early, so the padding is not recomputed.
        if (mModel == data) return;

        mModel = data;

        mTitleText.setText(data.getTitle());

        // A title equal to the suit string gets no bottom padding; any other title gets 15dp. Left
        // and top padding are kept as they are.
        if (data.getTitle().equals(mContext.getString(R.string.text_goods_suit)))
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), 0, 0);
        else
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), 0, ScreenUtils.dpToPx(15));
    }

    @Override
    public void findView(View itemView) {
        mTitleText = (TextView) itemView.findViewById(R.id.tv_title_common_title);
    }
}
