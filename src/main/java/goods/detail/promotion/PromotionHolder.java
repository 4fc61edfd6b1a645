/*
 * Shows one promotion row with a type, a name and an optional time, and reports taps by posting an
 * event that carries the row position. Binding goes through the two-argument setData; the
 * one-argument form does nothing, so the caller must supply the position. The holder is raw-typed,
 * so each bind casts the data to the promotions model.
 */
package goods.detail.promotion;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.adapter.holder.BaseViewHolder;
import app.event.ExtraBundleEvent;
import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.goods.model.top.GoodsDetailPromotionsModel;

public class PromotionHolder extends BaseViewHolder {
    public TextView timeView;
    public TextView typeView, nameView;

    public PromotionHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_clz);
    }

    @Override
    public void findView(View itemView) {
        typeView = (TextView) itemView.findViewById(R.id.item_clz_title);
        nameView = (TextView) itemView.findViewById(R.id.item_clz_content);
        timeView = (TextView) itemView.findViewById(R.id.item_clz_time);
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * The cast throws ClassCastException for anything other than a promotions model.
     */
    @Override
    public void setData(Object data, int position) {
        GoodsDetailPromotionsModel model = (GoodsDetailPromotionsModel) data;
        typeView.setText(model.getType());

        nameView.setText(model.getName());
        // A null or empty time string removes the time line entirely with GONE.
        if (!TextUtils.isEmpty(model.getTimeString())) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(model.getTimeString());
        } else {
            timeView.setVisibility(View.GONE);
        }

        // The lambda captures the position from this bind; a rebind installs a new listener with
        // the new position.
        this.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("click_position", position);
            // Posts to the default EventBus with the close-dialog event id and a bundle holding
            // the position under "click_position".
            org.greenrobot.eventbus.EventBus.getDefault().post(new ExtraBundleEvent(EventID.GOODS_DETAIL_PROMOTION_DIALOG_CLOSE, bundle));
        });

    }
}
