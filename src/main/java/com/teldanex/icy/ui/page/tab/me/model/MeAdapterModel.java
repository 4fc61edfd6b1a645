/*
 * Turns one OwnPageModel into the ordered row list for the "me" page. convert clears and rebuilds
 * dataList in order: user info, orders, spacer, optional birthday card and spacer, optional talent
 * row, fixed entries, balance, coupons, points, favourites and account manager. Until a stored
 * flag is set, the talent row is held back and its index recorded, so that addTalentItem can later
 * insert it with an animation. balancePosition marks the balance row for a one-time tip and is
 * shifted when that insertion happens. The message-center row is built separately by
 * setMessageCenterData and is not placed in dataList here.
 */
package com.teldanex.icy.ui.page.tab.me.model;

import android.text.TextUtils;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerSpaceVHModel;
import com.teldanex.icy.ui.page.tab.me.conts.Constants;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.OwnPageModel;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;
import app.media.DeepLinkRouter;
import app.core.AppStorage;

import java.util.ArrayList;
import java.util.List;

public class MeAdapterModel {
    /**
     * AppStorage key; once true, convert puts the talent row straight into dataList instead of
     * holding it back.
     */
    public static final String IS_TALENT_ANIMATOR_SHOWED = "is_talent_animator_showed";
    /**
     * AppStorage key; while false, convert records the balance row index for a tip.
     */
    public static final String IS_BALANCE_TIP_SHOWED = "is_balance_tip_showed";
    public List<ListItem> dataList = new ArrayList<>();
    public OwnPageModel model;
    public CommonVHModel messageCenter;
    public TalentVHModel talentVHModel;
    /**
     * Index in the list where the held-back talent row will be inserted; reset to 0 when there is
     * no talent data.
     */
    public int talentPosition = 0;
    /**
     * Index of the balance row that should show a tip, or -1 when there is none.
     */
    public int balancePosition = -1;

    public void convert(OwnPageModel model) {
        // The list is cleared before the null check, so a null model yields an empty list while
        // this.model keeps its earlier value.
        dataList.clear();
        if (model == null) {
            return;
        }
        this.model = model;
        //用户信息
        VipVHModel vipVHModel = new VipVHModel();
        vipVHModel.setUserInfo(model.getUserInfo());
        vipVHModel.setVipInfo(model.getVip());
        vipVHModel.setItemType(Constants.USER_INFO);
        dataList.add(vipVHModel);
        //order
        OrderVHModel orderVHModel = new OrderVHModel();
        orderVHModel.setOrderStatusCountsModel(model.getOrderStatusCounts());
        orderVHModel.messageList = model.getMessageList();
        dataList.add(orderVHModel);
        //间隔
        dataList.add(createDecoration(10));
        //生日卡
        if (model.getNotificationInfo() != null && model.getNotificationInfo().getBirthday() != null) {
            dataList.add(model.getNotificationInfo().getBirthday());
            dataList.add(createDecoration(10));
        }
        //我的才华
        if (model.getTalent() != null) {
            // The index recorded below is the list size at this point. For example, user info,
            // order and spacer give 3; with the birthday card and its spacer it is 5. That is the
            // slot just before the community row.
            if (AppStorage.getInstance().getBoolean(IS_TALENT_ANIMATOR_SHOWED, false)) {
                TalentVHModel tv = new TalentVHModel();
                tv.setTalentModel(model.getTalent());
                dataList.add(tv);
            } else {
                talentVHModel = new TalentVHModel();
                talentPosition = dataList.size();
                talentVHModel.setTalentModel(model.getTalent());
            }
        } else {
            // Clearing talentVHModel makes needAddTalent false, so addTalentItem will not insert a
            // talent row from an earlier convert call.
            talentPosition = 0;
            talentVHModel = null;
        }
        //我的评论
        dataList.add(createCommonVHModel("我的社区", "", DeepLinkRouter.buildAppUri("user_page"), Constants.MY_COMMENT));
        //我的礼品卡
        dataList.add(createCommonVHModel("礼品卡兑换", "", DeepLinkRouter.buildAppUri("redeem_card"), Constants.REDEEM_CARD));
        //余额管理
        if (model.getBalanceSwitch() != 1) {
            // The switch affects only balancePosition, and only when the tip flag is already
            // stored; the balance row is still added below.
            balancePosition = -1;
        }
        CommonVHModel balance = new CommonVHModel();
        balance.setItemType(Constants.ACCOUNT_BALANCE);
        balance.setTitle("账户余额");
        balance.setLink(model.getAccountProtocolLink());
        // An accountStatus of 1 maps to type 1; any other value maps to 0.
        balance.setType(model.getAccountStatus() == 1 ? 1 : 0);
        if (!AppStorage.getInstance().getBoolean(IS_BALANCE_TIP_SHOWED, false)) {
            // The size is read before the balance row is added, so it equals that row's index. For
            // example, with the talent row held back and no birthday card, the rows are 0 user, 1
            // order, 2 spacer, 3 community and 4 redeem, so this gives 5.
            balancePosition = model.getAccountStatus() == 0 ? (dataList.size()) : -1;
        }
        dataList.add(balance);
        //我的优惠券
        String coupon = "";
        if (model.getCouponInfo() != null) {
            // A zero count leaves the content text empty; with no coupon info the coupon row is
            // not added at all.
            if (model.getCouponInfo().getCouponCount() > 0) {
                coupon = ICYApplication.baseContext.getString(R.string.coupon_tip, model.getCouponInfo().getCouponCount());
            }
            dataList.add(createCommonVHModel("优惠券", coupon, model.getCouponInfo().getCouponLink(), Constants.COUPON_VH));
        }
        //积分
        dataList.add(createCommonVHModel("我的积分", "", DeepLinkRouter.buildAppUri("vip_point_list"), Constants.MY_POINT));
        //我的收藏
        String tip = "";
        if (model.isHasDiscount()) {
            tip = ICYApplication.baseContext.getString(R.string.discount_price_tip);
        }
        // The content shows the discount tip only when hasDiscount is true; otherwise it is an
        // empty string.
        dataList.add(createCommonVHModel("我的收藏", model.isHasDiscount() ? tip : "", model.getCollectedGoods().getLink(), Constants.MY_COLLECTED));
        //账号管家
        AccountManagerVHModel accountManagerVHModel = new AccountManagerVHModel();
        accountManagerVHModel.setSupportPhone(model.getSupportPhone());
        accountManagerVHModel.setSupportTime(model.getSupportTime());
        accountManagerVHModel.setIsBindPhone(model.getIsBindPhone());
        accountManagerVHModel.setIsBindWeChat(model.getIsBindWeChat());
        accountManagerVHModel.setAccountManagerLink(DeepLinkRouter.buildAppUri("account_manager"));
        accountManagerVHModel.setBrandLink(model.getBrandLink());
        accountManagerVHModel.setItemType(Constants.ACCOUNT_BIND_VH);
        dataList.add(accountManagerVHModel);

    }

