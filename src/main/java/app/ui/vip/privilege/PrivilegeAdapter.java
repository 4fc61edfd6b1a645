/*
 * Recycler adapter in which each row holder is a PaymentTypeHolder wired to the click listener
 * given at construction.
 */
package app.ui.vip.privilege;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;

import app.base.adapter.holder.BaseViewHolder;
import app.ui.payment.select.PaymentTypeHolder;

public class PrivilegeAdapter extends ICYRecyclerAdapter {
    public PaymentTypeHolder.PaymentTypeClickListener listener;

    public PrivilegeAdapter(Context context, PaymentTypeHolder.PaymentTypeClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new PaymentTypeHolder is built for every call whatever the viewType, so all rows share
        // one layout and one listener.
        BaseViewHolder holder = new PaymentTypeHolder(context, parent);
        ((PaymentTypeHolder) holder).setListener(listener);
        return holder;
    }
}
