/*
 * RecyclerView adapter for the me page that turns each view type number into its view holder. It
 * keeps handles on two of those holders so the fragment can update them later. The holders for
 * types 97 and 119 are stored when they are created, and setNotifyCount and commentImageAnim act
 * on the last one stored. Both methods do nothing until a holder of that type has been created.
 */
package com.teldanex.icy.ui.page.tab.me.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.me.MeFragment;
import com.teldanex.icy.ui.page.tab.me.vh.AccountBalanceVH;
import com.teldanex.icy.ui.page.tab.me.vh.AccountManagerVH;
import com.teldanex.icy.ui.page.tab.me.vh.BirthdayCardVH;
import com.teldanex.icy.ui.page.tab.me.vh.CommonVH;
import com.teldanex.icy.ui.page.tab.me.vh.MyCommentVH;
import com.teldanex.icy.ui.page.tab.me.vh.OrderVH;
import com.teldanex.icy.ui.page.tab.me.vh.RecommendVH;
import com.teldanex.icy.ui.page.tab.me.vh.TalentVH;
import com.teldanex.icy.ui.page.tab.me.vh.UserInfoVH;
import com.teldanex.icy.ui.page.tab.me.vh.VipUpgradeCardVH;

import app.home.viewholder.DesignerSpaceHolder;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

/**
 * 我的页面Adapter
 */
public class MeAdapter extends ICYRecyclerAdapter {
    /**
     * Passed only to AccountBalanceVH, which takes the fragment as an extra constructor argument.
     */
    public MeFragment fragment;

    public CommonVH messageCenterVh;
    public MyCommentVH commonVH;

    public MeAdapter(Context context, MeFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    public void commentImageAnim() {
        if (commonVH != null) {
            commonVH.handleImageAnimator();
        }
    }

    /**
     * A positive count shows text such as 3 → "3条" with the flag true, while zero or a negative
     * count clears the text with the flag false. The click listener is set again on every call and
     * replaces the previous one. A click runs onItemClick and then clears the text.
     */
    public void setNotifyCount(int count) {
        if (messageCenterVh == null) {
            return;
        }
        messageCenterVh.setContent(count > 0 ? (count + "条") : "", count > 0);
        messageCenterVh.itemView.findViewById(R.id.toMessageCenter).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                messageCenterVh.onItemClick();
                messageCenterVh.setContent("", false);
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 111 and 120 both get a plain CommonVH that is not stored, and any type not listed
        // falls through to the base adapter.
        switch (viewType) {
            case 98:
                return new UserInfoVH(context, parent);
            case 99:
                return new DesignerSpaceHolder(context, parent);
            case 115:
                return new BirthdayCardVH(context, parent);
            case 116:
                return new VipUpgradeCardVH(context, parent);
            case 106:
                return new AccountManagerVH(context, parent);
            case 103:
                return new OrderVH(context, parent);
            case 118:
                return new AccountBalanceVH(context, parent,fragment);
            case 113:
                return new RecommendVH(context, parent);
            case 97:
                messageCenterVh = new CommonVH(context, parent);
                return messageCenterVh;
            case 119:
                commonVH = new MyCommentVH(context, parent);
                return commonVH;
            case 111:
            case 120:
                return new CommonVH(context, parent);
            case 112:
                return new TalentVH(context, parent);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
