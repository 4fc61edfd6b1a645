/*
 * Recycler view holder that shows one PaymentType as an icon plus a mark on the default type, and
 * passes debounced row clicks to an optional PaymentTypeClickListener. findView binds the views
 * and the click handler. setData then reloads the image only when a different object is bound,
 * while the default mark is refreshed on every call.
 */
package app.ui.payment.select;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.order.model.PaymentType;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

public class PaymentTypeHolder extends BaseViewHolder<PaymentType> {

    /**
     * The last bound object, compared by reference in setData and exposed to click listeners
     * through getPaymentType.
     */
    private PaymentType mPaymentType;

    private ICYDraweeView mImage;

    private ImageView mDefaultMark;

    public PaymentType getPaymentType() {
        return mPaymentType;
    }

    private PaymentTypeClickListener listener;

    public PaymentTypeHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_payment_type);
    }

    @Override
    public void findView(View itemView) {
        mImage = (ICYDraweeView) itemView.findViewById(R.id.iv_icon);
        mDefaultMark = (ImageView) itemView.findViewById(R.id.iv_default);

        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener is looked up at click time, so it can be set after findView; a null
                // listener makes clicks do nothing.
                if (getListener() != null) {
                    getListener().onItemClick(PaymentTypeHolder.this);
                }
            }
        });
    }

    @Override
    public void setData(PaymentType data) {

        // This is a reference check: binding the same object again after its image changed does
        // not reload the icon.
        if (mPaymentType != data) {
            mPaymentType = data;
            UIUtils.loadImageWithBgColorMedium(data.getImage(), mImage, 600);
        }

        // Any isDefault above 0 shows the mark; 0 or a negative value hides it.
        mDefaultMark.setVisibility(data.getIsDefault() > 0 ? View.VISIBLE : View.GONE);
    }

    public PaymentTypeClickListener getListener() {
        return listener;
    }

    public void setListener(PaymentTypeClickListener listener) {
        this.listener = listener;
    }

    public interface PaymentTypeClickListener {
        void onItemClick(PaymentTypeHolder holder);
    }
}
