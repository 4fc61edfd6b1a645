/*
 * Carries image and link data, a pair of counters, a balance and an optional award, and extends
 * SuccessModel rather than BaseModel.
 */
package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.base.model.SuccessModel

/**
 * Every parameter has a default, so the class can also be built with no arguments.
 */
data class PacketHotspotRequestModel(var isOpen: Int = 0,
                                     var image: ImageModel? = null,
                                     var link: String? = "",
                                     var popImage: ImageModel? = null,
                                     var totalCount: Int = 0,
                                     var overCount: Int = 0,
                                     var accountBalance: Double = 0.0,
                                     var award: AwardModel? = null) : SuccessModel()
