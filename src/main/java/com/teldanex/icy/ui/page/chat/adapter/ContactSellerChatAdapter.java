/*
 * Chooses the row holder for each view type in the contact-seller chat list, whose base adapter
 * adds load-more paging: type 1 gets a ContactSellerMelteVioHolder, 3 an order holder and 6 an
 * empty-state holder.
 */
package com.teldanex.icy.ui.page.chat.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;

import app.base.adapter.holder.BaseViewHolder;
import chat.seller.holder.ContactSellerEmptyHolder;
import chat.seller.holder.ContactSellerMelteVioHolder;
import chat.seller.holder.ContactSellerOrderHolder;

public class ContactSellerChatAdapter extends ICYRecyclerLoadMoreAdapter {

    public ContactSellerChatAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                return new ContactSellerMelteVioHolder(context, parent);
            }
            case 3: {
                return new ContactSellerOrderHolder(context, parent);
            }
            case 6: {
                return new ContactSellerEmptyHolder(context, parent);
            }
            // Every other type, such as 0 or 2, is built by ICYRecyclerLoadMoreAdapter, so a new
            // row kind needs its own case here.
            default: {
                return super.onCreateViewHolder(parent, viewType);
            }
        }
    }
}
