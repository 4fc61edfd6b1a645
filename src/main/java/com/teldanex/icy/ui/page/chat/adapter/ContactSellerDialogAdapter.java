/*
 * Adapter for the contact-seller dialog list that shows each item as a goods row.
 */
package com.teldanex.icy.ui.page.chat.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;

import app.base.adapter.holder.BaseViewHolder;
import chat.seller.holder.ContactSellerGoodsHolder;

public class ContactSellerDialogAdapter extends ICYRecyclerAdapter {
    public ContactSellerDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so every item gets a ContactSellerGoodsHolder whatever type the
        // base adapter reports.
        return new ContactSellerGoodsHolder(context, parent);
    }

}
