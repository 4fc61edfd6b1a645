/*
 * Binds one saved address into its row and routes taps back to the hosting screen. The constructor
 * casts the context to AddressSelectView, so the host must implement it. bind reads the selected
 * position from that host to draw the check mark and reports row taps through onItemClick. The
 * edit icon opens the edit screen for that address.
 */
package app.consignee.address.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.recycler.DebouncedClickListener;
import app.consignee.address.view.AddressSelectView;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.consignee.EditConsigneeActivity;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;
import com.yourdream.common.utils.StringUtils;

public class AddressViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public boolean selectable;
    public ImageView checkIcon;
    public TextView nameView;
    public TextView phoneView;
    public TextView addressView;
    public View defaultView;
    public AddressSelectView listener;
    public ImageView editButton;

    public AddressViewHolder(Context context, View itemView, boolean selectable) {
        super(itemView);
        this.context = context;
        // Throws ClassCastException if the context does not implement AddressSelectView.
        listener = (AddressSelectView) context;
        this.selectable = selectable;
        findView(itemView);
    }

    public void findView(View itemView) {
        checkIcon = itemView.findViewById(R.id.iv_check);
        nameView = itemView.findViewById(R.id.tv_address_name);
        phoneView = itemView.findViewById(R.id.tv_address_phone);
        addressView = itemView.findViewById(R.id.tv_address_detail);
        defaultView = itemView.findViewById(R.id.iv_address_default);
        editButton = itemView.findViewById(R.id.iv_edit);
    }

    @SuppressLint("SetTextI18n")
    public void bind(final AddressModel address, final int position) {
        if (address == null) {
            return;
        }
        nameView.setText(address.getName());
        phoneView.setText(address.getPhone());
        // Region names and street are joined with no separator, and each null shows as empty.
        addressView.setText(StringUtils.nullToEmpty(address.getProvince()) + StringUtils.nullToEmpty(address.getCity()) + StringUtils.nullToEmpty(address.getCounty()) + StringUtils.nullToEmpty(address.getAddress()));
        // Selection is judged by position, not by the model's selected field.
        checkIcon.setSelected(listener.getSelectedPosition() == position);
        checkIcon.setVisibility(selectable ? View.VISIBLE : View.GONE);

        // New listeners are set on each bind, so recycled rows act on the address and position
        // bound last.
        editButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Needs an Activity context, and other contexts fail the cast.
                EditConsigneeActivity.launch((Activity) context, address, false, 23, 3);
            }
        });

        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onItemClick(position);
            }
        });
        // INVISIBLE keeps the badge's space, so rows line up with and without it.
        defaultView.setVisibility(address.isDefault() ? View.VISIBLE : View.INVISIBLE);
    }
}
