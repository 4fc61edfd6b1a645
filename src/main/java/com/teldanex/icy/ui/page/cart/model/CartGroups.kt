/*
 * Groups cart goods under one owning user and holds mutable promotion display fields.
 * saveOriginalPromotionData snapshots message, link name, link type, link and type name, and
 * recoverOriginalPromotionData writes them back. Call save first, or recover resets those fields
 * to empty strings and zero. promotionId is not snapshotted.
 */
package com.teldanex.icy.ui.page.cart.model

import app.core.base.model.BaseModel

data class CartGroups(
    val goodsList: MutableList<CartGoodsList>,
    val userId: Long, //商品所属userId
    val userName: String? = "", //商品所属品牌名称
    val userType: Int = 0, //商品所属用户类型
    val collectionStoreUserId: Int = 0, //是否可以收藏加入购物车
    var promotionId: Long = 0,
    val promotionName: String? = "",// 规则名称
    var typeName: String? = "", // 类型名称
    var message: String? = "",  // 参与优惠提示
    var link: String? = "",  //扩展参数
    var linkName: String? = "",
    var linkType: Int = 0  // 对应跳转接口
    ) :BaseModel(){

    // 原始值参照数据
    private var  originalLinkType: Int = 0
    /**
     * These snapshots are declared in the class body, so the data-class equals, hashCode and copy
     * ignore them.
     */
    private var originalMessage: String? = ""
    private var originalLinkName: String? =""
    private var originalLink: String? = ""
    private var originalTypeName: String? = ""

    // 恢复购物车促销规则
    fun recoverOriginalPromotionData() {
            message = originalMessage
            linkName = originalLinkName
            linkType = originalLinkType
            link = originalLink
        typeName = originalTypeName
    }

    // 保存购物车原始促销规则
    fun saveOriginalPromotionData(){
            originalMessage = message
            originalLinkName = linkName
            originalLinkType = linkType
            originalLink = link
        originalTypeName = typeName
    }
}
