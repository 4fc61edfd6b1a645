package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.base.model.SuccessModel

/**
 * 描述： 请求组合热区model
 */

data class GroupHotspotRequestModel(var image: ImageModel? = null) : SuccessModel()
