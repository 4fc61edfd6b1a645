/*
 * Shows a TitleVHModel's title in the title layout. setData skips rebinding when it is given the
 * model instance already shown.
 */
package app.order.confirm.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.confirm.model.TitleVHModel;

import app.base.adapter.holder.BaseViewHolder;

public class TitleViewHolder extends BaseViewHolder<TitleVHModel> {
    public TextView titleView;
    public TitleVHModel model;

    public TitleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.title_view_holder);
    }

    @Override
    public void setData(TitleVHModel data) {
        // 更新过
        if (data == model) {
            // The comparison is by reference, so a new but equal model is rebound.
            return;
        }
        model = data;
        titleView.setText(data.getTitle());
    }

    @Override
    public void findView(View view) {
        titleView = (TextView) findViewById(R.id.holder_order_confirm_title_text);
    }
}
