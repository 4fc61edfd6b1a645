/*
 * Fills a VIP upgrade card from a notification model. The card shows a privilege count, a title
 * naming the level through UserInfoVH.getVipLevel, fixed top and bottom backgrounds, and up to
 * four privilege rows. All four row groups are hidden first, and each privilege then reveals the
 * group for its type, so rows from a previous model never stay visible. Views are looked up on
 * every bind instead of being cached in findView. The tap action goes into the inherited
 * afterClickListener and captures the bound model's privilege link.
 */
package com.teldanex.icy.ui.page.tab.me.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.NotificationInfoModel;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.PrivilegesModel;
import com.teldanex.icy.widget.ShapeTextView;

import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.base.adapter.holder.BaseViewHolder;

import java.util.List;

public final class VipUpgradeCardVH extends BaseViewHolder<NotificationInfoModel> {
    public static final Companion Companion = new Companion();
    /**
     * Type codes a privilege can carry; the switch in setData matches the literals 1 to 4, which
     * equal these constants, with one row group for each.
     */
    public static final int PRIVILEGES_TYPE_1 = 1;
    public static final int PRIVILEGES_TYPE_2 = 2;
    public static final int PRIVILEGES_TYPE_3 = 3;
    public static final int PRIVILEGES_TYPE_4 = 4;

    public VipUpgradeCardVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_vip_upgrade_card);
    }

    /**
     * Views are looked up in setData instead, so nothing is stored here.
     */
    @Override
    public void findView(View view) {
    }

    @Override
    public void setData(final NotificationInfoModel notificationInfoModel) {
        // A null model leaves the card as it was last bound, including the previous click action.
        if (notificationInfoModel == null) return;

        View itemView = this.itemView;
        TextView vipCardPrivilegeNumber = (TextView) itemView.findViewById(R.id.vipCardPrivilegeNumber);
        Context context = mContext;
        // The privilege count fills the single format argument, so three privileges give 3 and a
        // null list gives 0.
        Object[] formatArgs = new Object[1];
        List<PrivilegesModel> privileges = notificationInfoModel.getPrivileges();
        formatArgs[0] = privileges != null ? privileges.size() : 0;
        vipCardPrivilegeNumber.setText(context.getString(R.string.str_vip_upgrade_privilege_number, formatArgs));

        View rootBackground = itemView.findViewById(R.id.rootBackground);
        rootBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_upgrade_card_top));

        View vipCardContentLayout = itemView.findViewById(R.id.vipCardContentLayout);
        vipCardContentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_upgrade_card_bottom));

        TextView vipCardTitle = (TextView) itemView.findViewById(R.id.vipCardTitle);
        // Level 1 puts "VIP" in the title and any other level puts "普通".
        vipCardTitle.setText(mContext.getString(R.string.str_vip_upgrade_card_title, UserInfoVH.getVipLevel(notificationInfoModel.getLevel())));

        Group vipPrivilegeGroup = (Group) itemView.findViewById(R.id.vipPrivilegeGroup);
        // Hiding all four groups before the loop clears rows left from a previous bind; only the
        // types found below become visible again.
        vipPrivilegeGroup.setVisibility(View.GONE);

        Group vipGiftGroup = (Group) itemView.findViewById(R.id.vipGiftGroup);
        vipGiftGroup.setVisibility(View.GONE);

        Group vipGuardGroup = (Group) itemView.findViewById(R.id.vipGuardGroup);
        vipGuardGroup.setVisibility(View.GONE);

        Group vipServiceGroup = (Group) itemView.findViewById(R.id.vipServiceGroup);
        vipServiceGroup.setVisibility(View.GONE);
        // The same list is read again as a raw Iterable and cast back for the loop; a null list
        // shows no rows.
        Iterable privileges2 = notificationInfoModel.getPrivileges();
        if (privileges2 != null) {
            for (PrivilegesModel privilegesModel : (Iterable<PrivilegesModel>) privileges2) {
                // Each type fills its own row's name and value, and unknown types are ignored.
                // When two privileges share a type, the later one overwrites the earlier: types
                // [1, 3, 3] show the privilege and guard rows, and the guard row shows the third
                // item's text.
                switch (privilegesModel.getType()) {
                    case 1:

                        View vipPrivilegeGroup1 = (Group) itemView.findViewById(R.id.vipPrivilegeGroup);
                        vipPrivilegeGroup1.setVisibility(View.VISIBLE);

                        TextView vipPrivilegeName = (TextView) itemView.findViewById(R.id.vipPrivilegeName);
                        vipPrivilegeName.setText(privilegesModel.getName());

                        ShapeTextView vipPrivilegeValue = (ShapeTextView) itemView.findViewById(R.id.vipPrivilegeValue);
                        vipPrivilegeValue.setText(privilegesModel.getValue());
                        break;
                    case 2:
                        View vipGiftGroup1 = (Group) itemView.findViewById(R.id.vipGiftGroup);
                        vipGiftGroup1.setVisibility(View.VISIBLE);

                        TextView vipGiftName = (TextView) itemView.findViewById(R.id.vipGiftName);
                        vipGiftName.setText(privilegesModel.getName());

                        ShapeTextView vipGiftValue = (ShapeTextView) itemView.findViewById(R.id.vipGiftValue);
                        vipGiftValue.setText(privilegesModel.getValue());
                        break;
                    case 3:
                        View vipGuardGroup1 = (Group) itemView.findViewById(R.id.vipGuardGroup);
                        vipGuardGroup1.setVisibility(View.VISIBLE);

                        TextView vipGuardName = (TextView) itemView.findViewById(R.id.vipGuardName);
                        vipGuardName.setText(privilegesModel.getName());

                        ShapeTextView vipGuardValue = (ShapeTextView) itemView.findViewById(R.id.vipGuardValue);
                        vipGuardValue.setText(privilegesModel.getValue());
                        break;
                    case 4:
                        View vipServiceGroup1 = (Group) itemView.findViewById(R.id.vipServiceGroup);
                        vipServiceGroup1.setVisibility(View.VISIBLE);

                        TextView vipServiceName = (TextView) itemView.findViewById(R.id.vipServiceName);
                        vipServiceName.setText(privilegesModel.getName());

                        ShapeTextView vipServiceValue = (ShapeTextView) itemView.findViewById(R.id.vipServiceValue);
                        vipServiceValue.setText(privilegesModel.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Replaced on each non-null bind so a tap opens the current model's link; the listener
        // holds the model until the next bind replaces it.
        this.afterClickListener = new AfterClickListener() {
            @Override
            public final void afterClick() {
                DeepLinkRouter.openUri(notificationInfoModel.getPrivilegeLink(), VipUpgradeCardVH.this.mContext);
                Analytics.INSTANCE.trackMeClick("会员升级");
            }
        };
    }


    public static final class Companion {
        public Companion() {
        }
    }
}
