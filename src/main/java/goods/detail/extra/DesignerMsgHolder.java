/*
 * Shows a designer's message in a single text view, filled or hidden through a shared helper.
 * setData skips rebinding when given the instance it last bound, and findView must have supplied
 * the text view first.
 */
package goods.detail.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.adapter.holder.BaseViewHolder;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraDesignerMsgModel;
import com.teldanex.icy.util.UIUtils;

public class DesignerMsgHolder extends BaseViewHolder<GoodsExtraDesignerMsgModel> {
    public TextView messageView;
    public GoodsExtraDesignerMsgModel designerMsg;

    public DesignerMsgHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_detail_extra_designer_msg);
    }

    @Override
    public void setData(GoodsExtraDesignerMsgModel data) {
        if(designerMsg == data) {
            return;
        }

        designerMsg = data;
        // Visibility is decided by the helper from the message, not set here.
        UIUtils.setTextOrHide(messageView, designerMsg.getMessage());
    }

    @Override
    public void findView(View itemView) {
        messageView = (TextView) itemView.findViewById(R.id.goods_designer_msg);
    }
}
