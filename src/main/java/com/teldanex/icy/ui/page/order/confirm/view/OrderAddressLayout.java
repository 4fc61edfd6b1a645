/*
 * Shows the delivery address block on the order confirmation page. setData either fills in the
 * name, phone, full address, shipping tip and default tag, or shows only the add-address entry
 * when the address is missing or incomplete. Clicking the filled block opens the consignee list
 * for a result and passes the current model; clicking the add entry opens the consignee editor.
 * Every constructor calls initViews, so the child views exist before setData or a click uses them.
 */
package com.teldanex.icy.ui.page.order.confirm.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.consignee.EditConsigneeActivity;
import com.teldanex.icy.ui.page.consignee.MyConsigneeActivity;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;
import com.teldanex.icy.ui.page.order.confirm.ConfirmOrderActivity;
import com.teldanex.icy.widget.ShapeTextView;

import app.util.ScreenUtils;

public class OrderAddressLayout extends RelativeLayout implements View.OnClickListener {
    public TextView nameView;
    public TextView phoneView;
    public TextView addressView;
    public ShapeTextView defaultTagView;
    public TextView shippingPriceView;
    public View addAddressView;
    public View selectAddressView;
    /**
     * Holds the last model that setData accepted. An incomplete model leaves this unchanged, so it
     * can still hold an earlier address or be null.
     */
    public AddressModel addressModel;
    public OrderAddressLayout(Context context) {
        super(context);
        initViews();
    }

    public OrderAddressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OrderAddressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 根据电话的宽度, 动态调整姓名的最大显示宽度.
     */
    public final void adjustAddressWidth(){
        // Measures the phone text in pixels with the view's own paint, so it reflects only the
        // phone text already set.
        int phoneWidth = (int) phoneView.getPaint().measureText(phoneView.getText().toString());
        // The name gets whatever screen width is left after 80dp and the phone text. For example,
        // on a 1080px-wide screen where 80dp is 240px and the phone measures 300px, the name is
        // capped at 1080 - 240 - 300 = 540px.
        nameView.setMaxWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(80.0F) - phoneWidth);
    }

    public final void initViews() {
        // Inflates with this view as parent and attaches the result, so the lookups below search
        // this view's own tree.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.widget_confirm_order_address, this);
        nameView = (TextView) root.findViewById(R.id.tv_user_name);
        phoneView = (TextView) root.findViewById(R.id.tv_user_phone);
        addressView = (TextView) root.findViewById(R.id.tv_user_address);
        shippingPriceView = (TextView) root.findViewById(R.id.tv_shipping_price_tip);
        selectAddressView = root.findViewById(R.id.rl_address_layout);
        addAddressView = root.findViewById(R.id.ll_add_address_layout);
        defaultTagView = (ShapeTextView) root.findViewById(R.id.tv_default_tag);
        selectAddressView.setOnClickListener(this);
        addAddressView.setOnClickListener(this);
    }

    public void setData(AddressModel addressModel) {
        // A null model or a province, county or city id of 0 counts as no usable address, and the
        // add-address entry replaces the filled block.
        if (addressModel == null
                || addressModel.getProvinceId() == 0
                || addressModel.getCountyId() == 0
                || addressModel.getCityId() == 0) {
            selectAddressView.setVisibility(GONE);
            addAddressView.setVisibility(VISIBLE);
        } else {
            this.addressModel = addressModel;
            selectAddressView.setVisibility(VISIBLE);
            addAddressView.setVisibility(GONE);
            nameView.setText(addressModel.getName());
            phoneView.setText(addressModel.getPhone());
            // The four parts are joined with no separator between them.
            addressView.setText(addressModel.getProvince() + addressModel.getCity() + addressModel.getCounty() + addressModel.getAddress());
            // A null or empty tip hides the tip line; otherwise the tip is shown with a leading
            // asterisk.
            if (TextUtils.isEmpty(addressModel.getShippingPriceTip())) {
                shippingPriceView.setVisibility(GONE);
            } else {
                shippingPriceView.setText(String.valueOf("*" + addressModel.getShippingPriceTip()));
                shippingPriceView.setVisibility(VISIBLE);
            }
            //添加默认标签.
            if (addressModel.isDefault()) {
                defaultTagView.setVisibility(VISIBLE);
            } else {
                defaultTagView.setVisibility(GONE);
            }

            // Runs last, after the phone text is set, because the width cap on the name depends on
            // the phone's measured width.
            adjustAddressWidth();
        }
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    @Override
    public void onClick(View v) {
        // The context is cast to Activity, so this view only works inside an Activity. Both
        // request codes are taken from ConfirmOrderActivity.
        switch (v.getId()) {
            // Passes true and the current model, which is still null if setData has never accepted
            // a complete address.
            case R.id.rl_address_layout:
                //跳转我的收货地址.
                MyConsigneeActivity.launchForResult((Activity) getContext(), true, ConfirmOrderActivity.Companion.getChoseConsigneeRequestCode(), addressModel);
                break;
            // Passes null where an existing address would go, so the editor starts empty.
            case R.id.ll_add_address_layout:
                //增加收货地址.
                EditConsigneeActivity.launch((Activity) getContext(), null, true, ConfirmOrderActivity.Companion.getEditConsigneeRequestCode(), 2);
                break;
        }
    }
}
