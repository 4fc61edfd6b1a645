package com.teldanex.icy.ui.page.order.detail.model

import app.core.base.model.BaseModel

/**
 * Parsed from the order detail (order.getInfo); no screen reads its fields yet.
 */
class PlatformServiceInfoModel : BaseModel()
