/*
 * Holds one reminder message whose type field names its kind and, through getItemType, also serves
 * as its list item type.
 */
package com.teldanex.icy.ui.page.talent.center.model

import com.teldanex.icy.base.model.ImageModel
import app.core.base.model.BaseModel

/**
 * 达人中心消息提醒数据 Model
 */
data class ShippingMessageModel(
        val type: Int,
        val messageTitle: String,
        val time: Long,
        val newLogistics: String,
        val shippingId: String?,
        val shippingCompany: Int = 0,
        val goodsImage: ImageModel,
        val goodsList: List<ImageModel> = arrayListOf(),
        val count: Int = 0,
        val link: String?) : BaseModel() {

    /**
     * Codes the type field is compared against; each code gives a different item type.
     */
    companion object {
        const val SHIPPING_INFO_MESSAGE_TYPE = 1
        const val TAO_CODE_MESSAGE_TYPE = 2
        const val FUND_MESSAGE_TYPE = 3
    }

    override fun getItemType(): Int = type
}
