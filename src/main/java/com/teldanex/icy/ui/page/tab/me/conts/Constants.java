/*
 * Integer row-type codes for the "me" page list. MeAdapterModel passes COMMON_VH as the item type
 * of generic rows and the more specific codes here (MY_COMMENT, COUPON_VH and others) as their
 * type field. OrderVHModel and OrderStatusCountsModel return the literal 103, matching ORDER_VH,
 * and TalentVHModel returns 112, matching TALENT_VH, so changing those values here does not change
 * them there.
 */
package com.teldanex.icy.ui.page.tab.me.conts;

public class Constants {
    //消息中心
    public static final int MESSAGE_CENTER = 97;
    //用户信息
    public static final int USER_INFO = 98;
    //间隔
    public static final int DECORATION_VH = 99;
    //订单
    public static final int ORDER_VH = 103;
    //通用Item
    public static final int COMMON_VH = 111;
    //我的才华
    public static final int TALENT_VH = 112;
    //推荐给好友
    public static final int RECOMMEND_APP = 113;
    //账户管家
    public static final int ACCOUNT_BIND_VH = 106;
    //我的优惠券
    public static final int COUPON_VH = 107;
    //我的收藏
    public static final int MY_COLLECTED = 108;
    //我的故事
    public static final int STORY_VH = 109;
    //生日卡
    public static final int BIRTHDAY_CARD = 115;
    //会员卡
    public static final int VIP_CARD = 116;
    //账户余额
    public static final int ACCOUNT_BALANCE = 118;
    //我的评论
    public static final int MY_COMMENT = 119;
    /**
     * Keep each value distinct from the other codes used in the same field.
     */
    public static final int MY_BARGAIN = 120;
    //礼品卡兑换
    public static final int REDEEM_CARD = 121;
    //积分
    public static final int MY_POINT = 122;
}
