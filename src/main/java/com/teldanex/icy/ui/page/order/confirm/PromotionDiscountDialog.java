/*
 * Shows a closable list of promotion discounts, one row per discount with its name and a negative
 * formatted price. The list is handed in through newInstance before the dialog is shown and kept
 * only in a field, not in the fragment arguments. initView looks up the close button and the list,
 * and onActivityCreated then wires the adapter and the close action onto them.
 */
package com.teldanex.icy.ui.page.order.confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel;

import java.util.ArrayList;
import java.util.List;

public class PromotionDiscountDialog extends BaseDialogStub {

    public TextView closeButton;
    public RecyclerView recyclerView;

    /**
     * Never null once setDiscounts has run, so getItemCount and get in the adapter can use it
     * directly.
     */
    public List<OrderGroupModel.PromotionDiscount> discounts = new ArrayList<>();

    public static PromotionDiscountDialog newInstance(List<OrderGroupModel.PromotionDiscount> discounts) {
        PromotionDiscountDialog dialog = new PromotionDiscountDialog();
        dialog.setDiscounts(discounts);
        return dialog;
    }

    /**
     * A null list is replaced by an empty one, which shows an empty list instead of failing in
     * getItemCount.
     */
    public final void setDiscounts(List<OrderGroupModel.PromotionDiscount> discounts) {
        this.discounts = discounts;
        if (this.discounts == null) {
            this.discounts = new ArrayList<>();
        }
    }

    @Override
    public void initView(View rootView) {
        closeButton = rootView.findViewById(R.id.button_close);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the views found in initView, so it depends on initView having run first.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new PromotionAdapter());
        closeButton.setOnClickListener(view -> dismiss());
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_promotions;
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView priceView;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_view_title);
            priceView = itemView.findViewById(R.id.text_view_money);
        }
    }

    public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_promotion_discount, parent, false);
            return new PromotionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PromotionViewHolder viewHolder = (PromotionViewHolder) holder;
            OrderGroupModel.PromotionDiscount discount = discounts.get(position);
            viewHolder.nameView.setText(discount.name);
            // The price goes through the order_price_format string with discount.price as its
            // argument, and a minus sign is put in front so the row reads as a deduction.
            viewHolder.priceView.setText(String.valueOf("-" + mActivity.getString(R.string.order_price_format, discount.price)));
        }

        @Override
        public int getItemCount() {
            return discounts.size();
        }
    }
}
