/*
 * Holds one cart line item: its goods, SKU, price, stock and reservation fields. It can build the
 * goods detail model and the SKU model used elsewhere from these fields. goodsInfoModel stays null
 * until convertData runs. Selection is kept in two independent flags, one for edit mode and one
 * for normal mode, and both are read and written through getSelected and setSelected.
 */
package com.teldanex.icy.ui.page.cart.model

import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel
import com.teldanex.icy.ui.page.goods.model.top.GoodsTimeLimitDiscount
import com.yourdream.common.utils.StringUtils

data class CartGoodsList(
        var goodsId: String = "",
        var traceId: String? = "",
        var futureGoods: Boolean,
        var isSkuFuture: Int,
        var foreshowTip: String,
        var futureGoodsShippingTip: String,
        var isOverseasShopping: Int,
        var name: String,
        var count: Int,
        var color: String,
        var size: String,
        var image: String,
        var width: Int,
        var height: Int,
        var price: Double,
        var vipPrice: Double,
        var timeLimitDiscount: GoodsTimeLimitDiscount?,
        var originalPrice: Double,
        var skuId: Long,
        var isSoldOut: Boolean,
        var foreshow: Int = 0,
        var stock: Int,
        var goodsBuyLimit: Int,
        var sourceType: Int,
        var sourceSubType: String?,
        var goodsLink: String?,
        var brand: String? = "",
        var isMediaUser: Byte = 0,
        var isReserveGoods: Byte = 0,
        var joinReserveActivity: Byte = 0
) : BaseModel() {

    var isEditedSelected: Boolean = false // 是否编辑状态下选中
    var isNormalSelected: Boolean = false// 是否普通状态下选中
    /**
     * Built by convertData from a CartSkuInfo plus this item's own fields.
     */
    var goodsInfoModel: GoodsInfoModel? = null

    var promotionId: Long = 0
    var userId: Long = 0

    /**
     * 用CartSkuInfo和当前商品信息生成GoodsInfoModel
     * @param cartSkuInfo
     */
    fun convertData(cartSkuInfo: CartSkuInfo) {
        // Each call replaces any earlier model instead of merging into it.
        goodsInfoModel = GoodsInfoModel()
        goodsInfoModel?.sku = cartSkuInfo.sku
        goodsInfoModel?.colors = cartSkuInfo.colors
        goodsInfoModel?.sizes = cartSkuInfo.sizes
        goodsInfoModel?.goodsBuyLimit = cartSkuInfo.goodsBuyLimit
        // The reserve shipping tip comes from the SKU info, while the future-goods tip on the next
        // line comes from this cart item.
        goodsInfoModel?.reserveShippingTips = cartSkuInfo.reserveShippingTip
        goodsInfoModel?.futureGoodsShippingTip = futureGoodsShippingTip
        goodsInfoModel?.name = name
        goodsInfoModel?.image = image
        goodsInfoModel?.isMediaUser = isMediaUser
        goodsInfoModel?.isReserveGoods = isReserveGoods
        goodsInfoModel?.joinReserveActivity = joinReserveActivity
    }

    /**
     * The SKU model carries only the identity and quantity fields; price and stock fields are not
     * copied.
     */
    fun convertGoodsSkuModel(): GoodsSKUModel {
        // A new model is built on every call, with sourceType passed as a string.
        val skuModel: GoodsSKUModel = GoodsSKUModel()
        skuModel.skuId = skuId.toInt()
        skuModel.count = count
        skuModel.goodsId = goodsId
        skuModel.traceId = traceId
        skuModel.sourceType = sourceType.toString()
        skuModel.sourceSubType = sourceSubType
        return skuModel
    }

    override fun getItemType(): Int = 1

    /**
     * 未售罄，并且商品数量未超过库存，才能去结算
     */
    val goodsCanBuy: Boolean
        get() = if (isSoldOut || count > stock) {
            false
        } else {
            true
        }

    fun getSelected(isInEditingState: Boolean) : Boolean{
        return if (isInEditingState) isEditedSelected else isNormalSelected
    }
    fun setSelected(isInEditingState : Boolean, isSelected : Boolean){
        // Only the flag for the given mode changes, so selecting in edit mode leaves the
        // normal-mode selection as it was.
        if (isInEditingState){
            isEditedSelected = isSelected
        } else {
            isNormalSelected = isSelected
        }
    }
}
