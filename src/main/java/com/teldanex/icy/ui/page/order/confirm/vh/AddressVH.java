/*
 * A list view holder whose item view is a newly built OrderAddressLayout. findView keeps that
 * view, cast back to its type, and setData hands each AddressModel straight to it, so binding
 * works only after findView has run.
 */
package com.teldanex.icy.ui.page.order.confirm.vh;

import android.content.Context;
import android.view.View;

import com.teldanex.icy.ui.page.consignee.model.AddressModel;
import com.teldanex.icy.ui.page.order.confirm.view.OrderAddressLayout;

import app.base.adapter.holder.BaseViewHolder;

public class AddressVH extends BaseViewHolder<AddressModel> {

    public OrderAddressLayout addressLayout;

    public AddressVH(Context context){
        super(new OrderAddressLayout(context));
    }

    @Override
    public void findView(View view) {
        addressLayout = (OrderAddressLayout) view ;
    }

    @Override
    public void setData(AddressModel data){
        addressLayout.setData(data);
    }
}
