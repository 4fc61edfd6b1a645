/*
 * Binds an account-balance row of the Me tab: setData fills the title and hides the open label
 * when the model's type is 1. The row click either launches the balance-detail screen for type 1
 * or shows the protocol dialog in the owning fragment. Listeners are set once in findView and read
 * commonVHModel at click time, so they always act on the most recently bound model.
 */
package com.teldanex.icy.ui.page.tab.me.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.balance.AccountBalanceActivity;
import com.teldanex.icy.ui.page.tab.me.AccountProtocolDialog;
import com.teldanex.icy.ui.page.tab.me.MeFragment;
import com.teldanex.icy.ui.page.tab.me.model.CommonVHModel;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;

/**
 * 账户余额VH
 */
public class AccountBalanceVH extends BaseViewHolder<CommonVHModel> {
    public TextView openTextView;
    public TextView titleTextView;
    /**
     * Owning fragment; its child fragment manager hosts the protocol dialog under the tag
     * "protocol".
     */
    public MeFragment fragment;
    public CommonVHModel commonVHModel;

    public AccountBalanceVH(Context context, ViewGroup parent, MeFragment fragment) {
        super(context, parent, R.layout.item_common2);
        this.fragment = fragment;
    }

    @Override
    public void findView(View view) {
        view.findViewById(R.id.click_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Type 1 opens the balance details; every other type value shows the same protocol
                // dialog as the open label below.
                if (commonVHModel.getType() == 1) {
                    // 查看余额明细
                    AccountBalanceActivity.launch(mContext);
                } else {
                    AccountProtocolDialog.Companion.newInstance(fragment, true).show(fragment.getChildFragmentManager(),
                            "protocol");
                }
                Analytics.INSTANCE.trackMeClick("账户余额");
            }
        });
        openTextView = view.findViewById(R.id.openTextView);
        titleTextView = view.findViewById(R.id.titleTextView);
        openTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                AccountProtocolDialog.Companion.newInstance(fragment, true).show(fragment.getChildFragmentManager(),
                        "protocol");
            }
        });
    }

    @Override
    public void setData(CommonVHModel model) {
        if (this.commonVHModel == model) {
            return;
        }
        this.commonVHModel = model;
        titleTextView.setText(this.commonVHModel.getTitle());
        // INVISIBLE rather than GONE keeps the label's space, so the row layout stays the same for
        // both types.
        openTextView.setVisibility(this.commonVHModel.getType() == 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
