/*
 * Binds the user card from a model that holds user info and VIP info: name, avatar, VIP label and
 * colour, member number, card background, and the upgrade or login hint. findView wires the clicks
 * so that the avatar and the progress text forward to the name. A tap on the name starts login for
 * an anonymous user and opens the personal page otherwise, while a tap on the card opens the VIP
 * link. setData reads the current user's anonymous flag from the application as well as from the
 * model. The static level helpers are shared with other cards.
 */
package com.teldanex.icy.ui.page.tab.me.vh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.personal.PersonalActivity;
import com.teldanex.icy.ui.page.tab.me.model.VipVHModel;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.VipModel;
import com.teldanex.icy.util.UIUtils;

import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

public class UserInfoVH extends BaseViewHolder<VipVHModel> {

    /**
     * Level 1 is the only value the code treats specially; every other level, VIP_LEVEL_MIN
     * included, gets the ordinary label, colour and background.
     */
    public static final int VIP_LEVEL_MIN = 0;
    public static final int VIP_LEVEL_GOLD = 1;
    public TextView userNameTextView;
    public ICYDraweeView avatarImageView;
    public TextView loginTextView;
    public TextView vipProgressTextView;
    public TextView vipLabelTextView;
    public TextView vipNumberTextView;
    public View cardLayout;
    /**
     * Last bound model, compared by reference in setData and read by the card click handler.
     */
    public VipVHModel data;

    public UserInfoVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_user_card);
    }

    @Override
    public void findView(View itemView) {
        userNameTextView = (TextView) findViewById(R.id.tv_user_name);
        avatarImageView = (ICYDraweeView) findViewById(R.id.civ_user_head);
        loginTextView = (TextView) findViewById(R.id.tv_login);
        vipProgressTextView = (TextView) findViewById(R.id.tv_vip_progress);
        vipLabelTextView = (TextView) findViewById(R.id.vipLabelTextView);
        vipNumberTextView = (TextView) findViewById(R.id.vipNumberTextView);
        cardLayout = findViewById(R.id.layout_card);
        cardLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (data != null && data.getVipInfo() != null) {
                    DeepLinkRouter.openUri(data.getVipInfo().getVipLink(), mContext);
                    Analytics.INSTANCE.trackMeClick("会员中心");
                }

            }
        });
        userNameTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The anonymous flag is read when the tap happens, so a login completed after
                // binding is taken into account.
                if (ICYApplication.getUser().isAnonymousUser == 1) {
                    LoginActivity.start(mContext, true, false);
                } else {
                    PersonalActivity.goToPage(mContext);
                }
            }
        });
        // performClick runs the name's debounced handler, so all three views share the same login
        // or personal-page routing.
        avatarImageView.setOnClickListener(v -> userNameTextView.performClick());
        vipProgressTextView.setOnClickListener(v -> userNameTextView.performClick());
        // A tap elsewhere on the row acts only for anonymous users; for signed-in users it does
        // nothing.
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (ICYApplication.getUser().isAnonymousUser == 1) {
                    LoginActivity.start(mContext, true, false);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(VipVHModel data) {
        // A repeat of the same model is skipped only when it already carries user info, so a model
        // whose user info was missing at the last bind goes through again.
        if (this.data == data && data.getUserInfo() != null) {
            // 如果两个model是同一个，但是又是需要刷新的情况下，做法是构建一个新的model，设为NULL来做到刷新的目的
            return;
        }
        this.data = data;
        // Anonymous users see the login prompt even when user info is present, and a signed-in
        // user without user info keeps the previous name text.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            userNameTextView.setText(mContext.getString(R.string.str_click_to_login));
        } else if (data.getUserInfo() != null) {
            userNameTextView.setText(data.getUserInfo().getName());
        }
        if (data.getUserInfo() != null) {
            UIUtils.loadImage(data.getUserInfo().getAvatar(), avatarImageView, 300);
        }

        VipModel vipInfo = data.getVipInfo();
        if (vipInfo != null) {
            // A non-negative level shows the upgrade hint and hides the login text; a negative
            // level does the reverse.
            if (vipInfo.getLevel() >= 0) {
                vipProgressTextView.setVisibility(View.VISIBLE);
                vipProgressTextView.setText(vipInfo.getLevel() >= 0 ? mContext.getString(R.string.str_vip_upgrade) : "");
                loginTextView.setVisibility(View.GONE);
            } else {
                vipProgressTextView.setVisibility(View.GONE);
                loginTextView.setVisibility(View.VISIBLE);
            }

            // Level 1 gets the gold-level colour on both the label and the number, and every other
            // level gets the other colour.
            vipLabelTextView.setTextColor(vipInfo.getLevel() == VIP_LEVEL_GOLD ? 0xffead29e : 0xffffffff);
            vipNumberTextView.setTextColor(vipInfo.getLevel() == VIP_LEVEL_GOLD ? 0xffead29e : 0xffffffff);

            // For example, level 1 yields "VIP" followed by the member-level string, and level 0
            // yields "普通" followed by it.
            vipLabelTextView.setText(getVipLevel(vipInfo.getLevel()) + mContext.getString(R.string.str_member_level));
            if (data.getUserInfo() != null) {
                // Drops the first character of the user id and prefixes "NO.2", so id 12345
                // becomes "NO.22345".
                vipNumberTextView.setText("NO.2" + (data.getUserInfo().getUserId() + "").substring(1));
            }
            cardLayout.setBackgroundResource(getVipResource(vipInfo.getLevel()));
        }


    }

    /**
     * Only level 1 maps to "VIP"; every other value, negative ones included, maps to "普通".
     */
    public static String getVipLevel(int level) {
        if (level == VIP_LEVEL_GOLD) {
            return "VIP";
        } else {
            return "普通";
        }
    }

    /**
     * Follows the same rule as getVipLevel: level 1 gets the VIP background and any other level
     * gets the ordinary card background.
     */
    public static int getVipResource(int level) {
        if (level == VIP_LEVEL_GOLD) {
            return R.drawable.bg_me_vip;
        } else {
            return R.drawable.bg_ordinary_user_card;
        }
    }
}
