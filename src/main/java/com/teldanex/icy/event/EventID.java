package com.teldanex.icy.event;

/**
 * Keys carried by app events. SET_DEVICE follows a successful push registration and
 * VIP_SERVER_NOTICE carries the polling counts.
 */
public enum EventID {
    REFRESH_PERSONAL_DATA, // 刷新用户数据
    REGISTER_FAILED,    //注册失败
    REGISTER_SUCCESS,   //注册成功
    LOGIN_SUCCESS,      //登陆成功
    LOGIN_FAILED,       //登陆失败
    /**
     * Sent only after a successful push register result has stored the registration id.
     */
    SET_DEVICE,
    PUSH_MESSAGE,       //Push推送信息界面提示
    UPDATE_CART_COUNT,    //购物车商品数量更新
    GOODS_SINGLE_OR_TWIN,  //单列和双列

    BI_LOG,
    /**
     * Polling sets first to feedback replies, second to a sum of five counts and third to the
     * choose count.
     */
    VIP_SERVER_NOTICE,

    SEARCH_HINT,
    //商品详情界面
    GOODS_DETAIL,
    //订单
    CREATED_ORDER,    //下单之后
    PAY_SUCCESS,
    PAY_FAIL,

    //收藏商品
    GOODS_COLLECT,         //收藏商品成功
    ICON_COLLECT,        //收藏主页icon修改
    ICON_TALENT_COLLECT,        //达人主页icon修改
    ICON_FOLLOW,
    PTR_FRAME_LAYOUT,
    GOODS_DETAIL_PROMOTION_DIALOG_CLOSE,
    NOTIFICATION_REFRESH,

    VIP_BENEFIT_FLAG,  //权益锁标志

    CART_REFRESH,   //刷新购物车角标

    BENEFIT_REMIND,

    GOODS_SCROLL_TIPS,

    GOODS_DETAIL_VIDEO_PROGRESS,//关闭后，获取视频播放进度

    GOODS_DETAIL_VIDEO_UPDATE,//恢复后，更新视频播放进度

    ORDER_DETAIL_EVALUATE,//评价完成刷新订单

    ORDER_STATUS_CHANGED,

    OPEN_BALANCE_STATUS,

    ACCOUNT_BALANCE_CHANGED,

    COUPON_BE_USED,

    //文章和评论是否删除成功的事件
    ARTICLE_DELETE_SUCCESS,
    COMMENT_DELETE_SUCCESS,
    ARTICLE_INVALID_CLICK,

    //文章评论发布成功
    ARTICLE_COMMENT_SUCCESS,

    DISCUSSION_COMMENT_EVENT,//添加一条评论
    DISCUSSION_REFRESH_EVENT,//评论刷新
    DISCUSSION_DELETE_EVENT,//删除某条评论
    DISCUSSION_COMMENT_SHARE_EVENT,//分享操作
    DISCUSSION_COMMENT_ACTION_EVENT,//点赞事件

    BARGAIN_BUY_EVENT,//砍价页面购买商品

    BARGAIN_CHOP_HELP_EVENT,     //帮TA砍一刀成功

    BARGAIN_CHOP_SUCCESS,   //自己砍价成功

    //投票成功
    DISCUSSION_VOTE_COMMENT_SUCCESS,
    //删除投票讨论
    DISCUSSION_VOTE_DELETE_SUCCESS,
    //投票讨论评论数量加1
    DISCUSSION_VOTE_ADD_COMMENT_COUNT,
    //投票讨论评论数量减1
    DISCUSSION_VOTE_SUB_COMMENT_COUNT,
    //成功收藏文章/话题
    COMMENT_COLLECT_SUCCESS,


    //投票讨论刷新“添加一条自己的评论”
    DISCUSSION_VOTE_ADD_COMMENT,
    //删除自己的评论
    DISCUSSION_VOTE_SUB_COMMENT,
    //编辑自己的评论
    DISCUSSION_VOTE_UPDATE_COMMENT,

    DESIGNER_COLLECT,        //收藏设计师列表
    ARTICLE_COLLECT_SUCCESS,        //文章收藏成功
}