    /**
     * Builds a spacer row of the given height in the Background colour.
     */
    private BaseModel createDecoration(int height) {
        DesignerSpaceVHModel vhModel = new DesignerSpaceVHModel();
        vhModel.setItemType(Constants.DECORATION_VH);
        vhModel.setSpace(height);
        vhModel.setColor(R.color.Background);
        return vhModel;
    }

    /**
     * Every generic row shares the COMMON_VH item type; the caller's specific code goes into type
     * to tell the rows apart.
     */
    private CommonVHModel createCommonVHModel(String title, String content, String link, int type) {
        CommonVHModel commonVHModel = new CommonVHModel();
        commonVHModel.setItemType(Constants.COMMON_VH);
        commonVHModel.setTitle(title);
        commonVHModel.setContent(content);
        commonVHModel.setLink(link);
        commonVHModel.setType(type);
        return commonVHModel;
    }

    /**
     * Returns the field itself, so later convert calls change what callers hold.
     */
    public List<ListItem> getList() {
        return dataList;
    }

    public boolean needAddTalent() {
        return talentVHModel != null;
    }

    /**
     * Does nothing when no talent row is waiting or when the adapter is null. Otherwise it inserts
     * into the adapter's data list and notifies that one position, so the row animates in.
     */
    public void addTalentItem(ICYRecyclerAdapter adapter) {
        if (!needAddTalent() || adapter == null) {
            return;
        }
        adapter.getDataList().add(talentPosition, talentVHModel);
        // Keeps balancePosition on the balance row after the shift. For example, talent at 3 and
        // balance at 5 makes balance 6. A value of -1 is never shifted, because talentPosition is
        // never negative.
        if (talentPosition < balancePosition) {
            balancePosition++;
        }
        adapter.notifyItemInserted(talentPosition);
        // Clearing the field and saving the flag makes the insertion one-time; the next convert
        // adds the talent row inline.
        talentVHModel = null;
        AppStorage.getInstance().putBoolean(IS_TALENT_ANIMATOR_SHOWED, true);
    }

    /**
     * Creates the message-center row once and reuses it afterwards. A count of 3 shows "3条" with
     * the notify marker, and 0 shows empty text with no marker. An empty link keeps the previous
     * link, which starts as the notify_center deep link.
     */
    public void setMessageCenterData(int count, String link) {
        if (messageCenter == null) {
            messageCenter = createCommonVHModel("消息中心", "", DeepLinkRouter.buildAppUri("notify_center"),
                    Constants.MESSAGE_CENTER);
        }
        messageCenter.setContent(count > 0 ? (count + "条") : "");
        messageCenter.setLink(TextUtils.isEmpty(link) ? messageCenter.getLink() : link);
        messageCenter.setShowNotify(count > 0);
    }
}
